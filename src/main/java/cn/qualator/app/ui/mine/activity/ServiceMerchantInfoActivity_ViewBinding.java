/*
 * Connects ServiceMerchantInfoActivity to its inflated layout. The constructor looks up three
 * views into the activity's fields and sends debounced back-icon taps to onClick(), and unbind()
 * reverses this. The back view is held in a field so that unbind can detach its listener.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.FlowLayout;

public class ServiceMerchantInfoActivity_ViewBinding implements Unbinder {
  private ServiceMerchantInfoActivity target;

  private View viewImgBack;

  @UiThread
  public ServiceMerchantInfoActivity_ViewBinding(final ServiceMerchantInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks that id, so a missing view fails at bind
    // time.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.flowTopic = Utils.findRequiredViewAsType(source, R.id.flow_topic, "field 'flowTopic'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    ServiceMerchantInfoActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.llTitle = null;
    target.flowTopic = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
