/*
 * Connects PostCommentActivity's fields to the views in source and routes taps on the back image
 * and the comment text to target.onClick. The constructor finds each required view by id, checks
 * its type and stores it in the activity. It then attaches debounced click listeners. unbind
 * reverses all of this by nulling the fields and detaching both listeners, and it may run only
 * once per binding.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;

public class PostCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is how a second unbind call is detected.
   */
  private PostCommentActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View imgBackView;

  private View txtCommentView;

  @UiThread
  public PostCommentActivity_ViewBinding(final PostCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing from source or the view
    // has another type, so the layout must contain every one of these ids.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rbStar1 = Utils.findRequiredViewAsType(source, R.id.rb_star_1, "field 'rbStar1'", RatingBar.class);
    target.rbStar2 = Utils.findRequiredViewAsType(source, R.id.rb_star_2, "field 'rbStar2'", RatingBar.class);
    target.rbStar3 = Utils.findRequiredViewAsType(source, R.id.rb_star_3, "field 'rbStar3'", RatingBar.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debounced listener drops rapid repeat taps before calling target.onClick, which tells
    // the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_comment, "method 'onClick'");
    txtCommentView = view;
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
    PostCommentActivity target = this.target;
    // The target is cleared before the fields so that any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.img = null;
    target.txtContent = null;
    target.txtPrice = null;
    target.editContent = null;
    target.txtNum = null;
    target.recyclerView = null;
    target.rbStar1 = null;
    target.rbStar2 = null;
    target.rbStar3 = null;
    target.llBottom = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtCommentView.setOnClickListener(null);
    txtCommentView = null;
  }
}
