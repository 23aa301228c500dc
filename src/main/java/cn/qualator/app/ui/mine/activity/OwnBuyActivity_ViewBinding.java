/*
 * Connects OwnBuyActivity's view fields to views found under the given source view and wires the
 * back button to the activity's onClick; unbind undoes both. Each required lookup throws when the
 * id is missing or the view has another type, naming the field or method in the message.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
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

public class OwnBuyActivity_ViewBinding implements Unbinder {
  private OwnBuyActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View imgBackView;

  @UiThread
  public OwnBuyActivity_ViewBinding(final OwnBuyActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtOtherCount = Utils.findRequiredViewAsType(source, R.id.txt_other_count, "field 'txtOtherCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so the back
    // button finishes the activity only once per burst of taps.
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
    OwnBuyActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbinding is done.
    target.txtTitle = null;
    target.recyclerView = null;
    target.flTitle = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
    target.txtAmount = null;
    target.txtOtherCount = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
