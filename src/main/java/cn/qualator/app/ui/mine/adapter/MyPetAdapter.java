/*
 * Binds pet records into item_my_pet rows: GlideUtils loads the avatar, the name is shortened for
 * display, and the category name becomes the description.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyPetAdapter extends BaseQuickAdapter<PetFile, BaseViewHolder> {

    private Context context;

    public MyPetAdapter(Context context) {
        super(R.layout.item_my_pet, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetFile item) {
        GlideUtils.loadImageSimple(context, item.getAvatar(), (ImageView) helper.getView(R.id.img_pet), 0);

        String petName = item.getName();
        // Names longer than four characters keep their first four and gain an ellipsis, so
        // "Biscuit" becomes "Bisc...", while "Milo" stays whole.
        if (petName.length() > 4) {
            petName = petName.substring(0, 4) + "...";
        }

        helper.setText(R.id.txt_pet_name, petName);

        PetFile.PetCategory category = item.getCategory();
        // Without a category, txt_pet_desc is cleared, so a recycled row does not keep the previous
        // pet's description.
        if (category != null) {
            helper.setText(R.id.txt_pet_desc, category.name);
        } else {
            helper.setText(R.id.txt_pet_desc, "");
        }
    }
}
