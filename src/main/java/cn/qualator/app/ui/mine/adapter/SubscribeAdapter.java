/*
 * Lists ProductShop entries, each showing its logo, name and product count, plus a nested
 * horizontal list of that shop's products from getSpus. Every bind builds a fresh
 * SubscribeProductAdapter and layout manager for the nested list. A tap on a nested product opens
 * ProductDetailsActivity for its spu id, using the context passed to the constructor.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductShop;
import cn.qualator.app.model.bean.ProductSubscribe;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubscribeAdapter extends BaseQuickAdapter<ProductShop, BaseViewHolder> {

    private Context context;

    public SubscribeAdapter(Context context) {
        super(R.layout.item_subscribe, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductShop item) {
        ImageLoader.loadImage(context, item.getShopLogo(), (ImageView) helper.getView(R.id.img_header), 0);
        helper.setText(R.id.txt_name, item.getShopName());
        helper.setText(R.id.txt_count, item.getSpuTotal() + "款商品");

        List<ProductSubscribe> list = item.getSpus();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Because a new layout manager and adapter are set on every bind, a recycled row replaces
        // the previous shop's product strip instead of keeping its items.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<ProductSubscribe, BaseViewHolder> adapter = new SubscribeProductAdapter(context);
        recyclerView.setAdapter(adapter);
        // Turning nested scrolling off keeps the horizontal strip out of the outer list's nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setNewData(list);
        // The listener's adapter parameter is the nested adapter that fired, so getItem(position)
        // reads from this shop's product list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductSubscribe product = (ProductSubscribe) adapter.getItem(position);
                context.startActivity(ProductDetailsActivity.createIntent(context, product.getSpuId()));
            }
        });
    }
}
