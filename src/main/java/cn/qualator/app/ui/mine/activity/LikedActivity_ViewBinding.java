/*
 * Connects a LikedActivity to its layout by id. The constructor stores the title text, list,
 * refresh layout and empty-state container in the activity's fields, and sends taps on the back
 * image to the activity's no-argument onClick. unbind undoes this by nulling those fields and
 * detaching the listener, and it may run only once per binding.
 */
package cn.qualator.app.ui.mine.activity;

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

public class LikedActivity_ViewBinding implements Unbinder {
  private LikedActivity target;

  private View viewBack;

  @UiThread
  public LikedActivity_ViewBinding(final LikedActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    // The back image is kept only in this binding, not in an activity field, so that unbind can
    // later remove its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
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
    LikedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
