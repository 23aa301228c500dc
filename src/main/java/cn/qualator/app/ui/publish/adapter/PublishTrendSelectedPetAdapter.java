/*
 * Lists the pets chosen for a post, showing each pet's description and category name in an
 * item_pubish_trend_selected_pet row.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductPet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PublishTrendSelectedPetAdapter extends BaseQuickAdapter<ProductPet, BaseViewHolder> {
    private Context context;

    public PublishTrendSelectedPetAdapter(Context context) {
        super(R.layout.item_pubish_trend_selected_pet, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductPet item) {
        ProductPet.PetCategory category = item.getCategory();
        // Descriptions longer than 9 characters are cut to their first 9 and followed by "...";
        // empty or null ones are passed through unchanged.
        helper.setText(R.id.txt_pet_name, !TextUtils.isEmpty(item.getDesc()) && item.getDesc().length() > 9 ? item.getDesc().substring(0, 9) + "..." : item.getDesc());
        if (category != null) {
            helper.setText(R.id.txt_pet_type, category.name);
        } else {
            // A missing category clears the type text, so a recycled row does not keep the
            // previous pet's category.
            helper.setText(R.id.txt_pet_type, "");
        }

    }



}
