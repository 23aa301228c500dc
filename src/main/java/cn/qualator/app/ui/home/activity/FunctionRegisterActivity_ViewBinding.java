/*
 * Connects FunctionRegisterActivity to its layout. The constructor looks up four required views by
 * id and assigns them to the activity's fields. It also routes clicks on the back and register
 * views to the activity's single onClick through debouncing listeners. unbind undoes all of this
 * and may be called only once; a second call throws.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class FunctionRegisterActivity_ViewBinding implements Unbinder {
  private FunctionRegisterActivity target;

  private View imgBackView;

  private View txtRegisterView;

  @UiThread
  public FunctionRegisterActivity_ViewBinding(final FunctionRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field or method in the error raised when a required view is
    // missing from the layout.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.txtAllPrice = Utils.findRequiredViewAsType(source, R.id.txt_all_price, "field 'txtAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // Both listeners forward to the same onClick, which tells the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "method 'onClick'");
    txtRegisterView = view;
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
    FunctionRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the IllegalStateException above.
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.txtAllPrice = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
  }
}
