/*
 * Binds one search-result shop per row: logo, name, intro and verification badge, plus a strip of
 * up to three product thumbnails taken from the shop's spus list. convert fills the header and
 * decides from the spus count whether the strip and the "all" button show. It then passes the list
 * to bindPetItems, which fills each slot and wires it to open PetDetailsActivity for that
 * product's spu id. Taps on the title row and the "all" button are reported as item-child clicks.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.bean.SearchShop;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class SearchMerchantNewAdapter extends BaseQuickAdapter<SearchShop, BaseViewHolder> {

    private Context context;

    /**
     * Prints exactly two decimals, and English symbols keep the separator a dot on any device
     * locale; the single 0 before the point keeps a leading zero, so 12.5 prints as "12.50" and
     * 0.3 as "0.30".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));


    /**
     * Starts with no data. The stored context is used to load images, resolve colors and start
     * activities.
     */
    public SearchMerchantNewAdapter(Context context) {
        super(R.layout.item_search_merchant_new, null);
        this.context = context;
    }

    /**
     * Each of the three slot handlers starts PetDetailsActivity with the tapped product's spu id
     * through the adapter's context, so all three open the same screen.
     */
    private void openFirstPet(PetInfo item, View v) {
        context.startActivity(PetDetailsActivity.createIntent(context, item.getSpuId()));
    }

    private void openSecondPet(PetInfo item, View v) {
        context.startActivity(PetDetailsActivity.createIntent(context, item.getSpuId()));
    }

    private void openThirdPet(PetInfo item, View v) {
        context.startActivity(PetDetailsActivity.createIntent(context, item.getSpuId()));
    }

    // authRole 10: personal verification, 20: merchant verification, anything else hides the badge
    private void setAuthBadge(int authRole, RoundTextView tv) {
        int colorText;
        // Both visible cases set the stroke and the text to the same color so the border matches
        // the label. The default case uses GONE so a recycled row never keeps the badge of a
        // previous shop.
        switch (authRole) {
            case 10:
                tv.setVisibility(View.VISIBLE);
                tv.setText("个人认证");
                colorText = R.color.color_88A3CC;
                tv.setStrokeColor(ContextCompat.getColor(context, colorText));
                tv.setTextColor(ContextCompat.getColor(context, colorText));
                break;
            case 20:
                tv.setVisibility(View.VISIBLE);
                tv.setText("商家认证");
                colorText = R.color.color_F29356;
                tv.setStrokeColor(ContextCompat.getColor(context, colorText));
                tv.setTextColor(ContextCompat.getColor(context, colorText));
                break;
            default:
                tv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every visible part is set on each call because rows are recycled and would otherwise keep an
     * earlier shop's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchShop item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageLoader.loadImage(context, item.getShopLogo(), imgHead, R.drawable.icon_default_avatar);
        String shopName = item.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            // Names longer than 15 characters keep their first 15 plus "...", so a 20-character
            // name shows as 18 characters; null or empty names pass through unchanged.
            if (shopName.length() > 15) {
                shopName = shopName.substring(0, 15) + "...";
            }
        }
        helper.setText(R.id.txt_name, shopName);

        helper.setText(R.id.txt_desc, item.getIntro());

        LinearLayout llAllPet = helper.getView(R.id.ll_all_pet);
        RoundRelativeLayout rlAll = helper.getView(R.id.rl_all);
        // A null or empty spus list hides the whole thumbnail strip.
        if (item.getSpus() == null || item.getSpus().size() == 0) {
            llAllPet.setVisibility(View.GONE);
        } else {
            llAllPet.setVisibility(View.VISIBLE);
        }
        // The "all" button needs at least three products: with 2 it is hidden, with 3 or more it
        // shows.
        if (item.getSpus() != null && item.getSpus().size() >= 3) {
            rlAll.setVisibility(View.VISIBLE);
        } else {
            rlAll.setVisibility(View.GONE);
        }
        bindPetItems(helper, item.getSpus());

        // Only role values 10 and 20 show a badge.
        setAuthBadge(item.getAuthRole(), helper.getView(R.id.txt_merchant_verified));

        // These taps are not handled here; the screen receives them through the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.rl_title);
        helper.addOnClickListener(R.id.rl_all);
    }

    /**
     * Fills up to three slots from items in order and ignores any entries past the third. With a
     * null or empty list it changes nothing, and convert has already hidden the strip in that
     * case.
     */
    private void bindPetItems(BaseViewHolder helper, List<PetInfo> items) {
        RelativeLayout rlPet1 = helper.getView(R.id.rl_pet_1);
        RelativeLayout rlPet2 = helper.getView(R.id.rl_pet_2);
        RelativeLayout rlPet3 = helper.getView(R.id.rl_pet_3);
        ImageView imgPet1 = helper.getView(R.id.img_pet_1);
        ImageView imgPet2 = helper.getView(R.id.img_pet_2);
        ImageView imgPet3 = helper.getView(R.id.img_pet_3);

        // Unused slots are made INVISIBLE rather than GONE so they keep their space and the
        // visible thumbnails stay in fixed positions. With 2 items, slots 1 and 2 show and slot 3
        // stays blank in place.
        if (items != null && items.size() > 0) {
            if (items.size() == 1) {
                rlPet1.setVisibility(View.VISIBLE);
                rlPet2.setVisibility(View.INVISIBLE);
                rlPet3.setVisibility(View.INVISIBLE);
            } else if (items.size() == 2) {
                rlPet1.setVisibility(View.VISIBLE);
                rlPet2.setVisibility(View.VISIBLE);
                rlPet3.setVisibility(View.INVISIBLE);
            } else if (items.size() > 2) {
                rlPet1.setVisibility(View.VISIBLE);
                rlPet2.setVisibility(View.VISIBLE);
                rlPet3.setVisibility(View.VISIBLE);
            }

            if (items.size() > 0) {
                PetInfo petInfo1 = items.get(0);
                // A null entry leaves that slot's listener, image and price as they were.
                if (petInfo1 != null) {
                    rlPet1.setOnClickListener(v -> openFirstPet(petInfo1, v));
                    ImageLoader.loadImage(context, petInfo1.getDefaultPictureUrl(), imgPet1, 0);
                    // A true isShowed flag shows "--" in place of a price. Otherwise the price
                    // gets "¥" in front, and a null sale price shows as "¥0.00"; a price of 1299
                    // becomes "¥1299.00".
                    if (petInfo1.isShowed()) {
                        helper.setText(R.id.txt_amount_1, "--");
                    } else {
                        helper.setText(R.id.txt_amount_1, "¥" + priceFormat.format(petInfo1.getSalePrice() == null ? 0 : petInfo1.getSalePrice().doubleValue()));
                    }
                }
            }

            // The second and third slots repeat the first slot's steps for index 1 and index 2.
            if (items.size() > 1) {
                PetInfo petInfo2 = items.get(1);
                if (petInfo2 != null) {
                    rlPet2.setOnClickListener(v -> openSecondPet(petInfo2, v));
                    ImageLoader.loadImage(context, petInfo2.getDefaultPictureUrl(), imgPet2, 0);
                    if (petInfo2.isShowed()) {
                        helper.setText(R.id.txt_amount_2, "--");
                    } else {
                        helper.setText(R.id.txt_amount_2, "¥" + priceFormat.format(petInfo2.getSalePrice() == null ? 0 : petInfo2.getSalePrice().doubleValue()));
                    }
                }
            }

            if (items.size() > 2) {
                PetInfo petInfo3 = items.get(2);
                if (petInfo3 != null) {
                    rlPet3.setOnClickListener(v -> openThirdPet(petInfo3, v));
                    ImageLoader.loadImage(context, petInfo3.getDefaultPictureUrl(), imgPet3, 0);
                    if (petInfo3.isShowed()) {
                        helper.setText(R.id.txt_amount_3, "--");
                    } else {
                        helper.setText(R.id.txt_amount_3, "¥" + priceFormat.format(petInfo3.getSalePrice() == null ? 0 : petInfo3.getSalePrice().doubleValue()));
                    }
                }
            }
        }
    }
}
