/*
 * Connects QuestionActivity's view fields to views in a layout and routes clicks on the submit
 * text and the back image to the activity's onClick. The constructor finds each required view by
 * id in source, assigns it to the matching field on the target, and keeps the two clickable views
 * so their listeners can be removed later. unbind() undoes this once; a second call throws.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.drag.DragRecyclerView;

import com.csdn.roundview.RoundTextView;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View submitView;

  private View backView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The submit view is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field and also used for the listener.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClick'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", RoundTextView.class);
    submitView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives too soon after another
    // one, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
    target.txtDescCount = Utils.findRequiredViewAsType(source, R.id.txt_desc_count, "field 'txtDescCount'", TextView.class);
    target.dragRecyclerView = Utils.findRequiredViewAsType(source, R.id.dragRecyclerView, "field 'dragRecyclerView'", DragRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the check above and throw instead of
    // running twice.
    this.target = null;

    target.txtTitle = null;
    target.txtSubmit = null;
    target.editContent = null;
    target.txtCount = null;
    target.editDesc = null;
    target.txtDescCount = null;
    target.dragRecyclerView = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
