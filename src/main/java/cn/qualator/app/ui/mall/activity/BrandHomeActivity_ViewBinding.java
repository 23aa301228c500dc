/*
 * Connects a BrandHomeActivity to the views of its inflated layout and wires their clicks. The
 * constructor looks up each view by id in the given root, casts it to the type the activity field
 * expects, and stores it on the activity; eight of those views also get a click listener that
 * forwards to the activity's single onClick handler. The clickable views are kept in this object's
 * own fields so that unbind can later detach their listeners. unbind is allowed once and clears
 * both the activity's view fields and the listeners.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BrandHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses the null value to detect a second
   * call.
   */
  private BrandHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view also sits on the activity as
   * imgBack.
   */
  private View imgBackView;

  private View imgSearchView;

  private View imgShareView;

  private View txtTitleSubscribeView;

  private View txtSubscribeView;

  private View txtDescView;

  private View rlCategoryView;

  private View imgBackEmptyView;

  /**
   * Must run on the UI thread after the layout holding every id below has been inflated under
   * source. Any id not found makes the Utils lookup throw, so a layout missing even one of these
   * views fails here rather than later.
   */
  @UiThread
  public BrandHomeActivity_ViewBinding(final BrandHomeActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the exception message when the view is missing or has
    // the wrong type; the lookup and cast are split so the untyped view can also be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share this one handler, so the activity has to tell them apart
        // by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onClick'");
    target.img_search = Utils.castView(view, R.id.img_search, "field 'img_search'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in a single call and are not stored on
    // this object, since unbind has no listener to remove from them.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.txt_title_name = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'txt_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_title_subscribe, "field 'txt_title_subscribe' and method 'onClick'");
    target.txt_title_subscribe = Utils.castView(view, R.id.txt_title_subscribe, "field 'txt_title_subscribe'", RoundTextView.class);
    txtTitleSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.img_brand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'img_brand'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_product_count = Utils.findRequiredViewAsType(source, R.id.txt_product_count, "field 'txt_product_count'", TextView.class);
    // The activity has two subscribe controls, this one and txt_title_subscribe; both reach the
    // same onClick and are told apart only by their ids.
    view = Utils.findRequiredView(source, R.id.txt_subscribe, "field 'txt_subscribe' and method 'onClick'");
    target.txt_subscribe = Utils.castView(view, R.id.txt_subscribe, "field 'txt_subscribe'", RoundTextView.class);
    txtSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_subscribe_count = Utils.findRequiredViewAsType(source, R.id.txt_subscribe_count, "field 'txt_subscribe_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_desc, "field 'txt_desc' and method 'onClick'");
    target.txt_desc = Utils.castView(view, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    txtDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rl_category' and method 'onClick'");
    target.rl_category = Utils.castView(view, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_empty, "field 'img_back_empty' and method 'onClick'");
    target.img_back_empty = Utils.castView(view, R.id.img_back_empty, "field 'img_back_empty'", ImageView.class);
    imgBackEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.popwin = Utils.findRequiredViewAsType(source, R.id.popwin, "field 'popwin'", FrameLayout.class);
    // These two are bound as plain View with no cast, so any view type in the layout is accepted
    // for these ids.
    target.bg_popwin_view = Utils.findRequiredView(source, R.id.bg_popwin_view, "field 'bg_popwin_view'");
    target.bg_top = Utils.findRequiredView(source, R.id.bg_top, "field 'bg_top'");
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the fields below are still reached
    // through the local.
    BrandHomeActivity target = this.target;
    // A second call to unbind throws instead of running again over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity no longer keeps the view tree
    // reachable after unbinding; code that reads these fields afterwards gets null.
    target.imgBack = null;
    target.img_search = null;
    target.img_share = null;
    target.img_bg = null;
    target.ll_title = null;
    target.txt_title_name = null;
    target.txt_title_subscribe = null;
    target.refreshLayout = null;
    target.magicIndicator = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.img_brand = null;
    target.txt_name = null;
    target.txt_product_count = null;
    target.txt_subscribe = null;
    target.txt_subscribe_count = null;
    target.txt_desc = null;
    target.rl_category = null;
    target.imgArrow = null;
    target.layoutEmpty = null;
    target.txt_content = null;
    target.imgEmpty = null;
    target.img_back_empty = null;
    target.popwin = null;
    target.bg_popwin_view = null;
    target.bg_top = null;
    target.categoryRecyclerView = null;

    // Each listener captures the activity, so removing it breaks the link from the view back to
    // the activity. This must come after the activity fields are cleared only by convention; the
    // two steps do not depend on each other.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    txtTitleSubscribeView.setOnClickListener(null);
    txtTitleSubscribeView = null;
    txtSubscribeView.setOnClickListener(null);
    txtSubscribeView = null;
    txtDescView.setOnClickListener(null);
    txtDescView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    imgBackEmptyView.setOnClickListener(null);
    // After this point every field of this object and every bound field of the activity is null.
    imgBackEmptyView = null;
  }
}
