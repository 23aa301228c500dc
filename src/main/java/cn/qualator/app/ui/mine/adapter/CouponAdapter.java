/*
 * Binds coupon rows in one of two modes: mode 0 shows a use button on each coupon, any other mode
 * shows a select icon and, for coupons that are not valid, the invalid reason in place of the
 * usage note. Each row's styling follows the coupon status: status 0 gets the active backgrounds
 * and colors, while statuses 1 and 2 get the used backgrounds, a used or expired stamp and a light
 * palette. Selection is tracked by layout position; setSelectedPosition redraws all rows, and
 * saveSelection copies the current pick into the confirmed position that getConfirmedPosition
 * reports.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.bean.CouponInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class CouponAdapter extends BaseQuickAdapter<CouponData, BaseViewHolder> {
    private Context context;
    //列表模式（0：显示去使用按钮，1：显示选择按钮）
    private int couponType;
    //选中状态
    private int selectedPosition = -1;
    /**
     * Last position stored by saveSelection; it stays -1 until saveSelection runs after a pick, so
     * -1 means nothing is confirmed.
     */
    private int confirmedPosition = -1;

    public CouponAdapter(Context context,int couponType) {
        // Starts with no data; every item uses the item_coupon layout.
        super(R.layout.item_coupon,null);
        this.context = context;
        this.couponType = couponType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponData couponData) {
        RoundTextView txtUse = helper.getView(R.id.txt_use);//去使用按钮
        ImageView selectImg = helper.getView(R.id.img_select);//选中按钮
        ImageView imgArrow = helper.getView(R.id.img_arrow);//使用说明箭头
        TextView txtExplain = helper.getView(R.id.txt_explain);//使用说明

        //选中样式
        helper.setImageResource(R.id.img_select, selectedPosition == helper.getLayoutPosition() ? R.drawable.icon_coupon_selected : R.drawable.icon_coupon_unselected);

        //优惠券内容
        CouponInfo coupon_info = couponData.getCoupon_info();

        // Mode 0 hides the select icon, so the selected or unselected image set above only shows
        // in the other mode, where it compares selectedPosition with the holder's layout position
        // rather than a data index.
        if(couponType==0){
            //显示去使用按钮
            txtUse.setVisibility(View.VISIBLE);
            selectImg.setVisibility(View.GONE);
        }else{//显示选择按钮
            txtUse.setVisibility(View.GONE);
            selectImg.setVisibility(View.VISIBLE);

            // A null coupon_info counts as usable here, so the arrow and the usage note text are
            // shown.
            if(coupon_info!=null&&!coupon_info.isValid()){
                //失效原因
                txtExplain.setText(coupon_info.getInvalid_reason());
                imgArrow.setVisibility(View.GONE);
            }else {
                imgArrow.setVisibility(View.VISIBLE);
                txtExplain.setText("使用说明");
            }
        }

        if(coupon_info!=null){
            //设置名字
            helper.setText(R.id.txt_coupon_count, coupon_info.getName());
            //设置金额
            helper.setText(R.id.txt_amount, coupon_info.getReduction());

            //设置门槛
            String limit =!TextUtils.isEmpty(coupon_info.getThreshold())&&!(Double.parseDouble(coupon_info.getThreshold())<=0) ?"满" +coupon_info.getThreshold() + "可用": "无门槛券";
            // An empty threshold, or one that parses to 0 or below, gives the no-threshold label;
            // for example "100" gives 满100可用 and "0" gives 无门槛券.
            helper.setText(R.id.txt_limit,limit);

            //设置时间
            if (!TextUtils.isEmpty(coupon_info.getValid_start())&&coupon_info.getValid_start()!=null&&
                    !TextUtils.isEmpty(coupon_info.getValid_end())&&coupon_info.getValid_end()!=null){
                // Both dates must be present. Everything from the first dot on is dropped, then
                // 'T' becomes a space before FormatUtils parses with format 3 and prints with
                // format 0. If either date is empty, txt_time keeps what the reused view last
                // showed.
                String valid_start=coupon_info.getValid_start().contains(".") ? coupon_info.getValid_start().split("\\.")[0] : coupon_info.getValid_start();
                String valid_end=coupon_info.getValid_end().contains(".") ? coupon_info.getValid_end().split("\\.")[0] : coupon_info.getValid_end();
                helper.setText(R.id.txt_time,
                        FormatUtils.formatDate(FormatUtils.parseDate(valid_start.replace("T", " "), 3),0)
                                + " - "
                                + FormatUtils.formatDate(FormatUtils.parseDate(valid_end.replace("T", " "), 3),0));
            }
        }
        //优惠券的使用状态（0可使用,1已使用,2已过期）
        if (couponData.getStatus() == 0) {
            //未使用
            helper.setBackgroundRes(R.id.rl_coupon_left, R.drawable.bg_coupon_item_left);
            helper.setBackgroundRes(R.id.rl_coupon_right, R.drawable.bg_coupon_item_right);
            // The stamp is hidden explicitly because a reused view may still show one from a used
            // or expired coupon.
            helper.setVisible(R.id.img_used,false);

            // Active palette; the usable branch below returns before the light palette at the end
            // can override it.
            helper.setBackgroundColor(R.id.line, ContextCompat.getColor(context,R.color.color_4D4D4D));
            helper.setTextColor(R.id.txt_time,ContextCompat.getColor(context,R.color.color_cc));
            helper.setTextColor(R.id.txt_limit,ContextCompat.getColor(context,R.color.color_cc));
            helper.setTextColor(R.id.txt_explain,ContextCompat.getColor(context,R.color.color_9A9A9A));
            helper.setTextColor(R.id.txt_rmb,ContextCompat.getColor(context,R.color.color_88A3CC));
            helper.setTextColor(R.id.txt_amount,ContextCompat.getColor(context,R.color.color_88A3CC));
            imgArrow.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.color_9A9A9A)));

            // In select mode an invalid coupon gets the used backgrounds, hides both buttons and
            // falls through to the light palette, while img_used stays hidden from above.
            if(couponType==1&&coupon_info!=null&&!coupon_info.isValid()){
                //不可用
                helper.setBackgroundRes(R.id.rl_coupon_left, R.drawable.bg_coupon_item_used_left);
                helper.setBackgroundRes(R.id.rl_coupon_right, R.drawable.bg_coupon_item_used_right);
                txtUse.setVisibility(View.GONE);
                selectImg.setVisibility(View.GONE);
            }else {
                // Usable coupon: register the three click targets and return early so the active
                // colors set above stay.
                helper.addOnClickListener(R.id.rl_explain);
                helper.addOnClickListener(R.id.txt_use);
                helper.addOnClickListener(R.id.img_select);
                return;
            }
        } else if (couponData.getStatus() == 1) {
            //已使用
            helper.setBackgroundRes(R.id.rl_coupon_left, R.drawable.bg_coupon_item_used_left);
            helper.setBackgroundRes(R.id.rl_coupon_right, R.drawable.bg_coupon_item_used_right);
            // Used and expired coupons show a stamp, then fall through to the shared light palette
            // and click registration.
            helper.setImageResource(R.id.img_used, R.drawable.icon_coupon_used);
            helper.setVisible(R.id.img_used,true);
        } else if(couponData.getStatus() == 2){
            //已过期
            helper.setBackgroundRes(R.id.rl_coupon_left, R.drawable.bg_coupon_item_used_left);
            helper.setBackgroundRes(R.id.rl_coupon_right, R.drawable.bg_coupon_item_used_right);
            helper.setImageResource(R.id.img_used, R.drawable.icon_coupon_expired);
            helper.setVisible(R.id.img_used,true);
        }else{
            // Any other status only registers the click targets; backgrounds, colors and the stamp
            // stay as the reused view had them.
            helper.addOnClickListener(R.id.rl_explain);
            helper.addOnClickListener(R.id.txt_use);
            helper.addOnClickListener(R.id.img_select);
            return;
        }
        //使用说明的箭头图标颜色配置,点击事件
        helper.setBackgroundColor(R.id.line, ContextCompat.getColor(context,R.color.color_E5E5E5));
        helper.setTextColor(R.id.txt_time,ContextCompat.getColor(context,R.color.color_E5E5E5));
        helper.setTextColor(R.id.txt_limit,ContextCompat.getColor(context,R.color.color_E5E5E5));
        helper.setTextColor(R.id.txt_explain,ContextCompat.getColor(context,R.color.color_E6E6E6));
        helper.setTextColor(R.id.txt_rmb,ContextCompat.getColor(context,R.color.white));
        helper.setTextColor(R.id.txt_amount,ContextCompat.getColor(context,R.color.white));
        imgArrow.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.color_E6E6E6)));

        helper.addOnClickListener(R.id.rl_explain);
        helper.addOnClickListener(R.id.txt_use);
        helper.addOnClickListener(R.id.img_select);
    }

    public int getConfirmedPosition(){
        return confirmedPosition;
    }

    public  void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds all rows, so the previously selected row loses its selected
        // icon; passing -1 clears the highlight.
        notifyDataSetChanged();
    }

    public void saveSelection() {
        // Copies the highlighted position into confirmedPosition; later setSelectedPosition calls
        // leave it alone until this runs again.
        confirmedPosition = selectedPosition;
    }

}
