/*
 * Binds the two ButterKnife-annotated views of CommunityAllFragment from the inflated layout and
 * releases them again. The constructor throws if a view is missing or has the wrong type; unbind
 * nulls the fields, and a second unbind throws IllegalStateException.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityAllFragment_ViewBinding implements Unbinder {
  private CommunityAllFragment target;

  @UiThread
  public CommunityAllFragment_ViewBinding(CommunityAllFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
