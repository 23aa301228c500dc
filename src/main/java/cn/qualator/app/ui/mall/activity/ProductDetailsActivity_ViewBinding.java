/*
 * Connects ProductDetailsActivity to its layout. The constructor finds twenty-one views by id and
 * assigns each to a field of the activity. It then attaches debounced click listeners to seven
 * views: back, share, grow grass, chat, want, comment and buy. All seven forward to the same
 * onClick on the activity, which must tell them apart by view id. unbind clears all twenty-one
 * fields and detaches the seven listeners. It works once; a second call throws
 * IllegalStateException.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.AutoHeightViewPager;
import cn.qualator.app.widget.banner.MyJzvdStd;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ProductDetailsActivity target;

  /**
   * The seven click views are held only here, not on the activity, so that unbind can detach their
   * listeners.
   */
  private View backView;
  private View shareView;
  private View growGrassView;
  private View chatView;
  private View wantView;
  private View commentView;
  private View buyView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order. If one throws, the fields assigned before it remain set on the
    // activity.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.txtPage = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'txtPage'", RoundTextView.class);
    target.skuRecyclerView = Utils.findRequiredViewAsType(source, R.id.skuRecyclerView, "field 'skuRecyclerView'", RecyclerView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txtDiscount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoHeightViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtCommentNum = Utils.findRequiredViewAsType(source, R.id.txt_comment_num, "field 'txtCommentNum'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RoundRelativeLayout.class);
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.myJzvdStd, "field 'myJzvdStd'", MyJzvdStd.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.txtOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txtOriginalPrice'", TextView.class);
    target.txtPayingCount = Utils.findRequiredViewAsType(source, R.id.txt_paying_count, "field 'txtPayingCount'", RoundTextView.class);
    target.txtWantCount = Utils.findRequiredViewAsType(source, R.id.txt_want_count, "field 'txtWantCount'", RoundTextView.class);
    target.imgPlantGrass = Utils.findRequiredViewAsType(source, R.id.img_plant_grass, "field 'imgPlantGrass'", ImageView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    // The field name is used as it is declared on the activity.
    target.ll_recommend_content = Utils.findRequiredViewAsType(source, R.id.ll_recommend_content, "field 'll_recommend_content'", LinearLayout.class);
    // The variable view is reused for each clickable view, so each one is saved to its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    // Every handler below calls the same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The grow-grass, chat and want views are looked up by id only for their click handling; no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.ll_grow_grass, "method 'onClick'");
    growGrassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_want, "method 'onClick'");
    wantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Comment taps go through the same onClick as the other six views.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This is the last binding, so a failed lookup anywhere above leaves the buy view without a
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.banner = null;
    target.rlBanner = null;
    target.txtPage = null;
    target.skuRecyclerView = null;
    target.txtDiscount = null;
    target.refreshLayout = null;
    target.rlTitle = null;
    target.viewPager = null;
    target.indicator = null;
    target.txtPrice = null;
    target.txtDesc = null;
    target.txtCommentNum = null;
    target.rlVideo = null;
    target.myJzvdStd = null;
    target.llVideo = null;
    target.txtOriginalPrice = null;
    target.txtPayingCount = null;
    target.txtWantCount = null;
    target.imgPlantGrass = null;
    target.llDetails = null;
    target.ll_recommend_content = null;

    // Each listener is removed before its view reference is dropped, because every listener holds
    // target.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    growGrassView.setOnClickListener(null);
    growGrassView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    wantView.setOnClickListener(null);
    wantView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
