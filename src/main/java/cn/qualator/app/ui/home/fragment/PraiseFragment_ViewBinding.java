/*
 * Connects PraiseFragment's annotated view fields to the views of an inflated layout and routes
 * taps on the two tab TextViews to PraiseFragment.onClick. The constructor fills every field from
 * source. unbind reverses this by nulling those fields and removing the two click listeners, and
 * it may be called only once.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PraiseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private PraiseFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the recommend tab.
   */
  private View recommendClickView;

  private View nearbyClickView;

  @UiThread
  public PraiseFragment_ViewBinding(final PraiseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.txt_recommend, "field 'txtRecommend' and method 'onClick'");
    target.txtRecommend = Utils.castView(view, R.id.txt_recommend, "field 'txtRecommend'", TextView.class);
    recommendClickView = view;
    // The debouncing listener drops a second tap that arrives before the main thread runs its
    // queue again. It then forwards to onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineRecommend = Utils.findRequiredView(source, R.id.line_recommend, "field 'lineRecommend'");
    // The nearby tab gets the same handling as the recommend tab and reaches the same onClick
    // method.
    view = Utils.findRequiredView(source, R.id.txt_nearby, "field 'txtNearby' and method 'onClick'");
    target.txtNearby = Utils.castView(view, R.id.txt_nearby, "field 'txtNearby'", TextView.class);
    nearbyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineNearby = Utils.findRequiredView(source, R.id.line_nearby, "field 'lineNearby'");
    // findRequiredViewAsType also checks the view's class and throws with the given description on
    // a mismatch.
    target.txtBrandMore = Utils.findRequiredViewAsType(source, R.id.txt_brand_more, "field 'txtBrandMore'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.iconRecyclerView = Utils.findRequiredViewAsType(source, R.id.iconRecyclerView, "field 'iconRecyclerView'", RecyclerView.class);
    target.brandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brandRecyclerView, "field 'brandRecyclerView'", RecyclerView.class);
    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.likeRecyclerView, "field 'likeRecyclerView'", RecyclerView.class);
    target.zoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.zoneRecyclerView, "field 'zoneRecyclerView'", RecyclerView.class);
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.serviceRecyclerView, "field 'serviceRecyclerView'", RecyclerView.class);
    target.nearbyRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearbyRecyclerView, "field 'nearbyRecyclerView'", RecyclerView.class);
    target.txtBrandRecommendation = Utils.findRequiredViewAsType(source, R.id.txt_brand_recommendation, "field 'txtBrandRecommendation'", TextView.class);
    target.rlBrandRecommendation = Utils.findRequiredViewAsType(source, R.id.rl_brand_recommendation, "field 'rlBrandRecommendation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseFragment target = this.target;
    // A second unbind call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRecommend = null;
    target.lineRecommend = null;
    target.txtNearby = null;
    target.lineNearby = null;
    target.txtBrandMore = null;
    target.smartRefreshLayout = null;
    target.iconRecyclerView = null;
    target.brandRecyclerView = null;
    target.likeRecyclerView = null;
    target.zoneRecyclerView = null;
    target.serviceRecyclerView = null;
    target.nearbyRecyclerView = null;
    target.txtBrandRecommendation = null;
    target.rlBrandRecommendation = null;

    // Detaching the listeners stops these views from holding the click handlers, which refer to
    // the fragment.
    recommendClickView.setOnClickListener(null);
    recommendClickView = null;
    nearbyClickView.setOnClickListener(null);
    nearbyClickView = null;
  }
}
