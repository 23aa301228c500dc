/*
 * Binds GeneralInfoActivity's views: four are looked up by id into its fields, and clicks on
 * img_right_1, img_back and txt_add go to its onClick. The three clickable views are kept so that
 * unbind can detach their listeners. unbind also clears the activity's fields, and a second call
 * throws.
 */
package cn.qualator.app.ui.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GeneralInfoActivity_ViewBinding implements Unbinder {
  private GeneralInfoActivity target;

  private View imgRight1View;

  private View imgBackView;

  private View txtAddView;

  @UiThread
  public GeneralInfoActivity_ViewBinding(final GeneralInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception that is raised when the layout has
    // no view with this id.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // img_right_1 is looked up once and the same view serves both the imgRight1 field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    imgRight1View = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap on the hint icon opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the clean-up, so a later call finds null and throws instead of
    // clearing twice.
    this.target = null;

    target.txtTitle = null;
    target.imgRight1 = null;
    target.viewPager = null;
    target.magicIndicator = null;

    imgRight1View.setOnClickListener(null);
    imgRight1View = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
  }
}
