/*
 * Binds user and merchant search results: avatar, display name, location line, rating, trade,
 * praise and follower counts, and a verification badge. Merchants with a positive merchant id show
 * their shop name and shop address; other users show their nickname and region. The badge style
 * comes from one adapter-wide verifiedType, so every row shows the same badge.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.SearchMerchant;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class SearchMerchantAdapter extends BaseQuickAdapter<SearchMerchant, BaseViewHolder> {

    private Context context;
    /**
     * Set by setVerifiedType; any value other than 1 or 2, including the default 0, hides the
     * badge.
     */
    private int verifiedType; // 1=个人认证 2=商家认证

    public SearchMerchantAdapter(Context context) {
        super(R.layout.item_search_merchant, null);
        this.context = context;
    }

    /**
     * Only stores the value; rows already on screen keep their old badge until they are bound
     * again.
     */
    public void setVerifiedType(int verifiedType) {
        this.verifiedType = verifiedType;
    }

    private void setVerifiedBadge(RoundTextView tv) {
        if (verifiedType == 1) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("个人认证");
            tv.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
        } else if (verifiedType == 2) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("商家认证");
            tv.setStrokeColor(ContextCompat.getColor(context, R.color.color_A39A65));
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_A39A65));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchMerchant item) {
        GlideUtils.loadImageSimple(context, item.getAvatar(), holder.getView(R.id.img_head), 0);
        MerchantInfo merchantInfo = item.getMerchant_info();
        if (merchantInfo != null && merchantInfo.getId() > 0) {
            holder.setText(R.id.txt_name, merchantInfo.getMerchant_name());
            MerchantInfo.MerchantAddress address = merchantInfo.getAddress_info();
            if (address != null) {
                // A city name containing 区 is replaced by the province name, and the area name
                // always follows after a space.
                holder.setText(R.id.txt_address, (address.city_name.contains("区")
                        ? address.province_name : address.city_name) + " " + address.area_name);
            } else {
                holder.setText(R.id.txt_address, "");
            }
        } else {
            holder.setText(R.id.txt_name, item.getNickname());
            String address = item.getRegion();

            // For non-merchants the segment 市辖区 is cut out of the region, so "上海市市辖区浦东新区" becomes
            // "上海市浦东新区".
            if (!TextUtils.isEmpty(item.getRegion()) && item.getRegion().contains("市辖区")) {
                address = item.getRegion().replace("市辖区", "");
            }
            holder.setText(R.id.txt_address, address);
        }
        holder.setText(R.id.txt_index, item.getStarts());
        holder.setText(R.id.txt_trade_num, item.getSold_product_num() + "笔交易");
        holder.setText(R.id.txt_praise_num, item.getComments_num() + "条好评");
        holder.setText(R.id.txt_subscribe_num, item.getCollected_num() + "人关注");
        setVerifiedBadge(holder.getView(R.id.txt_merchant_verified));
    }
}
