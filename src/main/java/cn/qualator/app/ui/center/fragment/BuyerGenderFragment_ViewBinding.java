/*
 * Wires a BuyerGenderFragment to its inflated layout. The constructor looks up the image and three
 * gender rows by id and stores them on the fragment. A click on any row goes to the fragment's
 * single onClick method through a debouncing listener. The three row views are also kept in this
 * object so unbind can detach their listeners later. unbind may run only once per instance,
 * because the first call clears target.
 */
package cn.qualator.app.ui.center.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundRelativeLayout;

public class BuyerGenderFragment_ViewBinding implements Unbinder {
  private BuyerGenderFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the click listener after the
   * fragment's reference is nulled.
   */
  private View viewRlGender1;

  private View viewRlGender2;

  private View viewRlGender3;

  @UiThread
  public BuyerGenderFragment_ViewBinding(final BuyerGenderFragment target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // findRequiredView fails if the id is absent from source, and the description text names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.rl_gender_1, "field 'rlGender1' and method 'onClick'");
    target.rlGender1 = Utils.castView(view, R.id.rl_gender_1, "field 'rlGender1'", RoundRelativeLayout.class);
    viewRlGender1 = view;
    // All three rows share target.onClick, which must tell them apart by the clicked view's id;
    // the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender_2, "field 'rlGender2' and method 'onClick'");
    target.rlGender2 = Utils.castView(view, R.id.rl_gender_2, "field 'rlGender2'", RoundRelativeLayout.class);
    viewRlGender2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender_3, "field 'rlGender3' and method 'onClick'");
    target.rlGender3 = Utils.castView(view, R.id.rl_gender_3, "field 'rlGender3'", RoundRelativeLayout.class);
    viewRlGender3 = view;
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
    BuyerGenderFragment target = this.target;
    // target is read and cleared first, so a second unbind fails fast instead of nulling the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.rlGender1 = null;
    target.rlGender2 = null;
    target.rlGender3 = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // callbacks into the fragment.
    viewRlGender1.setOnClickListener(null);
    viewRlGender1 = null;
    viewRlGender2.setOnClickListener(null);
    viewRlGender2 = null;
    viewRlGender3.setOnClickListener(null);
    viewRlGender3 = null;
  }
}
