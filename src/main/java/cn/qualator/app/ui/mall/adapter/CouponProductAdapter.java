/*
 * Lists coupons the user can pick. Each row shows the amount, threshold, validity and an
 * expandable usage note, and the row whose coupon id matches selectedCouponId shows the selected
 * icon. The selected row's position is recorded while rows bind, so getSelectedPosition is only as
 * current as the last bind of that row. Unavailable coupons are greyed out and lose their
 * selector. Taps on the selector and on the use button are sent out as child clicks for the
 * adapter's owner to handle.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponProduct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class CouponProductAdapter extends BaseQuickAdapter<CouponProduct, BaseViewHolder> {
  private Context context;
  /**
   * -1 means no coupon is selected; it is compared against CouponProduct.getCouponId.
   */
  private int selectedCouponId = -1;
  /**
   * Written in convert when the matching coupon binds, and reset to -1 only by setSelectedCouponId
   * with an id of zero or less.
   */
  private int selectedPosition = -1;

  public CouponProductAdapter(Context context) {
    super(R.layout.item_coupon, null);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, CouponProduct item) {
    ImageView img_select = holder.getView(R.id.img_select);
    RoundTextView txt_use = holder.getView(R.id.txt_use);

    RelativeLayout rl_explain = holder.getView(R.id.rl_explain);
    LinearLayout ll_desc = holder.getView(R.id.ll_desc);
    ll_desc.setVisibility(item.isShowDesc() ? View.VISIBLE : View.GONE);
    // The listener flips both the view and the item's showDesc flag, so the line above restores
    // the expanded state when a recycled holder rebinds.
    rl_explain.setOnClickListener(v -> {
      if (item.isShowDesc()) {
        ll_desc.setVisibility(View.GONE);
        item.setShowDesc(false);
      } else {
        ll_desc.setVisibility(View.VISIBLE);
        item.setShowDesc(true);
      }

    });

    int imgRes = R.drawable.icon_coupon_unselected;
    // For example, with selectedCouponId 7, binding the coupon with id 7 at position 3 sets
    // selectedPosition to 3 and shows the selected icon.
    if (selectedCouponId == item.getCouponId()) {
      selectedPosition = holder.getLayoutPosition();
      imgRes = R.drawable.icon_coupon_selected;
    }
    holder.setImageResource(R.id.img_select, imgRes);
    // The use button is always hidden and the selector shown first, so the unavailable branch
    // below only has to hide the selector.
    txt_use.setVisibility(View.GONE);
    img_select.setVisibility(View.VISIBLE);
    String desc = TextUtils.isEmpty(item.getCouponDetail()) ? "" : item.getCouponDetail();
    holder.setText(R.id.txt_desc_2, "适用说明：" + desc);
    holder.setText(R.id.txt_coupon_title, item.getCouponName());
    // A null value shows "0"; otherwise the value's own string form is used, with no price
    // formatting.
    holder.setText(R.id.txt_amount, item.getCouponValue() == null ? "0" : (item.getCouponValue() + ""));
    // A threshold above zero shows "满<threshold>可用"; a null, zero or negative threshold shows the
    // no-threshold label.
    holder.setText(R.id.txt_limit, (item.getCouponThreshold() != null && item.getCouponThreshold().floatValue() > 0.0F) ? ("满" + item.getCouponThreshold() + "可用") : "无门槛券");
    holder.setText(R.id.txt_time, item.getEffectiveStartDateTime() + " - " + item.getEffectiveEndDateTime());

    // Holds a color resource id, not a color value; one of the two branches sets it before the
    // getColor calls below.
    int drawableColor = 0;
    if (item.isAvailable()) {
      holder.setBackgroundRes(R.id.ll_coupon, R.drawable.bg_coupon_item);
      holder.setTextColor(R.id.txt_coupon_title, ContextCompat.getColor(context, R.color.color_2B2C3C));
      holder.setTextColor(R.id.txt_limit, ContextCompat.getColor(context, R.color.color_7F7F8E));
      holder.setTextColor(R.id.txt_time, ContextCompat.getColor(context, R.color.color_ABABBB));
      holder.setTextColor(R.id.txt_explain, ContextCompat.getColor(context, R.color.color_ABABBB));
      holder.setTextColor(R.id.txt_rmb, ContextCompat.getColor(context, R.color.color_ED6B1A));
      holder.setTextColor(R.id.txt_amount, ContextCompat.getColor(context, R.color.color_ED6B1A));
      drawableColor = R.color.color_8BA3C7;
    } else {
      holder.setBackgroundRes(R.id.ll_coupon, R.drawable.bg_coupon_item_used);
      txt_use.setVisibility(View.GONE);
      img_select.setVisibility(View.GONE);
      drawableColor = R.color.color_A6A6A6;
      holder.setTextColor(R.id.txt_coupon_title, ContextCompat.getColor(context, R.color.color_A6A6A6));
      holder.setTextColor(R.id.txt_limit, ContextCompat.getColor(context, R.color.color_A6A6A6));
      holder.setTextColor(R.id.txt_time, ContextCompat.getColor(context, R.color.color_AFAFAF));
      holder.setTextColor(R.id.txt_explain, ContextCompat.getColor(context, R.color.color_AFAFAF));
      holder.setTextColor(R.id.txt_rmb, ContextCompat.getColor(context, R.color.color_A6A6A6));
      holder.setTextColor(R.id.txt_amount, ContextCompat.getColor(context, R.color.color_A6A6A6));
    }
    txt_use.setStrokeColor(ContextCompat.getColor(context, drawableColor));
    txt_use.setTextColor(ContextCompat.getColor(context, drawableColor));

    // Child clicks on the use button and on the selector reach the listener set through
    // setOnItemChildClickListener; while those views are hidden they receive no taps.
    holder.addOnClickListener(R.id.txt_use);
    holder.addOnClickListener(R.id.img_select);
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedCouponId(int selectedCouponId) {
    this.selectedCouponId = selectedCouponId;
    // A non-positive id clears the recorded position at once; a positive id keeps the old position
    // until the matching row rebinds after notifyDataSetChanged.
    if(selectedCouponId <= 0){
      selectedPosition = -1;
    }
    // Rebinding every row moves the selected icon and lets convert record the new position.
    notifyDataSetChanged();
  }
}
