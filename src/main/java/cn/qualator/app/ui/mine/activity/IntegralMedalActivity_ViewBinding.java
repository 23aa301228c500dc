/*
 * Binds IntegralMedalActivity's views with ButterKnife. The constructor looks up nine required
 * views by id from source and assigns them to the activity's fields. It routes img_back clicks,
 * debounced, to the activity's no-argument onClick. unbind clears those fields and that one
 * listener, and throws IllegalStateException if called a second time.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;

public class IntegralMedalActivity_ViewBinding implements Unbinder {
  private IntegralMedalActivity target;

  /**
   * Kept so unbind can remove the click listener from img_back.
   */
  private View viewImgBack;

  @UiThread
  public IntegralMedalActivity_ViewBinding(IntegralMedalActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.txtExperience = Utils.findRequiredViewAsType(source, R.id.txt_experience, "field 'txtExperience'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method because img_back is bound to imgBack and
    // also gets the listener. A missing view, or one that is not an ImageView, throws
    // IllegalStateException naming them.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.txtNickname = null;
    target.txtExperience = null;
    target.progressBar = null;
    target.txtDesc = null;
    target.imgMedal = null;
    target.recyclerView = null;
    target.imgBack = null;
    target.txtGrade = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // holds the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
