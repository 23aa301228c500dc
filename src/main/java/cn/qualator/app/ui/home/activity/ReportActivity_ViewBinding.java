/*
 * Connects ReportActivity to its layout. The constructor looks up each required view in source,
 * casts it and stores it in the activity's fields. It also installs click listeners that forward
 * to onRadioButton or onClick. The clickable views are kept in the viewSource fields so unbind can
 * later detach their listeners and clear every field it set, breaking the links from views back to
 * the activity.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * viewSource through viewSource4 hold the five reason buttons, viewSource5 the back button and
   * viewSource6 the confirm button, in the order they are bound.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  /**
   * Must run on the main thread; any missing id or wrong view type throws right away instead of
   * leaving a null field.
   */
  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = Utils.castView(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onRadioButton'");
    target.radioButton1 = Utils.castView(view, R.id.radioButton1, "field 'radioButton1'", ImageView.class);
    viewSource = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap reaches onRadioButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onRadioButton'");
    target.radioButton2 = Utils.castView(view, R.id.radioButton2, "field 'radioButton2'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onRadioButton'");
    target.radioButton3 = Utils.castView(view, R.id.radioButton3, "field 'radioButton3'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton4, "field 'radioButton4' and method 'onRadioButton'");
    target.radioButton4 = Utils.castView(view, R.id.radioButton4, "field 'radioButton4'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton5, "field 'radioButton5' and method 'onRadioButton'");
    target.radioButton5 = Utils.castView(view, R.id.radioButton5, "field 'radioButton5'", ImageView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_report, "field 'editReport'");
    target.editReport = Utils.castView(view, R.id.edit_report, "field 'editReport'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back and confirm views have no activity field; they are kept here only so their
    // listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    viewSource6 = view;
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
    ReportActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioButton5 = null;
    target.editReport = null;
    target.recyclerView = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // point at the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
  }
}
