/*
 * Connects the order-details screen's layout to its activity. The constructor looks up each
 * required view under the given root, stores it in the activity's fields, and routes clicks on
 * seven views to the activity's single onClick(View). A missing or mistyped view makes
 * construction fail at once. The binding keeps the activity and every clickable view so that
 * unbind() can later null the activity's fields and detach the listeners. unbind() may be called
 * only once per binding.
 */
package cn.qualator.app.ui.center.activity;

import android.view.View;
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

/**订单详情*/
public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind(), which checks it to detect
   * a second call.
   */
  private ServiceOrderDetailsActivity activity;

  /**
   * Each clickable view is held here, apart from the activity's fields, so that unbind() can still
   * reach it to remove the listener; this includes the two views that have no activity field.
   */
  private View imgBackView;
  private View txtCopyView;
  private View txtReturnOrdersView;
  private View txtTakingOrdersView;
  private View txtLookOrderView;
  private View txtContactClientsView;
  private View rlContentView;

  /**
   * Must run on the main thread, and source must already contain the inflated layout. Fields are
   * assigned in the order below, so if one lookup throws, every later field stays unset.
   */
  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(final ServiceOrderDetailsActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws when the id is absent under source, and the description text becomes
    // part of that error. castView then checks the type, so an img_back that is not an ImageView
    // also throws.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted after the
    // previous click has run, so a rapid double tap on back normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // Views without a click handler are found and type-checked in one call. For example, if the
    // layout lacks txt_hint, the error names field 'txtHint'.
    activity.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txtHint'", TextView.class);
    activity.txtOrderTitle = Utils.findRequiredViewAsType(source, R.id.txt_order_title, "field 'txtOrderTitle'", TextView.class);
    activity.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", RoundImageView.class);
    activity.txtPetDesc = Utils.findRequiredViewAsType(source, R.id.txt_pet_desc, "field 'txtPetDesc'", TextView.class);
    activity.txtSku = Utils.findRequiredViewAsType(source, R.id.txt_sku, "field 'txtSku'", TextView.class);
    activity.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    activity.txtIntentionPrice = Utils.findRequiredViewAsType(source, R.id.txt_intention_price, "field 'txtIntentionPrice'", TextView.class);
    activity.txtServiceCharge = Utils.findRequiredViewAsType(source, R.id.txt_service_charge, "field 'txtServiceCharge'", TextView.class);
    activity.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    activity.txtCreationTime = Utils.findRequiredViewAsType(source, R.id.txt_creation_time, "field 'txtCreationTime'", TextView.class);
    // All seven listeners forward to the same activity.onClick, so that method must tell the views
    // apart. Adding a clickable view here means handling its id there too.
    view = Utils.findRequiredView(source, R.id.txt_copy, "field 'txtCopy' and method 'onClick'");
    activity.txtCopy = Utils.castView(view, R.id.txt_copy, "field 'txtCopy'", TextView.class);
    txtCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.txtPayHint = Utils.findRequiredViewAsType(source, R.id.txt_pay_hint, "field 'txtPayHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_return_orders, "field 'txtReturnOrders' and method 'onClick'");
    activity.txtReturnOrders = Utils.castView(view, R.id.txt_return_orders, "field 'txtReturnOrders'", RoundTextView.class);
    txtReturnOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_taking_orders, "field 'txtTakingOrders' and method 'onClick'");
    activity.txtTakingOrders = Utils.castView(view, R.id.txt_taking_orders, "field 'txtTakingOrders'", RoundTextView.class);
    txtTakingOrdersView = view;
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
    // txtStatusDesc is bound as a TagTextView, not a plain TextView, so the view with this id must
    // be of that class or the cast throws.
    activity.txtStatusDesc = Utils.findRequiredViewAsType(source, R.id.txt_status_desc, "field 'txtStatusDesc'", TagTextView.class);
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
    // Contact-clients and the content row get a listener but no activity field, as the "method
    // 'onClick'" description shows. Only the held reference below keeps them reachable for
    // unbind().
    view = Utils.findRequiredView(source, R.id.txt_contact_clients, "method 'onClick'");
    txtContactClientsView = view;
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
   * Subclasses that override this must call it. It releases state in order: the activity
   * reference, then the activity's thirty view fields, then the seven listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailsActivity target = activity;
    // A second call finds activity already null and throws with this message instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent even if a later step throws.
    activity = null;

    // After these assignments the activity must not read its view fields, because each stays null
    // until a new binding is made.
    target.imgBack = null;
    target.txtHint = null;
    target.txtOrderTitle = null;
    target.imgPet = null;
    target.txtPetDesc = null;
    target.txtSku = null;
    target.txtCity = null;
    target.txtIntentionPrice = null;
    target.txtServiceCharge = null;
    target.txtOrderNo = null;
    target.txtCreationTime = null;
    target.txtCopy = null;
    target.txtPayHint = null;
    target.txtReturnOrders = null;
    target.txtTakingOrders = null;
    target.txtLookOrder = null;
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

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity through the constructor's final parameter.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtCopyView.setOnClickListener(null);
    txtCopyView = null;
    txtReturnOrdersView.setOnClickListener(null);
    txtReturnOrdersView = null;
    txtTakingOrdersView.setOnClickListener(null);
    txtTakingOrdersView = null;
    txtLookOrderView.setOnClickListener(null);
    txtLookOrderView = null;
    txtContactClientsView.setOnClickListener(null);
    txtContactClientsView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
  }
}
