/*
 * Fills each service-order row from a BuyerOrder: picture, description, the breed, age, sex and
 * color line, price, city, title, and the action buttons for the adapter's order mode and the
 * order's state. Orders in state 1 or 2 get a countdown through startCountdown. Each timer is kept
 * in a map keyed by layout position and also as a tag on the row's time container, so a reused row
 * stops the timer it carried before a new one starts. Every button is hidden first and then shown
 * again by the mode and state checks. cancelAllCountdowns disposes the timers held in the map.
 */
package cn.qualator.app.ui.center.adapter;

import app.util.CountdownTimer;
import app.util.FormatUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerOrder;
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

public class ServiceOrderAdapter extends BaseQuickAdapter<BuyerOrder, BaseViewHolder> {
    private Context context;
    private int orderMode;
    /**
     * Running timer for each adapter position. A new countdown at the same position disposes the
     * one stored here first, and cancelAllCountdowns walks these entries.
     */
    private Map<Integer, Disposable> disposables = new HashMap<>();
    /**
     * When each order's countdown was first shown, so a row bound again counts on from the time
     * left instead of from the seconds the list answer gave.
     */
    private Map<BuyerOrder, Long> countdownShownAt = new HashMap<>();
    // 初始化一个 NumberFormat 实例，设置格式为保留两位小数
    private NumberFormat priceFormat =new  DecimalFormat("########0.00",DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * The adapter starts with null data, so the list is empty until data is set. orderMode picks
     * the button set in convert: 1 and 2 are handled, and any other value shows no buttons and no
     * countdown.
     */
    public ServiceOrderAdapter(Context context, int orderMode) {
        super(R.layout.item_service_order, null);
        this.context = context;
        this.orderMode = orderMode;
    }

    /**
     * 启动指定 item 的倒计时
     */
    private void startCountdown(int position, long seconds, View container, RoundTextView timeView) {
        // Stops any timer this position already has before making a new one, so binding the same
        // position again does not leave an older timer running beside it.
        if (disposables.containsKey(position)) {
            Disposable disposable = disposables.get(position);
            if (disposable != null) {
                disposable.dispose();
            }
        }
        // Zero or negative seconds means the time is already up: no timer is started and the time
        // area stays hidden.
        if (seconds > 0) {
            container.setVisibility(View.VISIBLE);
            Disposable disposable = CountdownTimer.start(seconds, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long elapsedSeconds) {
                    // Example: with seconds 90 and elapsed 30, the text shows 60 seconds left.
                    // Once elapsed passes 90 the remainder turns negative, and the whole time area
                    // is hidden instead.
                    long remaining = seconds - elapsedSeconds;
                    if (remaining >= 0) {
                        if (timeView != null) {
                            timeView.setText( "" + FormatUtils.formatCountdown(remaining));
                        }
                    } else {
                        if (container != null) {
                            container.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    if (container != null) {
                        container.setVisibility(View.INVISIBLE);
                    }
                }
            });
            disposables.put(position, disposable);
            // The same timer is also stored as a tag on the container. convert can then find and
            // stop it when this view is reused for another order, whatever position it had before.
            container.setTag(R.id.rl_time, disposable);
        } else {
            container.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyerOrder item) {
        ImageLoader.load(context, item.getPictureUrl(), holder.getView(R.id.img_pet), 0);
        holder.setText(R.id.txt_desc, item.getCharacteristic());
        String sexStr = "";
        // Sex codes 1, 2 and 3 map to the male, female and unknown labels. Any other code leaves
        // the label empty, so the spec line gets two spaces in a row.
        if (item.getSex() == 1) {
            sexStr = "公";
        } else if (item.getSex() == 2) {
            sexStr = "母";
        } else if (item.getSex() == 3) {
            sexStr = "未知";
        }
        holder.setText(R.id.txt_sku, item.getBreedName() + " " + item.getAge() + " " + sexStr + " " + item.getColor());
        // A null price shows as ¥0.00. The pattern always keeps two decimals with no grouping, and
        // the English symbols force a dot on every device locale, so 12.5 shows as ¥12.50.
        holder.setText(R.id.txt_price, "¥" +  priceFormat.format(item.getPrice() == null ? 0.0 : item.getPrice().doubleValue()));
        holder.setText(R.id.txt_city, item.getReceiveCityName());
        RoundRelativeLayout rlTime = holder.getView(R.id.rl_time);
        // A reused view may still carry the timer of the order it showed before. Disposing that
        // timer here stops it from changing this row's time text or hiding its time area.
        Object previousTimer = rlTime.getTag(R.id.rl_time);
        if (previousTimer instanceof Disposable) {
            ((Disposable) previousTimer).dispose();
        }
        RoundTextView txtTime = holder.getView(R.id.txt_time);
        TextView txtCancelOrder = holder.getView(R.id.txt_cancel_order);
        TextView txtAlterOrder = holder.getView(R.id.txt_alter_order);
        TextView txtDeleteOrder = holder.getView(R.id.txt_delete_order);
        TextView txtPay = holder.getView(R.id.txt_pay);
        TextView txtRemind = holder.getView(R.id.txt_remind);
        TextView txt_return_orders = holder.getView(R.id.txt_return_orders);
        TextView txt_taking_orders = holder.getView(R.id.txt_taking_orders);
        TextView txt_contact_customer = holder.getView(R.id.txt_contact_customer);
        holder.setText(R.id.txt_title, item.getRemark());
        // 默认隐藏所有按钮
        rlTime.setVisibility(View.INVISIBLE);
        // Views are reused, so a button shown for an earlier order would stay visible unless it is
        // reset here. The mode checks below then turn on only the buttons this order needs.
        txtCancelOrder.setVisibility(View.GONE);
        txtAlterOrder.setVisibility(View.GONE);
        txtDeleteOrder.setVisibility(View.GONE);
        txtPay.setVisibility(View.GONE);
        txtRemind.setVisibility(View.GONE);
        txt_return_orders.setVisibility(View.GONE);
        txt_taking_orders.setVisibility(View.GONE);
        txt_contact_customer.setVisibility(View.GONE);

        // In both modes, state 1 counts down the payment time and state 2 the receive time, less the
        // time since the order was first shown. Mode 1 shows buyer actions, mode 2 the contact,
        // return and take buttons.
        if (orderMode == 1) {
            if (item.getOrderState() == 1) {// 买手服务订单：待支付
                startCountdown(holder.getLayoutPosition(), CountdownTimer.secondsLeft(countdownShownAt, item, item.getCountdownPaymentSecond()), rlTime, txtTime);
                txtCancelOrder.setVisibility(View.VISIBLE);
                txtPay.setVisibility(View.VISIBLE);
            } else if (item.getOrderState() == 2) {// 买手服务订单：进行中
                startCountdown(holder.getLayoutPosition(), CountdownTimer.secondsLeft(countdownShownAt, item, item.getCountdownReceiveSecond()), rlTime, txtTime);
                txtCancelOrder.setVisibility(View.VISIBLE);
                txtRemind.setVisibility(View.VISIBLE);
            } else {// 买手服务订单：其他状态
                txtDeleteOrder.setVisibility(View.VISIBLE);
            }
        } else if (orderMode == 2) {
            // In mode 2 the contact button shows in every state. States other than 1 and 2 show
            // only that button and no countdown.
            txt_contact_customer.setVisibility(View.VISIBLE);
            if (item.getOrderState() == 1) {// 买手服务订单：待支付
                startCountdown(holder.getLayoutPosition(), CountdownTimer.secondsLeft(countdownShownAt, item, item.getCountdownPaymentSecond()), rlTime, txtTime);
            } else if (item.getOrderState() == 2) {// 买手服务订单：进行中
                startCountdown(holder.getLayoutPosition(), CountdownTimer.secondsLeft(countdownShownAt, item, item.getCountdownReceiveSecond()), rlTime, txtTime);
                txt_return_orders.setVisibility(View.VISIBLE);
                txt_taking_orders.setVisibility(View.VISIBLE);
            }
        }

        // 根据订单状态设置描述文字
        if (item.getOrderState() == 1) {// 买手服务订单：待支付
            // The title was already set to the remark above, and these fallbacks replace it only
            // when the remark is empty. States other than 1, 2, 5 and 6 keep the empty remark.
            if (TextUtils.isEmpty(item.getRemark())) {
                holder.setText(R.id.txt_title, "待支付买手服务费");
            }
        } else if (item.getOrderState() == 2) {// 买手服务订单：进行中
            if (TextUtils.isEmpty(item.getRemark())) {
                holder.setText(R.id.txt_title, "正在订购中");
            }
        } else if (item.getOrderState() == 5) {// 买手服务订单：完成
            if (TextUtils.isEmpty(item.getRemark())) {
                holder.setText(R.id.txt_title, "买手服务订单已完成");
            }
        } else if (item.getOrderState() == 6) {// 买手服务订单：已取消
            if (TextUtils.isEmpty(item.getRemark())) {
                holder.setText(R.id.txt_title, "买手服务订单已取消");
            }
        }
        // 添加各按钮点击事件
        holder.addOnClickListener(R.id.txt_cancel_order);
        // Every action id is registered on each bind, whether its button is hidden or not. The
        // adapter's child click listener then gets taps from whichever buttons are visible.
        holder.addOnClickListener(R.id.txt_delete_order);
        holder.addOnClickListener(R.id.txt_alter_order);
        holder.addOnClickListener(R.id.txt_pay);
        holder.addOnClickListener(R.id.txt_remind);
        holder.addOnClickListener(R.id.txt_return_orders);
        holder.addOnClickListener(R.id.txt_taking_orders);
        holder.addOnClickListener(R.id.txt_contact_customer);
    }

    /**
     * Disposes each timer recorded by startCountdown and skips null entries; the entries stay in
     * the map. Timers held in view tags are reached here too, because startCountdown puts each
     * timer in both places.
     */
    public void cancelAllCountdowns() {
        if (disposables != null && disposables.size() > 0) {
            for (Integer pos : disposables.keySet()) {
                Disposable d = disposables.get(pos);
                if (d != null) {
                    d.dispose();
                }
            }
        }
    }
}
