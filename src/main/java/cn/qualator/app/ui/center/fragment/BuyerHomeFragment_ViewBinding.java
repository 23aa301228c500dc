/*
 * Attaches BuyerHomeFragment to its layout. It finds the two images, the list, the refresh layout
 * and the auto-scroll list by id and stores them on the fragment. Clicks on the two images and on
 * the user and subscribe views go to the fragment's onClick through debouncing listeners. The four
 * clickable views are kept in this object so unbind can detach their listeners after clearing the
 * fragment's fields, and unbind may run only once.
 */
package cn.qualator.app.ui.center.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.AutoPollRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyerHomeFragment_ViewBinding implements Unbinder {
  private BuyerHomeFragment target;

  private View viewImgBg;

  private View viewImgLeft;

  /**
   * The subscribe and user views are held only here, since the fragment keeps no field for them.
   */
  private View viewTxtSubscribe;

  private View viewImgUser;

  @UiThread
  public BuyerHomeFragment_ViewBinding(final BuyerHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'onClick'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    viewImgBg = view;
    // All four clickable views share onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get no listener, so this object keeps no reference to them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.autoPollRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoPollRecyclerView, "field 'autoPollRecyclerView'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_user, "method 'onClick'");
    viewImgUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_subscribe, "method 'onClick'");
    viewTxtSubscribe = view;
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
    BuyerHomeFragment target = this.target;
    // target is nulled before anything else, so a second call throws instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgLeft = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.autoPollRecyclerView = null;

    // Listeners are removed after the fragment fields are cleared, using the views remembered in
    // this object.
    viewImgBg.setOnClickListener(null);
    viewImgBg = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgUser.setOnClickListener(null);
    viewImgUser = null;
    viewTxtSubscribe.setOnClickListener(null);
    viewTxtSubscribe = null;
  }
}
