/*
 * Binds one row per merchant in an order, and each row holds its own nested list of goods lines
 * driven by a ProductOrderGoodsAdapter. Rows use a custom ViewHolder that keeps the nested
 * adapter, so the inner RecyclerView is configured only the first time a holder is bound; later
 * binds just swap the data. A tap on a goods line's after-sale button opens either a refund
 * request screen or an after-sale screen through the launcher passed in. That screen gets the
 * order id held at the moment of the tap.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.OrderMerchantGoods;
import cn.qualator.app.ui.mall.activity.AfterSalesActivity;
import cn.qualator.app.ui.mall.activity.ApplyRefundActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductOrderShopAdapter extends BaseQuickAdapter<OrderMerchantGoods, ProductOrderShopAdapter.ViewHolder> {


    private Context context;
    /**
     * Order id passed to the refund and after-sale screens. It is read at tap time, so a later
     * setSubOrderId also affects rows that are already bound.
     */
    private int orderId;
    /**
     * Launcher supplied by the host, so the result of the refund or after-sale screen returns to
     * the host.
     */
    private ActivityResultLauncher refundLauncher;



    public ProductOrderShopAdapter(Context context,int orderId,ActivityResultLauncher refundLauncher) {
        // No layout id is passed here, because onCreateDefViewHolder inflates the rows.
        super(null);
        this.context = context;
        this.orderId = orderId;
        this.refundLauncher  = refundLauncher;
    }


    /**
     * The order is known only once its details have loaded.
     */
    public void setSubOrderId(int subOrderId) {
        this.orderId = subOrderId;
    }

    @Override
    protected void convert(ViewHolder holder, OrderMerchantGoods item) {
        holder.setText(R.id.txt_shop_name, item.getName());
        RecyclerView childRecyclerView = holder.getView(R.id.recyclerView);

        // Holders are recycled, so this setup runs once per holder. Repeating it would stack extra
        // item decorations and adapters on the same RecyclerView.
        if (holder.goodsAdapter == null) {
            //创建每行的布局管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            //给每行设置布局管理器
            childRecyclerView.setLayoutManager(linearLayoutManager);
            childRecyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 10, 0, 0));

            //创建二级适配器
            holder.goodsAdapter = new ProductOrderGoodsAdapter(context);
            //禁用嵌套滚动
            childRecyclerView.setNestedScrollingEnabled(false);
            //给第二级设置适配器
            childRecyclerView.setAdapter(holder.goodsAdapter);
        }
        //设置第二级数据
        holder.goodsAdapter.setNewData(item.getItems_info());
        // The listener is replaced on every bind, so it captures the current holder. It reads the
        // tapped line from that holder's nested adapter.
        holder.goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.txt_refund) {
                    OrderMerchantGoods.GoodsInfo goodsInfo = holder.goodsAdapter.getItem(position);
                    if (goodsInfo != null) {
                        Intent intent;
                        // A shipping value of 0 leads to the refund request screen; any other
                        // value leads to the after-sale screen.
                        if (goodsInfo.shipping == 0) {
                            // 申请退款
                            intent = ApplyRefundActivity.newIntent(context,false, orderId, 1, goodsInfo.sku.getId(), goodsInfo.total_amount);
                            refundLauncher.launch(intent);
                        } else {
                            // 售后服务
                            intent = AfterSalesActivity.newIntent(context, orderId, goodsInfo.sku.getId(), goodsInfo.total_amount);
                            refundLauncher.launch(intent);
                        }

                    }
                }
            }
        });
    }


    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_order_shop, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends BaseViewHolder {
        private ProductOrderGoodsAdapter goodsAdapter;

        public ViewHolder(View view) {
            super(view);
        }

    }
}
