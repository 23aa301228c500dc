/*
 * Connects NoticeSettingActivity to its layout. The constructor looks up the push icon, ad icon,
 * title and back icon under the given root view and stores the first three in the activity's
 * fields. It routes clicks on push, ad and back to the activity's onClick. unbind undoes this
 * once, clearing the activity's fields and every listener it set.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it becomes null after unbind, which marks the
   * bindings as cleared.
   */
  private NoticeSettingActivity target;

  /**
   * These view references exist only so unbind can detach the listeners set on them.
   */
  private View imgPushView;

  private View imgAdView;

  private View backView;

  @UiThread
  public NoticeSettingActivity_ViewBinding(final NoticeSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_push, "field 'imgPush' and method 'onClick'");
    target.imgPush = Utils.castView(view, R.id.img_push, "field 'imgPush'", ImageView.class);
    imgPushView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap does not toggle a setting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onClick'");
    target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
    imgAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is only stored in a field and gets no click listener.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The back icon has no field in the activity, so only the reference needed for unbinding is
    // kept.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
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
    NoticeSettingActivity target = this.target;
    // A second unbind call fails here rather than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPush = null;
    target.imgAd = null;
    target.txtTitle = null;

    imgPushView.setOnClickListener(null);
    imgPushView = null;
    imgAdView.setOnClickListener(null);
    imgAdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
