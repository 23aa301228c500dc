/*
 * Links BuyerNoticeActivity's view fields to the views in its layout by id, and sends back-image
 * clicks to the activity's onClick through a debouncing listener. unbind nulls those fields and
 * removes the listener, and it may be called only once.
 */
package cn.qualator.app.ui.message.activity;

import android.view.View;
import android.widget.FrameLayout;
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

public class BuyerNoticeActivity_ViewBinding implements Unbinder {
  private BuyerNoticeActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View backView;

  @UiThread
  public BuyerNoticeActivity_ViewBinding(final BuyerNoticeActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing from the layout or the view has another type, and the
    // description string names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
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
    BuyerNoticeActivity target = this.target;
    // A second unbind throws, because target is cleared first and serves as the already-unbound
    // flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.flTitle = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.imgEmpty = null;

    // Removing the listener drops the click path's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
