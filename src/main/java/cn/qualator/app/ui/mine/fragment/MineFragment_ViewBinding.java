/*
 * Binds the views of the fragment's layout to fields of a MineFragment and routes clicks on 26 of
 * those views to its single onClick method, then undoes all of this in unbind. The constructor
 * looks up each view by id in the given root view, casts it where the fragment field has a
 * narrower type, and stores a private reference to every view that gets a listener. unbind clears
 * the fragment's fields, detaches every listener and drops those references. Construct once per
 * inflated layout on the UI thread, then call unbind exactly once; a second call throws.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

import me.bakumon.library.view.BulletinView;

/**
 * Holds the link between one fragment instance and one inflated layout for as long as they are
 * bound; it is the Unbinder the fragment keeps to release its views.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the sign that the bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each of these private View fields holds a view that received a click listener, so unbind can
   * detach that listener later. Some of them, such as the sign row, have no field on the fragment,
   * so this is their only reference.
   */
  private View viewImgEye;

  private View viewRlAmount;

  private View viewTxtIntegral;

  private View viewRlSign;

  private View viewLlUserInfo;

  private View viewFlHead;

  private View viewImgSetting;

  private View viewRlFootprint;

  private View viewRlTrend;

  private View viewRlAttention;

  private View viewRlFans;

  private View viewRlLiked;

  private View viewRlWant;

  private View viewRlCardCoupon;

  private View viewRlCollect;

  private View viewRlCoupon;

  private View viewRlInvite;

  private View viewRlAgreement;

  private View viewImgAddPet;

  private View viewTxtMore;

  private View viewRlPublish;

  private View viewRlSell;

  private View viewRlBuy;

  private View viewRlCustomer;

  private View viewRlPersonalVerified;

  private View viewRlMerchantVerified;

  /**
   * Must run on the UI thread because it sets listeners on views. Every lookup is required: a
   * missing id or a view of the wrong class makes ButterKnife throw IllegalStateException, so a
   * layout change can fail here, part way through binding.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent. It names
    // both the field and the method, because this one view is used for both.
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    // The view is looked up once and then cast, so the same instance serves both the typed
    // fragment field and the listener below.
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    // Kept for unbind, which clears the listener through this reference and not through
    // target.imgEye, because the fragment field is nulled first.
    viewImgEye = view;
    // ButterKnife's debouncing listener ignores a click that comes before the re-enable step of an
    // earlier accepted click has run on the main thread. As a result, a rapid double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click in this class goes to the same onClick(View). The fragment must tell the
        // sources apart from the view passed in, and a newly bound clickable view needs a matching
        // case there.
        target.onClick(v);
      }
    });
    // Views that only fill a field, with no listener, use the combined lookup-and-cast call and
    // need no private reference, because unbind has no listener to remove from them.
    target.txtVerifiedType = Utils.findRequiredViewAsType(source, R.id.txt_verified_type, "field 'txtVerifiedType'", RoundTextView.class);
    target.txtMember = Utils.findRequiredViewAsType(source, R.id.txt_member, "field 'txtMember'", RoundTextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    // Same pattern as the eye icon: typed field plus listener, with the rounded layout type
    // checked by the cast.
    view = Utils.findRequiredView(source, R.id.rl_amount, "field 'rlAmount' and method 'onClick'");
    target.rlAmount = Utils.castView(view, R.id.rl_amount, "field 'rlAmount'", RoundRelativeLayout.class);
    viewRlAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view class in the layout under this id is
    // accepted.
    target.viewCollect = Utils.findRequiredView(source, R.id.view_collect, "field 'viewCollect'");
    target.txtTrend = Utils.findRequiredViewAsType(source, R.id.txt_trend, "field 'txtTrend'", TextView.class);
    target.txtAttention = Utils.findRequiredViewAsType(source, R.id.txt_attention, "field 'txtAttention'", TextView.class);
    target.txtFans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txtFans'", TextView.class);
    target.txtLiked = Utils.findRequiredViewAsType(source, R.id.txt_liked, "field 'txtLiked'", TextView.class);
    target.txtHomepageType = Utils.findRequiredViewAsType(source, R.id.txt_homepage_type, "field 'txtHomepageType'", RoundTextView.class);
    // The list's adapter and layout manager are not set here; the fragment has to supply them
    // after binding.
    target.petRecyclerView = Utils.findRequiredViewAsType(source, R.id.petRecyclerView, "field 'petRecyclerView'", RecyclerView.class);
    target.txtGrowingNum = Utils.findRequiredViewAsType(source, R.id.txt_growing_num, "field 'txtGrowingNum'", RoundTextView.class);
    target.txtCollect = Utils.findRequiredViewAsType(source, R.id.txt_collect, "field 'txtCollect'", TextView.class);
    target.txtFootprint = Utils.findRequiredViewAsType(source, R.id.txt_footprint, "field 'txtFootprint'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.txtPublishNum = Utils.findRequiredViewAsType(source, R.id.txt_publish_num, "field 'txtPublishNum'", TextView.class);
    target.txtSell = Utils.findRequiredViewAsType(source, R.id.txt_sell, "field 'txtSell'", TextView.class);
    target.txtBuy = Utils.findRequiredViewAsType(source, R.id.txt_buy, "field 'txtBuy'", TextView.class);
    target.txtBuyCount = Utils.findRequiredViewAsType(source, R.id.txt_buy_count, "field 'txtBuyCount'", TextView.class);
    target.rlPetDaily = Utils.findRequiredViewAsType(source, R.id.rl_pet_daily, "field 'rlPetDaily'", RelativeLayout.class);
    target.llVerified = Utils.findRequiredViewAsType(source, R.id.ll_verified, "field 'llVerified'", LinearLayout.class);
    target.txtMerchantState = Utils.findRequiredViewAsType(source, R.id.txt_merchant_state, "field 'txtMerchantState'", TextView.class);
    target.imgSignStar = Utils.findRequiredViewAsType(source, R.id.img_sign_star, "field 'imgSignStar'", ImageView.class);
    target.txtSellCount = Utils.findRequiredViewAsType(source, R.id.txt_sell_count, "field 'txtSellCount'", RoundTextView.class);
    target.txtUuid = Utils.findRequiredViewAsType(source, R.id.txt_uuid, "field 'txtUuid'", TextView.class);
    target.txtWant = Utils.findRequiredViewAsType(source, R.id.txt_want, "field 'txtWant'", TextView.class);
    target.txtCardCoupon = Utils.findRequiredViewAsType(source, R.id.txt_card_coupon, "field 'txtCardCoupon'", TextView.class);
    // The integral text is both displayed and clickable, so it gets a typed field and a stored
    // reference.
    view = Utils.findRequiredView(source, R.id.txt_integral, "field 'txtIntegral' and method 'onClick'");
    target.txtIntegral = Utils.castView(view, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    viewTxtIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llVerifiedGuide = Utils.findRequiredViewAsType(source, R.id.ll_verified_guide, "field 'llVerifiedGuide'", RoundLinearLayout.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'bulletinView'", BulletinView.class);
    // Method-only binding: the fragment has no field for the sign row, so the description omits a
    // field name.
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onClick'");
    viewRlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to the end of the constructor, every binding is method-only and follows the same
    // three steps: required lookup, stored reference, debounced listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    viewLlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'onClick'");
    viewFlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_footprint, "method 'onClick'");
    viewRlFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trend, "method 'onClick'");
    viewRlTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attention, "method 'onClick'");
    viewRlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onClick'");
    viewRlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_liked, "method 'onClick'");
    viewRlLiked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_want, "method 'onClick'");
    viewRlWant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_coupon, "method 'onClick'");
    viewRlCardCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    viewRlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    viewRlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    viewRlInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    viewRlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add-pet icon is clickable but not exposed as a field, so the fragment reacts to it only
    // through onClick.
    view = Utils.findRequiredView(source, R.id.img_add_pet, "method 'onClick'");
    viewImgAddPet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more, "method 'onClick'");
    viewTxtMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'onClick'");
    viewRlPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell, "method 'onClick'");
    viewRlSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy, "method 'onClick'");
    viewRlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onClick'");
    viewRlCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_verified, "method 'onClick'");
    viewRlPersonalVerified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding: if any earlier lookup threw, this point is never reached and the object is
    // never returned, so unbind never runs against a partly filled set of references.
    view = Utils.findRequiredView(source, R.id.rl_merchant_verified, "method 'onClick'");
    viewRlMerchantVerified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work. As a result, a second call
    // fails the null check at once instead of clearing views twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views from a layout that is being torn
    // down. Fragment code that touches these fields after unbind sees null.
    target.imgEye = null;
    target.txtVerifiedType = null;
    target.txtMember = null;
    target.txtName = null;
    target.txtDesc = null;
    target.txtAmount = null;
    target.rlAmount = null;
    target.viewCollect = null;
    target.txtTrend = null;
    target.txtAttention = null;
    target.txtFans = null;
    target.txtLiked = null;
    target.txtHomepageType = null;
    target.petRecyclerView = null;
    target.txtGrowingNum = null;
    target.txtCollect = null;
    target.txtFootprint = null;
    target.imgHead = null;
    target.txtPublishNum = null;
    target.txtSell = null;
    target.txtBuy = null;
    target.txtBuyCount = null;
    target.rlPetDaily = null;
    target.llVerified = null;
    target.txtMerchantState = null;
    target.imgSignStar = null;
    target.txtSellCount = null;
    target.txtUuid = null;
    target.txtWant = null;
    target.txtCardCoupon = null;
    target.txtIntegral = null;
    target.llVerifiedGuide = null;
    target.bulletinView = null;

    // Each anonymous listener captured the target parameter, so a view would keep the fragment
    // reachable until its listener is removed. Each listener is detached, then its reference is
    // dropped, for all 26 clickable views.
    viewImgEye.setOnClickListener(null);
    viewImgEye = null;
    viewRlAmount.setOnClickListener(null);
    viewRlAmount = null;
    viewTxtIntegral.setOnClickListener(null);
    viewTxtIntegral = null;
    viewRlSign.setOnClickListener(null);
    viewRlSign = null;
    viewLlUserInfo.setOnClickListener(null);
    viewLlUserInfo = null;
    viewFlHead.setOnClickListener(null);
    viewFlHead = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewRlFootprint.setOnClickListener(null);
    viewRlFootprint = null;
    viewRlTrend.setOnClickListener(null);
    viewRlTrend = null;
    viewRlAttention.setOnClickListener(null);
    viewRlAttention = null;
    viewRlFans.setOnClickListener(null);
    viewRlFans = null;
    viewRlLiked.setOnClickListener(null);
    viewRlLiked = null;
    viewRlWant.setOnClickListener(null);
    viewRlWant = null;
    viewRlCardCoupon.setOnClickListener(null);
    viewRlCardCoupon = null;
    viewRlCollect.setOnClickListener(null);
    viewRlCollect = null;
    viewRlCoupon.setOnClickListener(null);
    viewRlCoupon = null;
    viewRlInvite.setOnClickListener(null);
    viewRlInvite = null;
    viewRlAgreement.setOnClickListener(null);
    viewRlAgreement = null;
    viewImgAddPet.setOnClickListener(null);
    viewImgAddPet = null;
    viewTxtMore.setOnClickListener(null);
    viewTxtMore = null;
    viewRlPublish.setOnClickListener(null);
    viewRlPublish = null;
    viewRlSell.setOnClickListener(null);
    viewRlSell = null;
    viewRlBuy.setOnClickListener(null);
    viewRlBuy = null;
    viewRlCustomer.setOnClickListener(null);
    viewRlCustomer = null;
    viewRlPersonalVerified.setOnClickListener(null);
    viewRlPersonalVerified = null;
    // After this line no reference to the layout remains in this object, and target is null, so
    // the instance cannot be rebound; a new layout needs a new binding.
    viewRlMerchantVerified.setOnClickListener(null);
    viewRlMerchantVerified = null;
  }
}
