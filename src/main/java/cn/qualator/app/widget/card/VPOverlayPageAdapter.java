/*
 * Pager adapter that turns a list of discounted goods into card pages. bindPager stores the list,
 * sets the pager's offscreen limit to the list size and installs the gallery transformer, which
 * calls updateCardRadius for each page as it moves. With looping on and more than one item, the
 * count is effectively endless and positions wrap onto the list. Each page is inflated fresh and
 * filled with title, prices and image. A click opens a detail screen chosen by category.
 */
package cn.qualator.app.widget.card;

import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BargainPriceGoods;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.utils.glide.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class VPOverlayPageAdapter extends PagerAdapter {

    /**
     * The caller's list itself, not a copy; configurePager stores whatever list it is given.
     */
    private ArrayList<BargainPriceGoods> goods;
    protected Context context;
    private boolean loop = true;
    private ItemSelectListener listener;
    /**
     * Corner radii in pixels from 20, 18, 16 and 14 dp, with the largest for the front card.
     */
    private int cardRadiusCenter;
    private int cardRadiusNear;
    private int cardRadiusMid;
    private int cardRadiusFar;
    /**
     * Always two decimals and at least one integer digit, with a period separator whatever the
     * device locale, so 12.5 becomes "12.50" and bindCard can split on the period.
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));


    public VPOverlayPageAdapter(Context context) {
        this.context = context;
        //圆角
        cardRadiusCenter = AppUtils.dp2px(context, 20.0f);
        cardRadiusNear = AppUtils.dp2px(context, 18.0f);
        cardRadiusMid = AppUtils.dp2px(context, 16.0f);
        cardRadiusFar = AppUtils.dp2px(context, 14.0f);
    }

    public boolean isLoop() {
        return loop;
    }

    public void bindPager(ViewPager pager, ArrayList<BargainPriceGoods> goods) {
        // A null list passes a limit of 0, but configurePager then skips all pager setup.
        configurePager(pager, goods, goods == null ? 0 : goods.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void configurePager(ViewPager pager, ArrayList<BargainPriceGoods> goods, int offScreenPageLimit) {
        this.goods = goods;
        if (goods != null && goods.size() > 0) {
            // One page per list item is kept alive on each side of the current page.
            pager.setOffscreenPageLimit(offScreenPageLimit);
            // Reverse drawing order is on, so pages further right are drawn first and the current
            // card ends up on top.
            pager.setPageTransformer(true, new VPGalleryTransformer(context,
                    this,
                    pager,
                    AppUtils.dp2px(context, 16.0f),
                    AppUtils.dp2px(context, 12.0f))
            );
        }
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }


    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public int getCount() {
        if (goods == null) {
            return 0;
        }
        // A single item never loops. More items loop only while loop is set, giving
        // Integer.MAX_VALUE pages.
        if (goods.size() == 1) {
            return 1;
        } else if (!isLoop()) {
            return goods.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as changed, so notifyDataSetChanged destroys and rebuilds all
        // live pages.
        return POSITION_NONE;
    }


    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Wraps a pager position onto the list: with 3 goods, position 7 gives (7 + 3) % 3 = 1.
        int index = (position + goods.size()) % goods.size();

        BargainPriceGoods goodsEntity = goods.get(index);
        // Inflated against the container to get its layout params but not attached yet; addView
        // below attaches it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_bargain_price_card, container, false);
        if (rootView != null) {
            bindCard(rootView, goodsEntity);
            container.addView(rootView);
        } else {
            throw new RuntimeException("you should set a item layout");
        }
        return rootView;
    }

    private void bindCard(View rootView, final BargainPriceGoods goodsEntity) {
        TextView txtViewTitle = rootView.findViewById(R.id.txt_card);
        TextView txtViewOriginalPrice = rootView.findViewById(R.id.txt_original_price);
        TextView txtViewOriginalDecimalPrice = rootView.findViewById(R.id.txt_original_price_1);
        TextView txtViewBargainPrice = rootView.findViewById(R.id.txt_bargain_price);
        TextView txtViewDiscountAmount = rootView.findViewById(R.id.txt_discount_amount);
        ImageView imgViewGoods = rootView.findViewById(R.id.img_goods);

        txtViewBargainPrice.setText("???");
        txtViewTitle.setText(goodsEntity.getSkuTitle());
        // A missing original price is formatted as "0.00".
        String originalPrice = priceFormat.format(
                goodsEntity.getOriginalPrice() == null ? 0 :
                        goodsEntity.getOriginalPrice().floatValue()
        );
        if (!TextUtils.isEmpty(originalPrice)) {
            // "128.50" shows "128" and ".50", while "128.00" shows "128" and an empty decimal
            // part.
            String[] originalPriceContent = originalPrice.split("\\.");
            if (originalPriceContent != null && originalPriceContent.length > 1) {
                txtViewOriginalPrice.setText(originalPriceContent[0]);
                txtViewOriginalDecimalPrice.setText(originalPrice.contains(".00") ? "" : "." + originalPriceContent[1]);
            }
        }

        // A missing discount shows "0" without the unit suffix; otherwise the value's string form
        // is followed by the suffix.
        txtViewDiscountAmount.setText(goodsEntity.getDiscountPrice() == null ? "0":goodsEntity.getDiscountPrice()+"元");

        ImageLoader.load(context, goodsEntity.getSkuPictureUrl(), imgViewGoods, 0);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category 1 opens the pet detail screen and category 2 the product detail screen,
                // both with the spu id and the sku id as text; any other category does nothing on
                // tap.
                if(goodsEntity.getSpuCategory() == 1){
                    context.startActivity(
                            PetDetailsActivity.newIntent(
                                    context,goodsEntity.getSpuId(),0,"0","","",""+goodsEntity.getSkuId()
                            )
                    );
                }else if(goodsEntity.getSpuCategory() == 2){
                    context.startActivity(
                            ProductDetailsActivity.newIntent(
                                    context,goodsEntity.getSpuId(),0,"","","",""+goodsEntity.getSkuId()
                            )
                    );
                }
            }
        });
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * 更新圆角
     */
    public void updateCardRadius(View view ,float pos){
        if(view == null){
            return;
        }
        CardView cardView = view.findViewById(R.id.cardView);
        int radius = 0;
        // Radius bands by distance from the front: pos 0.5 uses the 18 dp radius, 1.5 uses 16 dp
        // and 2.5 uses 14 dp, and pages at or left of the front use 20 dp.
        if(pos <= 0){
            radius = cardRadiusCenter;
        } else if(pos > 0 && pos <= 1 ){
            radius = cardRadiusNear;
        } else if(pos > 1 && pos <= 2){
            radius = cardRadiusMid;
        } else if(pos > 2){
            radius = cardRadiusFar;
        } else{
            return;
        }

        cardView.setRadius(radius);
    }

    public interface ItemSelectListener {
    }
}
