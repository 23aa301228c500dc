/*
 * Wires the activity's views to its fields by resource id and routes clicks on the back button,
 * the copy text and the more row to the activity's onClick. Each lookup uses ButterKnife's
 * required-view helpers, which throw when the id is missing or the view has another type. The
 * three clickable views are kept so that unbind can detach their listeners; unbind then clears
 * every bound field and the target, and a second unbind throws.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;

public class PetLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks bindings as already released.
   */
  private PetLogisticsActivity target;

  /**
   * Held only so unbind can remove the click listener it set on this view.
   */
  private View viewImgBack;

  private View viewTxtCopy;

  private View viewRlMore;

  @UiThread
  public PetLogisticsActivity_ViewBinding(final PetLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view can't be cast, so layout
    // and fields must stay in step.
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", RoundImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtGoodsDesc = Utils.findRequiredViewAsType(source, R.id.txt_goods_desc, "field 'txtGoodsDesc'", TextView.class);
    target.txtExpressName = Utils.findRequiredViewAsType(source, R.id.txt_express_name, "field 'txtExpressName'", TextView.class);
    target.txtExpressNumber = Utils.findRequiredViewAsType(source, R.id.txt_express_number, "field 'txtExpressNumber'", TextView.class);
    target.logisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.logisticsRecyclerView, "field 'logisticsRecyclerView'", RecyclerView.class);
    // The more row is both bound to a field and given a click listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewRlMore = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset on the
    // main thread, then forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    // Back and copy have no field; the view is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    viewTxtCopy = view;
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
    PetLogisticsActivity target = this.target;
    // Guards against a second unbind, after which every field here would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.txtTitle = null;
    target.flTitle = null;
    target.imgGoods = null;
    target.txtStatus = null;
    target.txtGoodsDesc = null;
    target.txtExpressName = null;
    target.txtExpressNumber = null;
    target.logisticsRecyclerView = null;
    target.rlMore = null;
    target.txtRemark = null;
    target.picRecyclerView = null;
    target.bottomSheet = null;

    // Listeners are removed so the released views no longer call back into the activity.
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtCopy.setOnClickListener(null);
    viewTxtCopy = null;
  }
}
