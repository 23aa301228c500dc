/*
 * Binds GroupFragment's three annotated view fields and a click on img_search, in the same way as
 * the FindFragment binder. img_search gets no field, only a debounced listener that calls the
 * no-argument onClick. unbind clears the fields and detaches that listener, and a second call
 * throws IllegalStateException.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  private View imgSearchView;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llUploadVideo = Utils.findRequiredViewAsType(source, R.id.ll_upload_video, "field 'llUploadVideo'", LinearLayout.class);
    // The description names only the method because the search icon is not kept in a field.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchView = view;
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
    GroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.llUploadVideo = null;

    // Removing the listener releases the fragment reference captured by the anonymous listener.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
