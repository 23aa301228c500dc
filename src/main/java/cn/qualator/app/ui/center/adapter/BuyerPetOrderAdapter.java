/*
 * Binds a list of pet orders, choosing which action buttons each row shows from the adapter's
 * fixed orderType and the order's state. Unpaid rows also run a payment countdown. convert resets
 * every button to gone and stops any countdown left on the recycled view, then turns on the
 * buttons for the current type and state and registers child clicks. updateCountdown starts each
 * countdown and keeps it both in a map keyed by layout position and in the time view's tag.
 * disposeCountdowns stops every timer held in that map.
 */
package cn.qualator.app.ui.center.adapter;

import app.util.CountdownTimer;
import app.util.FormatUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BuyerPetOrderAdapter extends BaseQuickAdapter<PetOrderDetails, BaseViewHolder> {

    private Context context;
    /**
     * Selects the button rules in convert. Only 3 and 4 have rules, and any other value leaves
     * every action button hidden.
     */
    private int orderType;
    /**
     * Always gives two decimals with a dot separator, whatever the device locale, and no grouping:
     * 12.5 becomes "12.50" and 1234 becomes "1234.00".
     */
    private NumberFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Running countdowns keyed by the layout position they were started for. When that position
     * starts another countdown, the old one is disposed and its entry replaced; entries are not
     * removed after disposal.
     */
    private Map<Integer,Disposable> countdownTimers = new HashMap<>();
    /**
     * When each order's countdown was first shown, so a row bound again counts on from the time
     * left instead of from the seconds the list answer gave.
     */
    private Map<PetOrderDetails,Long> countdownShownAt = new HashMap<>();


    public BuyerPetOrderAdapter(Context context, int orderType) {
        super(R.layout.item_buyer_pet_order, null);
        this.context = context;
        this.orderType = orderType;
    }

    /**
     * Stops any earlier countdown registered for the same position before starting a new one, so
     * that row does not get two timers. With zero or fewer seconds left, no timer starts and the
     * time block stays invisible.
     */
    private void updateCountdown(int position,long remainingSeconds, View view,RoundTextView txt_time){
        if(this.countdownTimers.containsKey(position)){
            Disposable c = this.countdownTimers.get(position);

                if(c != null){
                    c.dispose();
                }

        }
        if(remainingSeconds>0){

            view.setVisibility(View.VISIBLE);
            Disposable d = CountdownTimer.start(remainingSeconds, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick shows the starting seconds less the tick value, formatted by
                    // FormatUtils. Once that difference would drop below zero, the block is hidden
                    // instead.
                    if((remainingSeconds-millisUntilFinished)>=0){
                        if(txt_time != null) txt_time.setText(""+ FormatUtils.format(remainingSeconds-millisUntilFinished));
                    }else{
                        if(view != null) view.setVisibility(View.INVISIBLE);
                    }
                }
                @Override
                public void onComplete() {
                    if(view != null) view.setVisibility(View.INVISIBLE);
                }
            });
            // The disposable goes into the map, so disposeCountdowns can reach it. It also goes
            // into the view's tag, so the next convert on this recycled view can stop it.
            countdownTimers.put(position,d);
            view.setTag(R.id.rl_time, d);
        }else{
            view.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, PetOrderDetails item) {
        ImageLoader.load(context, item.getSpuImage(), (ImageView) helper.getView(R.id.img_pet), 0);
        helper.setText(R.id.txt_desc,item.getSpuName());
        helper.setText(R.id.txt_sku, item.getSkuName());
        // An unpaid order in state 0 shows "¥-" instead of an amount; otherwise a null paid amount
        // is shown as "¥0.00".
        helper.setText(R.id.txt_price, item.getOrderState() == 0 ? "¥-" : "¥" + priceFormat.format(item.getActualPaidAmount() == null ? 0.0 : item.getActualPaidAmount().doubleValue()));
        helper.setText(R.id.txt_title, item.getOrderTitle());
        helper.setText(R.id.txt_city, item.getReceiveCityName());
        RoundRelativeLayout rl_time = helper.getView(R.id.rl_time);
        RoundTextView txt_time = helper.getView(R.id.txt_time);
        TextView txt_cancel_order = helper.getView(R.id.txt_cancel_order);
        TextView txt_delete_order = helper.getView(R.id.txt_delete_order);
        TextView txt_refund = helper.getView(R.id.txt_refund);
        TextView txt_pay = helper.getView(R.id.txt_pay);
        TextView txt_delivery_info = helper.getView(R.id.txt_delivery_info);
        TextView txt_confirm_receipt = helper.getView(R.id.txt_confirm_receipt);
        TextView txt_contact_customer = helper.getView(R.id.txt_contact_customer);
        TextView txt_upload = helper.getView(R.id.txt_upload);
        TextView txt_quoted_price = helper.getView(R.id.txt_quoted_price);
        TextView txt_remind_receipt = helper.getView(R.id.txt_remind_receipt);
        // Every per-state view is reset to hidden first, because a recycled holder keeps the
        // visibility its previous order set and the state branches below only turn views on.
        rl_time.setVisibility(View.INVISIBLE);
        Object oldTimer = rl_time.getTag(R.id.rl_time);
        // Stops a countdown left running by a previous bind of this view, which would otherwise
        // keep writing another order's time into this row.
        if (oldTimer instanceof Disposable) ((Disposable) oldTimer).dispose();
        txt_cancel_order.setVisibility(View.GONE);
        txt_delete_order.setVisibility(View.GONE);
        txt_refund.setVisibility(View.GONE);
        txt_pay.setVisibility(View.GONE);
        txt_delivery_info.setVisibility(View.GONE);
        txt_confirm_receipt.setVisibility(View.GONE);
        txt_contact_customer.setVisibility(View.GONE);
        txt_upload.setVisibility(View.GONE);
        txt_quoted_price.setVisibility(View.GONE);
        txt_remind_receipt.setVisibility(View.GONE);
        if (this.orderType == 3) {
            if(item.getOrderState()==0){
                txt_cancel_order.setVisibility(View.VISIBLE);
            }else if(item.getOrderState() ==1){
            	
            	// Only type 3 in state 1 runs a countdown, using the order's payment countdown
            	// seconds less the time since the order was first shown.
            	updateCountdown(helper.getLayoutPosition(),CountdownTimer.secondsLeft(countdownShownAt,item,item.getCountdownPaymentSecond()),rl_time,txt_time);
                txt_cancel_order.setVisibility(View.VISIBLE);
                txt_pay.setVisibility(View.VISIBLE);
            }else if(item.getOrderState() ==2 || item.getOrderState() ==3){
                // In states 2 and 3, a fixed text replaces the order title set above.
                helper.setText(R.id.txt_title, "待商家发货");
                txt_refund.setVisibility(View.VISIBLE);
                txt_remind_receipt.setVisibility(View.VISIBLE);
            }else if(item.getOrderState() ==4){
                txt_delivery_info.setVisibility(View.VISIBLE);
                txt_confirm_receipt.setVisibility(View.VISIBLE);
            }else if(item.getOrderState() ==5){
                txt_delete_order.setVisibility(View.VISIBLE);
                txt_delivery_info.setVisibility(View.VISIBLE);
            }else if(item.getOrderState() ==7){
                txt_delete_order.setVisibility(View.VISIBLE);
            }
        } else if (this.orderType == 4) {
            // For type 4, the contact button shows in every state. States 0 and 1 share the upload
            // and price buttons and differ only in the price button's label.
            txt_contact_customer.setVisibility(View.VISIBLE);
            if(item.getOrderState()==0){
                txt_quoted_price.setText("报价");
                txt_upload.setVisibility(View.VISIBLE);
                txt_quoted_price.setVisibility(View.VISIBLE);
            }else if(item.getOrderState() ==1){
                txt_quoted_price.setText("修改报价");
                txt_upload.setVisibility(View.VISIBLE);
                txt_quoted_price.setVisibility(View.VISIBLE);
            }else if(item.getOrderState() ==2 || item.getOrderState() ==3){
                helper.setText(R.id.txt_title, "待商家发货");
            }else if(item.getOrderState() ==4 || item.getOrderState() ==5){
                txt_delivery_info.setVisibility(View.VISIBLE);
            }
        }
        // Registers these children with BaseQuickAdapter so their taps reach its item-child-click
        // callback. Views left gone are still registered but cannot receive taps.
        helper.addOnClickListener(R.id.txt_cancel_order);
        helper.addOnClickListener(R.id.txt_delete_order);
        helper.addOnClickListener(R.id.txt_refund);
        helper.addOnClickListener(R.id.txt_pay);
        helper.addOnClickListener(R.id.txt_delivery_info);
        helper.addOnClickListener(R.id.txt_confirm_receipt);
        helper.addOnClickListener(R.id.txt_remind_receipt);
        helper.addOnClickListener(R.id.txt_contact_customer);
    }
    /**
     * Disposes every timer held in the map; the map itself keeps its entries.
     */
    public void disposeCountdowns(){
        if(countdownTimers != null  && countdownTimers.size()>0 ) {
                    for (Integer i : countdownTimers.keySet()) {
                        Disposable c = countdownTimers.get(i);
                        if(c != null) c.dispose();
                    }

        }
    }
}
