/*
 * Wires AccountListActivity to its layout: it stores the title text, the recycler view and the
 * right-title text in the activity's fields. It also sends clicks on the right title and on the
 * back image to the activity's onClick through debouncing listeners, which suppress rapid repeated
 * clicks. unbind() clears the fields and listeners and may be called only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class AccountListActivity_ViewBinding implements Unbinder {
  private AccountListActivity target;

  /**
   * Kept so unbind() can remove the click listener. backView has the same role for img_back.
   */
  private View txtRightTitleView;

  private View backView;

  @UiThread
  public AccountListActivity_ViewBinding(AccountListActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // txt_right_title is both stored in a field and clickable, so one lookup serves both. A
    // missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
    target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
    txtRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AccountListActivity target = this.target;
    // A repeated unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.txtRightTitle = null;

    // Removing the listeners releases the anonymous classes that capture target.
    txtRightTitleView.setOnClickListener(null);
    txtRightTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
