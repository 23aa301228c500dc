/*
 * Binds goods orders into item_product_order rows. Each row has a status line, the action buttons
 * that fit the order status, and a nested vertical list of the goods in the order's snapshot. Its
 * own ViewHolder keeps the nested adapter, so the inner RecyclerView is set up once per holder and
 * only refilled afterwards. Button clicks are registered as child clicks for the outer adapter's
 * listener, while tapping a goods row opens the details for that order's id.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsOrder;
import cn.qualator.app.model.bean.GoodsSnapshot;
import cn.qualator.app.ui.mall.activity.ProductOrderDetailsActivity;
import cn.qualator.app.ui.mall.adapter.ProductOrderListAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ProductOrderAdapter extends BaseQuickAdapter<GoodsOrder, ProductOrderAdapter.ViewHolder> {

    private Context context;
    /**
     * Always two decimals with at least one integer digit, using English symbols so the separator
     * is a period in any locale: 5 gives 5.00.
     */
    private NumberFormat priceFormat;

    public ProductOrderAdapter(Context context) {
        // No layout id is passed here, because onCreateDefViewHolder inflates the row itself to
        // build this class's ViewHolder.
        super(null);
        this.context = context;
        priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    @Override
    protected void convert(ViewHolder helper, GoodsOrder item) {

        // Every action button is hidden first because rows are recycled. Each status branch then
        // shows only its own buttons; for example, status 2 shows the receipt and logistics
        // buttons.
        helper.setVisible(R.id.txt_payment, false);
        helper.setVisible(R.id.txt_remind_shipping, false);
        helper.setVisible(R.id.txt_receipt, false);
        helper.setVisible(R.id.txt_logistics, false);
        helper.setVisible(R.id.txt_appraise, false);
        helper.setVisible(R.id.txt_contact_sell, false);

        if (item.getOrder_status() == 0) {
            helper.setText(R.id.txt_order_status, "您有待付款订单");
            helper.setVisible(R.id.txt_payment, true);
        } else if (item.getOrder_status() == 1) {
            helper.setText(R.id.txt_order_status, "等待卖家发货");
            helper.setVisible(R.id.txt_remind_shipping, true);
        } else if (item.getOrder_status() == 2) {
            helper.setText(R.id.txt_order_status, "卖家已发货");
            helper.setVisible(R.id.txt_receipt, true);
            helper.setVisible(R.id.txt_logistics, true);
        } else if (item.getOrder_status() == 3) {
            helper.setText(R.id.txt_order_status, "交易成功");
            helper.setVisible(R.id.txt_appraise, true);
        } else {
            // Statuses 4 and 10 set their own text, and every status outside 0 to 3 shows the
            // contact-seller button.
            if (item.getOrder_status() == 4) {
                helper.setText(R.id.txt_order_status, "交易完成");
            } else if (item.getOrder_status() == 10) {
                helper.setText(R.id.txt_order_status, "交易关闭");
            }
            helper.setVisible(R.id.txt_contact_sell, true);
        }

        GoodsSnapshot snapshot_info = item.getSnapshot_info();

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A null listAdapter marks a new holder. Setting up the layout manager and spacing
        // decoration only here keeps recycled rows from stacking extra decorations.
        if (helper.listAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 12, 0, 0));

            helper.listAdapter = new ProductOrderListAdapter(context);
            recyclerView.setAdapter(helper.listAdapter);
            recyclerView.setNestedScrollingEnabled(false);
        }

        if (helper.listAdapter != null) {
            List<GoodsSnapshot.GoodsInfo> list1 = snapshot_info.getItems_info();
            // The nested list is refilled only when the snapshot has a goods list.
            if (list1 != null) {
                helper.listAdapter.setNewData(list1);
            }
        }

        // Set on every bind, so the listener captures the order now bound to this holder. Any
        // goods row opens that order's details, whatever its position.
        helper.listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                context.startActivity(ProductOrderDetailsActivity.createIntent(context, item.getId()));
            }
        });

        helper.addOnClickListener(R.id.ll_content);

        helper.addOnClickListener(R.id.txt_payment);
        helper.addOnClickListener(R.id.txt_remind_shipping);
        helper.addOnClickListener(R.id.txt_receipt);
        helper.addOnClickListener(R.id.txt_logistics);
        helper.addOnClickListener(R.id.txt_appraise);
        helper.addOnClickListener(R.id.txt_contact_sell);

    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_order, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {
        private ProductOrderListAdapter listAdapter;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
