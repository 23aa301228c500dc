/*
 * Connects one activity object to a view tree. The constructor looks up each required view by
 * resource id, casts it to the declared widget type and stores it in a field on the activity. It
 * then gives each tappable view a debouncing click listener that forwards to the activity's single
 * onClick(View). The View fields kept here exist only so that unbind() can later detach those
 * listeners. unbind() reverses the work once: it nulls every activity field this constructor set,
 * removes the eight listeners and drops the stored views. A second call throws.
 */
package cn.qualator.app.ui.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

/**
 * One instance per bound activity, returned to the caller as an Unbinder. Its state is the
 * activity reference plus one retained View per click binding.
 */
public class BuyerOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). unbind() uses a null value here to detect
   * that it has already run.
   */
  private BuyerOrderDetailsActivity target;

  /**
   * Kept separately from target.imgBack because unbind() nulls the activity fields before it
   * clears listeners and still needs this reference.
   */
  private View imgBackView;

  private View txtUploadView;

  private View txtAlterPriceView;

  private View txtQuotedPriceView;

  private View txtDeliveryInfoView;

  /**
   * rl_content, txt_contact_clients and txt_copy only receive click handling and have no activity
   * field, so this reference and the two below are the only handles unbind() has on them.
   */
  private View rlContentView;

  private View txtContactClientsView;

  private View txtCopyView;

  /**
   * Must run on the main thread, after source holds the inflated layout. If any id is absent or
   * has the wrong widget type, ButterKnife's Utils throws IllegalStateException and the
   * description string is used in the message. In that case the activity is left partly bound and
   * no Unbinder is returned.
   */
  @UiThread
  public BuyerOrderDetailsActivity_ViewBinding(BuyerOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
    // View is also needed to attach the listener and to be remembered for unbind().
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The anonymous listener captures target, so the view holds a path back to the activity until
    // unbind() removes it. DebouncingOnClickListener drops a click that arrives before the
    // previous click's re-enable runnable has run on the main thread. That gate is shared by all
    // such listeners, so a rapid tap on one button can swallow a tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so onClick must tell the sources apart by v,
        // for example by v.getId() being R.id.txt_copy.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It suits views that only
    // need a field and no listener.
    target.txtOrderTitle = Utils.findRequiredViewAsType(source, R.id.txt_order_title, "field 'txtOrderTitle'", TextView.class);
    target.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", RoundImageView.class);
    target.txtPetDesc = Utils.findRequiredViewAsType(source, R.id.txt_pet_desc, "field 'txtPetDesc'", TextView.class);
    target.txtSku = Utils.findRequiredViewAsType(source, R.id.txt_sku, "field 'txtSku'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.txtIntentionPrice = Utils.findRequiredViewAsType(source, R.id.txt_intention_price, "field 'txtIntentionPrice'", TextView.class);
    target.txtServiceCharge = Utils.findRequiredViewAsType(source, R.id.txt_service_charge, "field 'txtServiceCharge'", TextView.class);
    target.txtServiceHint = Utils.findRequiredViewAsType(source, R.id.txt_service_hint, "field 'txtServiceHint'", TextView.class);
    target.txtBuyAmount = Utils.findRequiredViewAsType(source, R.id.txt_buy_amount, "field 'txtBuyAmount'", TextView.class);
    target.txtBuyHint = Utils.findRequiredViewAsType(source, R.id.txt_buy_hint, "field 'txtBuyHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtAddressContact = Utils.findRequiredViewAsType(source, R.id.txt_address_contact, "field 'txtAddressContact'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddressDetails = Utils.findRequiredViewAsType(source, R.id.txt_address_details, "field 'txtAddressDetails'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    // Bound as RoundTextView, so the layout widget under txt_upload must be that class or a
    // subclass, or castView throws. The same holds for the next three buttons.
    view = Utils.findRequiredView(source, R.id.txt_upload, "field 'txtUpload' and method 'onClick'");
    target.txtUpload = Utils.castView(view, R.id.txt_upload, "field 'txtUpload'", RoundTextView.class);
    txtUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_alter_price, "field 'txtAlterPrice' and method 'onClick'");
    target.txtAlterPrice = Utils.castView(view, R.id.txt_alter_price, "field 'txtAlterPrice'", RoundTextView.class);
    txtAlterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quoted_price, "field 'txtQuotedPrice' and method 'onClick'");
    target.txtQuotedPrice = Utils.castView(view, R.id.txt_quoted_price, "field 'txtQuotedPrice'", RoundTextView.class);
    txtQuotedPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delivery_info, "field 'txtDeliveryInfo' and method 'onClick'");
    target.txtDeliveryInfo = Utils.castView(view, R.id.txt_delivery_info, "field 'txtDeliveryInfo'", RoundTextView.class);
    txtDeliveryInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.txtStatusDesc = Utils.findRequiredViewAsType(source, R.id.txt_status_desc, "field 'txtStatusDesc'", TextView.class);
    target.llStatusDay = Utils.findRequiredViewAsType(source, R.id.ll_status_day, "field 'llStatusDay'", LinearLayout.class);
    target.llStatusHour = Utils.findRequiredViewAsType(source, R.id.ll_status_hour, "field 'llStatusHour'", LinearLayout.class);
    target.txtStatusDay = Utils.findRequiredViewAsType(source, R.id.txt_status_day, "field 'txtStatusDay'", TextView.class);
    target.txtStatusHour = Utils.findRequiredViewAsType(source, R.id.txt_status_hour, "field 'txtStatusHour'", TextView.class);
    target.txtStatusMinute = Utils.findRequiredViewAsType(source, R.id.txt_status_minute, "field 'txtStatusMinute'", TextView.class);
    target.txtStatusSecond = Utils.findRequiredViewAsType(source, R.id.txt_status_second, "field 'txtStatusSecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llTimeDay = Utils.findRequiredViewAsType(source, R.id.ll_time_day, "field 'llTimeDay'", LinearLayout.class);
    target.llTimeHour = Utils.findRequiredViewAsType(source, R.id.ll_time_hour, "field 'llTimeHour'", LinearLayout.class);
    target.txtTimeDay = Utils.findRequiredViewAsType(source, R.id.txt_time_day, "field 'txtTimeDay'", TextView.class);
    target.txtTimeHour = Utils.findRequiredViewAsType(source, R.id.txt_time_hour, "field 'txtTimeHour'", TextView.class);
    target.txtTimeMinute = Utils.findRequiredViewAsType(source, R.id.txt_time_minute, "field 'txtTimeMinute'", TextView.class);
    target.txtTimeSecond = Utils.findRequiredViewAsType(source, R.id.txt_time_second, "field 'txtTimeSecond'", TextView.class);
    // The description names only the method, because there is no field to assign here.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_contact_clients, "method 'onClick'");
    txtContactClientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    txtCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyerOrderDetailsActivity target = this.target;
    // A second call, or a call on a binding whose constructor threw before target was stored, ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling begins, so the guard above holds from this point even
    // though the work that follows is not yet done.
    this.target = null;

    // Every field the constructor assigned is reset in the same order. After this the activity
    // must not touch these views without binding again.
    target.imgBack = null;
    target.txtOrderTitle = null;
    target.imgPet = null;
    target.txtPetDesc = null;
    target.txtSku = null;
    target.txtCity = null;
    target.txtIntentionPrice = null;
    target.txtServiceCharge = null;
    target.txtServiceHint = null;
    target.txtBuyAmount = null;
    target.txtBuyHint = null;
    target.recyclerView = null;
    target.txtAddressContact = null;
    target.txtPhone = null;
    target.txtAddressDetails = null;
    target.txtOrderNo = null;
    target.txtCreateTime = null;
    target.txtUpload = null;
    target.txtAlterPrice = null;
    target.txtQuotedPrice = null;
    target.txtDeliveryInfo = null;
    target.txtRemark = null;
    target.txtStatusDesc = null;
    target.llStatusDay = null;
    target.llStatusHour = null;
    target.txtStatusDay = null;
    target.txtStatusHour = null;
    target.txtStatusMinute = null;
    target.txtStatusSecond = null;
    target.llTime = null;
    target.llTimeDay = null;
    target.llTimeHour = null;
    target.txtTimeDay = null;
    target.txtTimeHour = null;
    target.txtTimeMinute = null;
    target.txtTimeSecond = null;

    // Removing the listener breaks the view-to-listener-to-activity reference chain. Only nulling
    // the field would leave the captured target reachable from the view tree.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtUploadView.setOnClickListener(null);
    txtUploadView = null;
    txtAlterPriceView.setOnClickListener(null);
    txtAlterPriceView = null;
    txtQuotedPriceView.setOnClickListener(null);
    txtQuotedPriceView = null;
    txtDeliveryInfoView.setOnClickListener(null);
    txtDeliveryInfoView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    txtContactClientsView.setOnClickListener(null);
    txtContactClientsView = null;
    txtCopyView.setOnClickListener(null);
    txtCopyView = null;
  }
}
