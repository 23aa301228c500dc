/*
 * Fills LookLogisticsActivity's view fields from the layout by ID and routes img_back clicks to
 * its onClick; unbind undoes both. Each lookup throws if its view is missing or of another type,
 * and the click listener drops a click that comes right after another.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;

public class LookLogisticsActivity_ViewBinding implements Unbinder {
  private LookLogisticsActivity target;

  /**
   * Held so unbind can take the click listener back off img_back.
   */
  private View view2;

  @UiThread
  public LookLogisticsActivity_ViewBinding(final LookLogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlGoodsExpress = Utils.findRequiredViewAsType(source, R.id.rl_goods_express, "field 'rlGoodsExpress'", RoundRelativeLayout.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", RoundImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtExpressNumber = Utils.findRequiredViewAsType(source, R.id.txt_express_number, "field 'txtExpressNumber'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    // img_back is looked up only for its click and is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2 = view;
    // target is final, so this listener can capture it and pass the clicked view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every bound field and removes the listener; a second call throws IllegalStateException
   * because the first call cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    LookLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.webContainer = null;
    target.flTitle = null;
    target.recyclerView = null;
    target.rlGoodsExpress = null;
    target.imgGoods = null;
    target.txtName = null;
    target.txtExpressNumber = null;
    target.bottomSheet = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
