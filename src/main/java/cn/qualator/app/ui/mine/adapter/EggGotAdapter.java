/*
 * Renders golden-egg change history rows with a signed amount, the change scene, the time and an
 * order link that appears only for some order types.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.EggInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description 我的金蛋-金蛋明细
 */
public class EggGotAdapter extends BaseQuickAdapter<EggInfo, BaseViewHolder> {

    private Context context;

    public EggGotAdapter(Context context) {
        super(R.layout.item_egg_got, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EggInfo item) {
        // Positive counts get an explicit plus sign, so 5 shows as "+5"; zero and negative counts
        // are shown as they are, e.g. -3 as "-3".
        if (item.getChangeCount() != null && item.getChangeCount() > 0) {
            helper.setText(R.id.txt_num, "+" + item.getChangeCount());
        } else {
            helper.setText(R.id.txt_num, item.getChangeCount() + "");
        }
        helper.setText(R.id.txt_name, item.getChangeScene());
        helper.setText(R.id.txt_time, item.getChangeDateTime());

        TextView txtOrder = helper.getView(R.id.txt_order);
        // Order types 1, 2 and 8 show the link and register the whole content area as a child
        // click; every other type hides the link and registers nothing.
        if (item.getOrderType() == 1 || item.getOrderType() == 2 || item.getOrderType() == 8) {
            txtOrder.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.rl_content);
        } else {
            txtOrder.setVisibility(View.GONE);
        }

        // The link text is set whether or not it is visible: type 8 gets the exchange-order
        // wording and every other type the purchase-order wording.
        txtOrder.setText(item.getOrderType() == 8 ? "查看兑换订单" : "查看消费订单");
    }
}
