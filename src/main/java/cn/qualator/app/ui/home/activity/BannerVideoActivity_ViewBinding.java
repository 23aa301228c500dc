/*
 * Holds ButterKnife bindings for BannerVideoActivity: the constructor fills banner and txtPage and
 * routes clicks on img_back and txt_save to the activity's onClick(View), which tells them apart
 * by id. unbind nulls the fields and removes both click listeners.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;
import com.youth.banner.Banner;

public class BannerVideoActivity_ViewBinding implements Unbinder {
  private BannerVideoActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View imgBackView;

  private View txtSaveView;

  @UiThread
  public BannerVideoActivity_ViewBinding(final BannerVideoActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txtPage = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'txtPage'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The clicked view is passed through, so the activity's switch on view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    txtSaveView = view;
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
    BannerVideoActivity target = this.target;
    // target is the bound flag; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.txtPage = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
