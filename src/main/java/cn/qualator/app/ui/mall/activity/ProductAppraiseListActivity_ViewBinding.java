/*
 * ButterKnife binder for ProductAppraiseListActivity. The constructor finds the title, list,
 * refresh layout, three rating bars and empty view in the source view, assigns them to the
 * activity, and sends back-icon clicks to the no-argument onClick. unbind nulls those fields and
 * removes the listener, and throws IllegalStateException if it is called again.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductAppraiseListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks bindings that were already
   * cleared.
   */
  private ProductAppraiseListActivity target;

  /**
   * The back icon has no field on the activity, so it is kept here only to let unbind detach its
   * listener.
   */
  private View viewImgBack;

  @UiThread
  public ProductAppraiseListActivity_ViewBinding(final ProductAppraiseListActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id or a view of the wrong type fails during binding
    // instead of leaving a null field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rbStar1 = Utils.findRequiredViewAsType(source, R.id.rb_star_1, "field 'rbStar1'", RatingBar.class);
    target.rbStar2 = Utils.findRequiredViewAsType(source, R.id.rb_star_2, "field 'rbStar2'", RatingBar.class);
    target.rbStar3 = Utils.findRequiredViewAsType(source, R.id.rb_star_3, "field 'rbStar3'", RatingBar.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debounce filters rapid repeated taps before finish is called through onClick.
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
    ProductAppraiseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rbStar1 = null;
    target.rbStar2 = null;
    target.rbStar3 = null;
    target.layoutEmpty = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
