/*
 * Binds the shopping-cart screen's views to fields on the given activity and routes three
 * clickable views to its onClick handler. unbind undoes all of this. The constructor looks up each
 * view by id inside source, so every listed id must exist in that hierarchy, or the Utils lookup
 * fails for the named field or method. The three click views are kept in private fields only so
 * unbind can detach their listeners. unbind may run once: a second call throws because target has
 * already been cleared.
 */
package cn.qualator.app.ui.mall.activity;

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

import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is also how a repeated unbind is detected.
   */
  private ShoppingCartActivity target;

  /**
   * Kept, like the two view fields below it, only so unbind can remove its click listener.
   */
  private View imgBackView;

  private View txtTitleRightView;

  private View txtPayView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.likeRecyclerView, "field 'likeRecyclerView'", RecyclerView.class);
    // txt_title_right is both a bound field and a click source, so it is fetched as a plain View
    // first, then cast for the field and also kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.txt_title_right, "field 'txtTitleRight' and method 'onClick'");
    target.txtTitleRight = Utils.castView(view, R.id.txt_title_right, "field 'txtTitleRight'", RoundTextView.class);
    txtTitleRightView = view;
    // The debouncing listener drops clicks that follow each other too closely. Each of the three
    // listeners passes the clicked view on, so the activity's single onClick must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collpasingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collpasing_toolbar_layout, "field 'collpasingToolbarLayout'", CollapsingToolbarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txtTotalAmount'", TextView.class);
    // img_back and txt_pay are only click sources, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
    txtPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Reading target into a local before nulling the field lets the method detect a repeat call
    // and still clear the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.swipeRecyclerView = null;
    target.likeRecyclerView = null;
    target.txtTitleRight = null;
    target.appBarLayout = null;
    target.collpasingToolbarLayout = null;
    target.refreshLayout = null;
    target.llBottom = null;
    target.txtTotalAmount = null;

    // Listeners are detached before the references are dropped, so these views no longer hold
    // callbacks that reach the activity.
    txtTitleRightView.setOnClickListener(null);
    txtTitleRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtPayView.setOnClickListener(null);
    txtPayView = null;
  }
}
