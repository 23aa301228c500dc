/*
 * Shows one card per shop group, each holding a nested vertical list that a ShoppingCartAdapter
 * fills with the group's items. The nested adapter is built once per view holder and reused, and
 * every bind hands it the current group's items and fresh listeners. A tap on a nested row opens
 * that product's details page, while taps on child views inside nested rows are passed to the
 * itemChildClickListener field when it is set.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.model.bean.ShoppingCartGroup;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShoppingCartGroupAdapter extends BaseQuickAdapter<ShoppingCartGroup, ShoppingCartGroupAdapter.ViewHolder> {
    private Context context;
    /**
     * Receives child-view taps from every nested list; the adapter and position it gets are the
     * nested ones, not this adapter's.
     */
    private GroupItemClickListener itemChildClickListener;

    @Override
    protected void convert(ViewHolder holder, ShoppingCartGroup item) {
        holder.setText(R.id.txt_shop_name, item.getName());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Holders are recycled, so setup runs only the first time; adding the decoration on every
        // bind would stack more decorations on the same list.
        if (null == holder.adapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 0, 0, 0));
            holder.adapter = new ShoppingCartAdapter(context);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(holder.adapter);
        }
        // Runs on every bind so a recycled holder shows the items of the group now bound to it.
        holder.adapter.setNewData(item.getItems_info());
        holder.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCart sc = holder.adapter.getItem(position);
                if (sc != null) {
                    ShoppingCart.GoodsInfo goodsInfo = sc.getGoods_info();
                    if (goodsInfo != null) {
                        context.startActivity(ProductDetailsActivity.createIntent(context, goodsInfo.id));
                    }
                }
            }
        });
        holder.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemChildClickListener != null) {
                    itemChildClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }


    /**
     * Layout id 0 because onCreateDefViewHolder inflates the group layout itself.
     */
    protected ShoppingCartGroupAdapter() {
        super(0);
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here and later used to build nested adapters and
        // start the details activity.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_group, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {
        private ShoppingCartAdapter adapter;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface GroupItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
