/*
 * Lists followed users for sharing. Each row shows the merchant name when the user has a merchant
 * record with a positive id, otherwise the nickname, and the avatar is loaded with the default
 * avatar drawable passed to the loader. The share button's tap goes to the base adapter's child
 * click listener.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShareUserAdapter extends BaseQuickAdapter<Attention,BaseViewHolder> {

    private Context context;

    public ShareUserAdapter(Context context){
        super(R.layout.item_share_attention_user,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Attention item) {
        MerchantInfo merchantInfo = item.getMerchant_info();

        holder.setText(R.id.txt_name,merchantInfo != null && merchantInfo.getId() > 0 ? merchantInfo
                .getMerchant_name() : item.getNickname());

        GlideUtils.loadImageSimple(context,item.getAvatar(),
                (ImageView) holder.getView(R.id.img_head),R.drawable.icon_default_avatar);

        holder.addOnClickListener(R.id.txt_share);
    }
}
