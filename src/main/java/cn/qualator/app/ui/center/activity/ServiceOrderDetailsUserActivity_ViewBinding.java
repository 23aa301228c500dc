/*
 * Connects the user-side order-details screen's layout to its activity. The constructor looks up
 * each required view, assigns it to the activity's fields with a type check, and wires eleven
 * views to the activity's single onClick(View). A failed lookup throws immediately, naming the
 * field or method in the message. Every clickable view is also kept here so that unbind() can
 * detach its listener after nulling the activity's fields and dropping the activity reference. The
 * constructor must run first, and unbind() may run at most once; a second call throws.
 */
package cn.qualator.app.ui.center.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.view.text.view.TagTextView;

/**用户订单详情*/
public class ServiceOrderDetailsUserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which tests it to reject a repeated call.
   */
  private ServiceOrderDetailsUserActivity activity;

  /**
   * Held apart from the activity fields so that unbind() can detach each listener. txtCopyView and
   * rlContentView are the only references the binding keeps to those two views.
   */
  private View imgBackView;
  private View imgPayGiftView;
  private View txtCancelOrderView;
  private View txtDeleteOrderView;
  private View txtAlterView;
  private View txtPayView;
  private View txtRemindOrderView;
  private View txtLookOrderView;
  private View txtContactClientsView;
  private View txtCopyView;
  private View rlContentView;

  /**
   * Requires the main thread and a source that already holds the inflated layout. The steps below
   * run in order, so an exception at one lookup leaves every later field unassigned.
   */
  @UiThread
  public ServiceOrderDetailsUserActivity_ViewBinding(final ServiceOrderDetailsUserActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // flTitle is only looked up and type-checked as a FrameLayout. It gets no listener, so it has
    // no entry among the held views.
    activity.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // The field keeps the underscore name img_pay_gift, and the description string carries that
    // same name, so the error for a missing view names that field.
    view = Utils.findRequiredView(source, R.id.img_pay_gift, "field 'img_pay_gift' and method 'onClick'");
    activity.img_pay_gift = Utils.castView(view, R.id.img_pay_gift, "field 'img_pay_gift'", ImageView.class);
    imgPayGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // Non-clickable views use the single-step lookup that finds and casts together. A view present
    // with the wrong class, such as a txt_status_desc that is not a TagTextView, throws here.
    activity.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txtHint'", TextView.class);
    activity.txtOrderTitle = Utils.findRequiredViewAsType(source, R.id.txt_order_title, "field 'txtOrderTitle'", TextView.class);
    activity.txtStatusDesc = Utils.findRequiredViewAsType(source, R.id.txt_status_desc, "field 'txtStatusDesc'", TagTextView.class);
    activity.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", RoundImageView.class);
    activity.txtPetDesc = Utils.findRequiredViewAsType(source, R.id.txt_pet_desc, "field 'txtPetDesc'", TextView.class);
    activity.txtSku = Utils.findRequiredViewAsType(source, R.id.txt_sku, "field 'txtSku'", TextView.class);
    activity.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    activity.txtIntentionPrice = Utils.findRequiredViewAsType(source, R.id.txt_intention_price, "field 'txtIntentionPrice'", TextView.class);
    activity.txtServiceCharge = Utils.findRequiredViewAsType(source, R.id.txt_service_charge, "field 'txtServiceCharge'", TextView.class);
    activity.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    activity.txtCreationTime = Utils.findRequiredViewAsType(source, R.id.txt_creation_time, "field 'txtCreationTime'", TextView.class);
    // The cancel, delete, alter, pay, remind and look buttons are each cast to RoundTextView and
    // share the debounced path to onClick, so a rapid second tap normally reaches it only once.
    view = Utils.findRequiredView(source, R.id.txt_cancel_order, "field 'txtCancelOrder' and method 'onClick'");
    activity.txtCancelOrder = Utils.castView(view, R.id.txt_cancel_order, "field 'txtCancelOrder'", RoundTextView.class);
    txtCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete_order, "field 'txtDeleteOrder' and method 'onClick'");
    activity.txtDeleteOrder = Utils.castView(view, R.id.txt_delete_order, "field 'txtDeleteOrder'", RoundTextView.class);
    txtDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_alter, "field 'txtAlter' and method 'onClick'");
    activity.txtAlter = Utils.castView(view, R.id.txt_alter, "field 'txtAlter'", RoundTextView.class);
    txtAlterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // Like every listener here, this one forwards the clicked view to activity.onClick, which must
    // branch on it. A new clickable id has to be handled there as well as wired here.
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'txtPay' and method 'onClick'");
    activity.txtPay = Utils.castView(view, R.id.txt_pay, "field 'txtPay'", RoundTextView.class);
    txtPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_remind_order, "field 'txtRemindOrder' and method 'onClick'");
    activity.txtRemindOrder = Utils.castView(view, R.id.txt_remind_order, "field 'txtRemindOrder'", RoundTextView.class);
    txtRemindOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_look_order, "field 'txtLookOrder' and method 'onClick'");
    activity.txtLookOrder = Utils.castView(view, R.id.txt_look_order, "field 'txtLookOrder'", RoundTextView.class);
    txtLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // Contact-clients gets both a field, cast to TextView rather than RoundTextView, and a
    // listener, so unbind() clears it in both places.
    view = Utils.findRequiredView(source, R.id.txt_contact_clients, "field 'txtContactClients' and method 'onClick'");
    activity.txtContactClients = Utils.castView(view, R.id.txt_contact_clients, "field 'txtContactClients'", TextView.class);
    txtContactClientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // The status and time rows are bound only as fields, and none of them reacts to clicks.
    activity.llStatusDay = Utils.findRequiredViewAsType(source, R.id.ll_status_day, "field 'llStatusDay'", LinearLayout.class);
    activity.llStatusHour = Utils.findRequiredViewAsType(source, R.id.ll_status_hour, "field 'llStatusHour'", LinearLayout.class);
    activity.txtStatusDay = Utils.findRequiredViewAsType(source, R.id.txt_status_day, "field 'txtStatusDay'", TextView.class);
    activity.txtStatusHour = Utils.findRequiredViewAsType(source, R.id.txt_status_hour, "field 'txtStatusHour'", TextView.class);
    activity.txtStatusMinute = Utils.findRequiredViewAsType(source, R.id.txt_status_minute, "field 'txtStatusMinute'", TextView.class);
    activity.txtStatusSecond = Utils.findRequiredViewAsType(source, R.id.txt_status_second, "field 'txtStatusSecond'", TextView.class);
    activity.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    activity.llTimeDay = Utils.findRequiredViewAsType(source, R.id.ll_time_day, "field 'llTimeDay'", LinearLayout.class);
    activity.llTimeHour = Utils.findRequiredViewAsType(source, R.id.ll_time_hour, "field 'llTimeHour'", LinearLayout.class);
    activity.txtTimeDay = Utils.findRequiredViewAsType(source, R.id.txt_time_day, "field 'txtTimeDay'", TextView.class);
    activity.txtTimeHour = Utils.findRequiredViewAsType(source, R.id.txt_time_hour, "field 'txtTimeHour'", TextView.class);
    activity.txtTimeMinute = Utils.findRequiredViewAsType(source, R.id.txt_time_minute, "field 'txtTimeMinute'", TextView.class);
    activity.txtTimeSecond = Utils.findRequiredViewAsType(source, R.id.txt_time_second, "field 'txtTimeSecond'", TextView.class);
    // txt_copy and rl_content get listeners but no activity field, as the "method 'onClick'"
    // description shows. Only the held references below keep them for unbind().
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    txtCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  /**
   * Overriders must call this version. It releases state in order: the activity reference, then
   * the activity's thirty-four view fields, then the eleven listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailsUserActivity target = activity;
    // A repeated call sees the cleared reference and throws instead of clearing twice. Clearing
    // the reference on the next line marks the binding as spent even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // After these assignments the activity must not read its view fields, because each stays null
    // until a new binding is made.
    target.flTitle = null;
    target.imgBack = null;
    target.img_pay_gift = null;
    target.txtHint = null;
    target.txtOrderTitle = null;
    target.txtStatusDesc = null;
    target.imgPet = null;
    target.txtPetDesc = null;
    target.txtSku = null;
    target.txtCity = null;
    target.txtIntentionPrice = null;
    target.txtServiceCharge = null;
    target.txtOrderNo = null;
    target.txtCreationTime = null;
    target.txtCancelOrder = null;
    target.txtDeleteOrder = null;
    target.txtAlter = null;
    target.txtPay = null;
    target.txtRemindOrder = null;
    target.txtLookOrder = null;
    target.txtContactClients = null;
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

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity through the constructor's final parameter.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgPayGiftView.setOnClickListener(null);
    imgPayGiftView = null;
    txtCancelOrderView.setOnClickListener(null);
    txtCancelOrderView = null;
    txtDeleteOrderView.setOnClickListener(null);
    txtDeleteOrderView = null;
    txtAlterView.setOnClickListener(null);
    txtAlterView = null;
    txtPayView.setOnClickListener(null);
    txtPayView = null;
    txtRemindOrderView.setOnClickListener(null);
    txtRemindOrderView = null;
    txtLookOrderView.setOnClickListener(null);
    txtLookOrderView = null;
    txtContactClientsView.setOnClickListener(null);
    txtContactClientsView = null;
    txtCopyView.setOnClickListener(null);
    txtCopyView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
  }
}
