/*
 * Looks up MerchantHomeActivity's view fields by ID, attaches click listeners that all call the
 * activity's single onClick(View), and undoes both in unbind. A view that is both a field and a
 * click target is found once with findRequiredView and then cast, so one lookup serves both. Every
 * lookup throws when its view is absent or has another type, so the layout must contain each ID
 * used here.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MerchantHomeActivity_ViewBinding implements Unbinder {
  private MerchantHomeActivity target;

  /**
   * view2 to view6 hold the five clickable views (txt_collect, img_back, img_message, img_share
   * and ll_search) so that unbind can remove their listeners.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  /**
   * target is final so the anonymous listeners can capture it; each one passes the clicked view
   * on, so one handler method serves all five views.
   */
  @UiThread
  public MerchantHomeActivity_ViewBinding(final MerchantHomeActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'txtIndex'", TextView.class);
    target.txtMerchantVerified = Utils.findRequiredViewAsType(source, R.id.txt_merchant_verified, "field 'txtMerchantVerified'", RoundTextView.class);
    target.txtMerchantSubscribe = Utils.findRequiredViewAsType(source, R.id.txt_merchant_subscribe, "field 'txtMerchantSubscribe'", RoundTextView.class);
    target.txtTradeNum = Utils.findRequiredViewAsType(source, R.id.txt_trade_num, "field 'txtTradeNum'", TextView.class);
    target.txtPraiseNum = Utils.findRequiredViewAsType(source, R.id.txt_praise_num, "field 'txtPraiseNum'", TextView.class);
    target.txtSubscribeNum = Utils.findRequiredViewAsType(source, R.id.txt_subscribe_num, "field 'txtSubscribeNum'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.txt_collect, "field 'txtCollect' and method 'onClick'");
    // castView checks that the view already found is a RoundTextView and throws if it is not.
    target.txtCollect = Utils.castView(view, R.id.txt_collect, "field 'txtCollect'", RoundTextView.class);
    view2 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgHead, imgStoreBg and refreshLayout have no click handler and are only looked up.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.imgStoreBg = Utils.findRequiredViewAsType(source, R.id.img_store_bg, "field 'imgStoreBg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The local view is reused for each clickable view; the view found before is already held in
    // view2, so reassigning it loses nothing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", RoundLinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three lookups are plain fields with no listener, so unbind has nothing to detach
    // for them.
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.txtSearchTitle = Utils.findRequiredViewAsType(source, R.id.txt_search_title, "field 'txtSearchTitle'", TextView.class);
    target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txtId'", TextView.class);
  }

  /**
   * Nulls each field and then detaches the five listeners; calling it again throws
   * IllegalStateException because target was cleared the first time.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.txtName = null;
    target.txtIndex = null;
    target.txtMerchantVerified = null;
    target.txtMerchantSubscribe = null;
    target.txtTradeNum = null;
    target.txtPraiseNum = null;
    target.txtSubscribeNum = null;
    target.txtAddress = null;
    target.txtCollect = null;
    target.imgHead = null;
    target.imgStoreBg = null;
    target.refreshLayout = null;
    target.imgBack = null;
    target.imgMessage = null;
    target.imgShare = null;
    target.llSearch = null;
    target.imgSearch = null;
    target.txtSearchTitle = null;
    target.txtId = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity after unbinding.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
