/*
 * Connects MedalShoppingDetailsActivity's annotated fields and click handler to the inflated
 * layout, and undoes that later. The constructor looks up each view id in the source view and
 * assigns the typed result to the activity's field. It gives img_back and fl_share a debouncing
 * listener that forwards to the activity's onClick. unbind clears the fields and detaches those
 * two listeners.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.flyjingfish.gradienttextviewlib.GradientTextView;

public class MedalShoppingDetailsActivity_ViewBinding implements Unbinder {
  private MedalShoppingDetailsActivity target;

  /**
   * The two clickable views are kept here because fl_share has no activity field, and unbind must
   * still remove its listener.
   */
  private View imgBackView;

  private View flShareView;

  @UiThread
  public MedalShoppingDetailsActivity_ViewBinding(final MedalShoppingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_medal_title = Utils.findRequiredViewAsType(source, R.id.txt_medal_title, "field 'txt_medal_title'", TextView.class);
    target.img_medal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'img_medal'", ImageView.class);
    target.txt_medal_name = Utils.findRequiredViewAsType(source, R.id.txt_medal_name, "field 'txt_medal_name'", GradientTextView.class);
    target.txt_medal_desc = Utils.findRequiredViewAsType(source, R.id.txt_medal_desc, "field 'txt_medal_desc'", TextView.class);
    target.txt_medal_time = Utils.findRequiredViewAsType(source, R.id.txt_medal_time, "field 'txt_medal_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'onClick'");
    flShareView = view;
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
    MedalShoppingDetailsActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.imgBack = null;
    target.txt_medal_title = null;
    target.img_medal = null;
    target.txt_medal_name = null;
    target.txt_medal_desc = null;
    target.txt_medal_time = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    flShareView.setOnClickListener(null);
    flShareView = null;
  }
}
