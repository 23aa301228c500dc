/*
 * Holds ButterKnife bindings for BuyPetRecordActivity: the constructor fills six view fields from
 * the root view and routes clicks on img_back to the activity's no-argument onClick, which
 * finishes it. unbind nulls the same six fields and detaches the click listener, and may be called
 * only once.
 */
package cn.qualator.app.ui.home.activity;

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
import cn.qualator.app.widget.INoticeBoardView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyPetRecordActivity_ViewBinding implements Unbinder {
  private BuyPetRecordActivity target;

  /**
   * Kept so unbind can remove the back-button listener.
   */
  private View imgBackView;

  @UiThread
  public BuyPetRecordActivity_ViewBinding(final BuyPetRecordActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // Each required lookup fails with the quoted field description when the id is missing or the
    // view is of another type, so the layout must hold all six ids.
    target.noticeBoardView = Utils.findRequiredViewAsType(source, R.id.noticeBoardView, "field 'noticeBoardView'", INoticeBoardView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The clicked view is dropped because the target method takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyPetRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target acts as the bound flag; a second unbind throws before touching any field.
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.flTitle = null;
    target.noticeBoardView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
