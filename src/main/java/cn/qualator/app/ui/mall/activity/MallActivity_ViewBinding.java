/*
 * Connects MallActivity to its layout. The constructor looks up eight views by id into the
 * activity's fields and attaches debounced click listeners to three views, each of which forwards
 * to the activity's onClick(View). The back image is both a field and a click target, so it is
 * found once and reused; the name text and the category image are click targets only. unbind nulls
 * all eight fields, removes the three listeners, and throws if the bindings were already cleared.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundLinearLayout;
import com.jkdsking.banner.Banner;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View viewImgBack;

  private View viewTxtName;

  private View viewImgCategory;

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast to ImageView because the same view serves both the
    // imgBack field and the onClick method; a view of the wrong type makes castView throw
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change shows up at bind time rather than at first use.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RoundLinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // txt_name and img_category have no activity field; their views are kept here only so unbind
    // can remove the listeners.
    view = Utils.findRequiredView(source, R.id.txt_name, "method 'onClick'");
    viewTxtName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_category, "method 'onClick'");
    viewImgCategory = view;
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
    MallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.imgBack = null;
    target.llSearch = null;
    target.banner = null;
    target.rlBanner = null;
    target.recyclerView = null;
    target.llTitle = null;
    target.bottomSheet = null;
    target.seekBar = null;

    // Removing the listeners drops their references to the activity, along with the cleared view
    // fields.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtName.setOnClickListener(null);
    viewTxtName = null;
    viewImgCategory.setOnClickListener(null);
    viewImgCategory = null;
  }
}
