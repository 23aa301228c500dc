/*
 * Binds the views of the pet details layout to fields of a PetDetailsActivity and sends clicks on
 * fourteen views to its single onClick(View) method, then undoes both in unbind. The constructor
 * looks each view up in the source hierarchy by resource id and assigns it to the activity.
 * Clickable views also get a debounced listener that passes the clicked view on. The binding keeps
 * its own references to those clickable views so unbind can detach their listeners after clearing
 * the activity's fields. It can be unbound once only: after unbind the target is null and a second
 * call throws.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jkdsking.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PetDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; its being null is how unbind detects a
   * repeated call.
   */
  private PetDetailsActivity target;

  /**
   * These fourteen fields hold every view that got a click listener, including seven that are
   * never assigned to an activity field, so unbind can still reach them to remove their listeners.
   */
  private View imgRight1View;

  private View rlReportView;

  private View rlPickUpView;

  private View txtEditView;

  private View rlChatView;

  private View imgBackView;

  private View txtBuyView;

  private View imgTakeDownBackView;

  private View llVerifiedView;

  private View rlStoreView;

  private View rlLineageView;

  private View rlCommentView;

  private View txtTakeDownView;

  private View txtUnpackAllView;

  /**
   * Needs every listed id present in source with a compatible type; ButterKnife's required lookups
   * throw IllegalStateException naming the quoted field or method otherwise, so adding or renaming
   * an id in the layout must be mirrored here.
   */
  @UiThread
  public PetDetailsActivity_ViewBinding(PetDetailsActivity target, View source) {
    this.target = target;

    // A plain view that is only stored needs nothing more than a typed lookup; it gets no listener
    // and is only nulled out in unbind.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtPage = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'txtPage'", RoundTextView.class);
    // Reused for each clickable view in turn: it is looked up untyped, cast for the field if there
    // is one, remembered in its own field, and then given a listener.
    View view;
    // The description names both the field and the method because this one view serves both
    // bindings; it appears in the exception text if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    // Casting separately from the lookup lets the same View object be kept untyped for unbind
    // while the activity gets its declared type.
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    imgRight1View = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click has been re-enabled on the next main-thread pass, which keeps rapid taps
    // from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method with the view itself as the argument, so
        // onClick must tell the sources apart from that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onClick'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every single-field lookup that follows works the same way and differs only in the id and
    // target type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtWantCount = Utils.findRequiredViewAsType(source, R.id.txt_want_count, "field 'txtWantCount'", RoundTextView.class);
    target.txtPetTitle = Utils.findRequiredViewAsType(source, R.id.txt_pet_title, "field 'txtPetTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pick_up, "field 'rlPickUp' and method 'onClick'");
    target.rlPickUp = Utils.castView(view, R.id.rl_pick_up, "field 'rlPickUp'", RelativeLayout.class);
    rlPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txtGender'", TextView.class);
    target.txtSterilization = Utils.findRequiredViewAsType(source, R.id.txt_sterilization, "field 'txtSterilization'", TextView.class);
    target.txtBirth = Utils.findRequiredViewAsType(source, R.id.txt_birth, "field 'txtBirth'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", TextView.class);
    target.txtPublishTime = Utils.findRequiredViewAsType(source, R.id.txt_publish_time, "field 'txtPublishTime'", TextView.class);
    target.txtLineage = Utils.findRequiredViewAsType(source, R.id.txt_lineage, "field 'txtLineage'", TextView.class);
    target.txtVaccine = Utils.findRequiredViewAsType(source, R.id.txt_vaccine, "field 'txtVaccine'", TextView.class);
    target.txtPetDaily = Utils.findRequiredViewAsType(source, R.id.txt_pet_daily, "field 'txtPetDaily'", TextView.class);
    target.imgOneselfHead = Utils.findRequiredViewAsType(source, R.id.img_oneself_head, "field 'imgOneselfHead'", RoundImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMerchantVerified = Utils.findRequiredViewAsType(source, R.id.txt_merchant_verified, "field 'txtMerchantVerified'", RoundTextView.class);
    target.txtTradeNum = Utils.findRequiredViewAsType(source, R.id.txt_trade_num, "field 'txtTradeNum'", TextView.class);
    target.txtPraiseNum = Utils.findRequiredViewAsType(source, R.id.txt_praise_num, "field 'txtPraiseNum'", TextView.class);
    target.txtSubscribeNum = Utils.findRequiredViewAsType(source, R.id.txt_subscribe_num, "field 'txtSubscribeNum'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.txtPickUp = Utils.findRequiredViewAsType(source, R.id.txt_pick_up, "field 'txtPickUp'", TextView.class);
    target.imgPickUp = Utils.findRequiredViewAsType(source, R.id.img_pick_up, "field 'imgPickUp'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'txtIndex'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'txtEdit' and method 'onClick'");
    target.txtEdit = Utils.castView(view, R.id.txt_edit, "field 'txtEdit'", RoundTextView.class);
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtShippingPrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_price, "field 'txtShippingPrice'", TextView.class);
    target.txtYuan = Utils.findRequiredViewAsType(source, R.id.txt_yuan, "field 'txtYuan'", TextView.class);
    target.txtSendAddress = Utils.findRequiredViewAsType(source, R.id.txt_send_address, "field 'txtSendAddress'", TextView.class);
    // The field name is used exactly as the activity declares it, so the string and assignment
    // must keep its spelling.
    target.txt_pet_status = Utils.findRequiredViewAsType(source, R.id.txt_pet_status, "field 'txt_pet_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onClick'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    rlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_buy, "field 'txtBuy' and method 'onClick'");
    target.txtBuy = Utils.castView(view, R.id.txt_buy, "field 'txtBuy'", RoundTextView.class);
    txtBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtRmb = Utils.findRequiredViewAsType(source, R.id.txt_rmb, "field 'txtRmb'", TextView.class);
    target.flTakeDown = Utils.findRequiredViewAsType(source, R.id.fl_take_down, "field 'flTakeDown'", FrameLayout.class);
    target.flTakeDownTitle = Utils.findRequiredViewAsType(source, R.id.fl_take_down_title, "field 'flTakeDownTitle'", FrameLayout.class);
    target.unpackRecyclerView = Utils.findRequiredViewAsType(source, R.id.unpackRecyclerView, "field 'unpackRecyclerView'", RecyclerView.class);
    target.llUnpack = Utils.findRequiredViewAsType(source, R.id.ll_unpack, "field 'llUnpack'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // Only the method is bound here, so no activity field is set; the view is kept solely in
    // imgTakeDownBackView so its listener can be removed later. The six bindings after it follow
    // the same pattern.
    view = Utils.findRequiredView(source, R.id.img_tack_down_back, "method 'onClick'");
    imgTakeDownBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verified, "method 'onClick'");
    llVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onClick'");
    rlStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lineage, "method 'onClick'");
    rlLineageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_take_down, "method 'onClick'");
    txtTakeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_unpack_all, "method 'onClick'");
    txtUnpackAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and this binding's view references so the activity no longer
   * points at the old hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    PetDetailsActivity target = this.target;
    // Reading the field into a local before clearing it lets the rest of the method keep using the
    // activity after this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work makes a second unbind fail at the check above rather
    // than run on a half-cleared state.
    this.target = null;

    // Each field set in the constructor is set to null here; a field added there must be added to
    // this list too.
    target.txtTitle = null;
    target.banner = null;
    target.flTitle = null;
    target.txtPage = null;
    target.imgRight1 = null;
    target.rlReport = null;
    target.refreshLayout = null;
    target.txtPrice = null;
    target.txtWantCount = null;
    target.txtPetTitle = null;
    target.rlPickUp = null;
    target.txtGender = null;
    target.txtSterilization = null;
    target.txtBirth = null;
    target.txtBody = null;
    target.txtPublishTime = null;
    target.txtLineage = null;
    target.txtVaccine = null;
    target.txtPetDaily = null;
    target.imgOneselfHead = null;
    target.txtName = null;
    target.txtMerchantVerified = null;
    target.txtTradeNum = null;
    target.txtPraiseNum = null;
    target.txtSubscribeNum = null;
    target.txtAddress = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.txtPickUp = null;
    target.imgPickUp = null;
    target.rlVideo = null;
    target.txtIndex = null;
    target.llBuy = null;
    target.rlEdit = null;
    target.txtEdit = null;
    target.txtShippingPrice = null;
    target.txtYuan = null;
    target.txtSendAddress = null;
    target.txt_pet_status = null;
    target.rlChat = null;
    target.imgBack = null;
    target.txtBuy = null;
    target.txtRmb = null;
    target.flTakeDown = null;
    target.flTakeDownTitle = null;
    target.unpackRecyclerView = null;
    target.llUnpack = null;
    target.collapsingToolbar = null;

    // Removing each listener matters because the anonymous listeners capture the activity, so a
    // view that outlives the binding would otherwise keep that activity reachable.
    imgRight1View.setOnClickListener(null);
    imgRight1View = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlPickUpView.setOnClickListener(null);
    rlPickUpView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    rlChatView.setOnClickListener(null);
    rlChatView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtBuyView.setOnClickListener(null);
    txtBuyView = null;
    // The seven views bound only for clicks are reachable only through these fields, so this block
    // is the one place their listeners get removed.
    imgTakeDownBackView.setOnClickListener(null);
    imgTakeDownBackView = null;
    llVerifiedView.setOnClickListener(null);
    llVerifiedView = null;
    rlStoreView.setOnClickListener(null);
    rlStoreView = null;
    rlLineageView.setOnClickListener(null);
    rlLineageView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    txtTakeDownView.setOnClickListener(null);
    txtTakeDownView = null;
    txtUnpackAllView.setOnClickListener(null);
    txtUnpackAllView = null;
  }
}
