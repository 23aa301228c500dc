/*
 * Connects CardReceiveActivity's annotated fields and click handler to views inside a given root
 * view. The constructor looks up each id and fails if a required view is absent or has the wrong
 * type. It routes taps on img_receive and img_back to target.onClick through debouncing listeners.
 * unbind reverses all of this by nulling the fields and detaching the listeners, and it may run
 * only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;

public class CardReceiveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private CardReceiveActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewImgReceive;

  private View viewImgBack;

  @UiThread
  public CardReceiveActivity_ViewBinding(final CardReceiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if txt_title is missing or is not a TextView; the text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCardName = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'txtCardName'", TextView.class);
    target.txtCardDesc = Utils.findRequiredViewAsType(source, R.id.txt_card_desc, "field 'txtCardDesc'", TextView.class);
    target.txtCardTime = Utils.findRequiredViewAsType(source, R.id.txt_card_time, "field 'txtCardTime'", TextView.class);
    // img_receive is both a field and a click target. It is looked up once, cast into the field,
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.img_receive, "field 'imgReceive' and method 'onClick'");
    target.imgReceive = Utils.castView(view, R.id.img_receive, "field 'imgReceive'", ImageView.class);
    viewImgReceive = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", RoundImageView.class);
    // img_back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    CardReceiveActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCardName = null;
    target.txtCardDesc = null;
    target.txtCardTime = null;
    target.imgReceive = null;
    target.webView = null;
    target.imgBg = null;

    // Removing the listeners drops their captured references to the activity.
    viewImgReceive.setOnClickListener(null);
    viewImgReceive = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
