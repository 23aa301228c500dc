/*
 * Binds the four views PetListActivity uses and sends debounced clicks on the back image to its
 * no-argument onClick, which closes the screen; unbind reverses both, once only.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PetListActivity_ViewBinding implements Unbinder {
  private PetListActivity target;

  /**
   * The back image gets no activity field, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View backClickView;

  @UiThread
  public PetListActivity_ViewBinding(PetListActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    View view;
    // The description names only the method because no field takes this view; a missing id makes
    // ButterKnife throw with this text in the message.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;

    // Detaching the listener matters because it captures the activity, which the back view would
    // otherwise keep reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
