/*
 * Connects TransportInfoActivity's annotated view fields to views found in a source hierarchy, and
 * routes the back image's clicks to its onClick. The constructor looks up each id and casts the
 * view to the field's declared type. unbind later nulls every field and detaches the click
 * listener. Bindings can be cleared only once; a second unbind throws.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

public class TransportInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private TransportInfoActivity target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View backView;

  @UiThread
  public TransportInfoActivity_ViewBinding(final TransportInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field through the description string passed here.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtTransportRoute = Utils.findRequiredViewAsType(source, R.id.txt_transport_route, "field 'txtTransportRoute'", TextView.class);
    target.txtLogisticsNum = Utils.findRequiredViewAsType(source, R.id.txt_logistics_num, "field 'txtLogisticsNum'", TextView.class);
    target.txtNumberPlate = Utils.findRequiredViewAsType(source, R.id.txt_number_plate, "field 'txtNumberPlate'", TextView.class);
    target.txtNumberPlateHint = Utils.findRequiredViewAsType(source, R.id.txt_number_plate_hint, "field 'txtNumberPlateHint'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", RoundTextView.class);
    target.txtSendName = Utils.findRequiredViewAsType(source, R.id.txt_send_name, "field 'txtSendName'", TextView.class);
    target.txtSendPhone = Utils.findRequiredViewAsType(source, R.id.txt_send_phone, "field 'txtSendPhone'", TextView.class);
    target.txtSendAddressDetails = Utils.findRequiredViewAsType(source, R.id.txt_send_address_details, "field 'txtSendAddressDetails'", TextView.class);
    target.txtReceiveName = Utils.findRequiredViewAsType(source, R.id.txt_receive_name, "field 'txtReceiveName'", TextView.class);
    target.txtReceivePhone = Utils.findRequiredViewAsType(source, R.id.txt_receive_phone, "field 'txtReceivePhone'", TextView.class);
    target.txtReceiveAddressDetails = Utils.findRequiredViewAsType(source, R.id.txt_receive_address_details, "field 'txtReceiveAddressDetails'", TextView.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.rl_send_address = Utils.findRequiredViewAsType(source, R.id.rl_send_address, "field 'rl_send_address'", RoundRelativeLayout.class);
    target.rl_receive_address = Utils.findRequiredViewAsType(source, R.id.rl_receive_address, "field 'rl_receive_address'", RoundRelativeLayout.class);
    target.ll_logistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
    // Looked up without a cast, because only a click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportInfoActivity target = this.target;
    // Guards against a second unbind, since the fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object still exists.
    target.txtTitle = null;
    target.txtCompany = null;
    target.txtPhone = null;
    target.txtTransportRoute = null;
    target.txtLogisticsNum = null;
    target.txtNumberPlate = null;
    target.txtNumberPlateHint = null;
    target.txtRemark = null;
    target.txtSendName = null;
    target.txtSendPhone = null;
    target.txtSendAddressDetails = null;
    target.txtReceiveName = null;
    target.txtReceivePhone = null;
    target.txtReceiveAddressDetails = null;
    target.picRecyclerView = null;
    target.rl_send_address = null;
    target.rl_receive_address = null;
    target.ll_logistics = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
