/*
 * Connects CreationExpertApplyActivity's annotated fields and its click handler to the views under
 * a given root. The constructor looks up each required view by id and type, stores it in the
 * target's field, and attaches debounced listeners that forward taps on btn, img_back and
 * txt_classify_hint to target.onClick. unbind reverses this by nulling the fields and detaching
 * the listeners. The constructor must run before the activity uses any bound field, and unbind can
 * succeed only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;
import com.view.text.view.TagTextView;

public class CreationExpertApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that the bindings are already
   * cleared.
   */
  private CreationExpertApplyActivity target;

  /**
   * Views whose listeners must be removed in unbind; btn is held both here and in the target's
   * field.
   */
  private View btnView;

  private View imgBackView;

  private View txtClassifyHintView;

  @UiThread
  public CreationExpertApplyActivity_ViewBinding(final CreationExpertApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has a
    // different type, so a field is never left silently null.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_nickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txt_nickname'", TextView.class);
    target.txt_num_1 = Utils.findRequiredViewAsType(source, R.id.txt_num_1, "field 'txt_num_1'", TextView.class);
    target.txt_num_2 = Utils.findRequiredViewAsType(source, R.id.txt_num_2, "field 'txt_num_2'", TextView.class);
    target.txt_num_3 = Utils.findRequiredViewAsType(source, R.id.txt_num_3, "field 'txt_num_3'", TextView.class);
    target.txt_condition = Utils.findRequiredViewAsType(source, R.id.txt_condition, "field 'txt_condition'", TagTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_avatar_condition = Utils.findRequiredViewAsType(source, R.id.img_avatar_condition, "field 'img_avatar_condition'", ImageView.class);
    target.img_nickname_condition = Utils.findRequiredViewAsType(source, R.id.img_nickname_condition, "field 'img_nickname_condition'", ImageView.class);
    target.img_grade_condition = Utils.findRequiredViewAsType(source, R.id.img_grade_condition, "field 'img_grade_condition'", ImageView.class);
    target.img_grade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'img_grade'", ImageView.class);
    target.txt_grade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txt_grade'", TextView.class);
    // btn is both a field and a click source, so it is found once without a type, then cast, and
    // that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", RoundTextView.class);
    btnView = view;
    // Debounced, so a second tap that arrives within the debounce window is dropped instead of
    // reaching onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back has no field; only the view is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_classify_hint, "method 'onClick'");
    txtClassifyHintView = view;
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
    CreationExpertApplyActivity target = this.target;
    // target is cleared before the fields, so a second call throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txt_title = null;
    target.img_avatar = null;
    target.txt_nickname = null;
    target.txt_num_1 = null;
    target.txt_num_2 = null;
    target.txt_num_3 = null;
    target.txt_condition = null;
    target.recyclerView = null;
    target.img_avatar_condition = null;
    target.img_nickname_condition = null;
    target.img_grade_condition = null;
    target.img_grade = null;
    target.txt_grade = null;
    target.btn = null;

    // Removing the listeners drops their references back to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtClassifyHintView.setOnClickListener(null);
    txtClassifyHintView = null;
  }
}
