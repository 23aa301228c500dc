/*
 * Looks up the six views that CouponExclusiveActivity declares with @BindView inside a given root
 * view, failing if any required id is missing or has the wrong type. It routes img_back clicks to
 * the no-argument onClick through a debouncing listener that filters rapid repeat taps. unbind
 * nulls those fields, detaches the listener, and throws if the binding was already released.
 */
package cn.qualator.app.ui.mine.activity;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponExclusiveActivity_ViewBinding implements Unbinder {
  private CouponExclusiveActivity target;

  private View viewImgBack;

  @UiThread
  public CouponExclusiveActivity_ViewBinding(final CouponExclusiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the error message, so a missing id in the layout is reported
    // by field name.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // img_back has no field; only its click is bound, and the view is kept so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick, which only finishes the screen.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExclusiveActivity target = this.target;
    // target doubles as the "already released" flag, so a second unbind fails at once instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.imgEmpty = null;
    target.txtContent = null;

    // Detaching the listener drops its captured reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
