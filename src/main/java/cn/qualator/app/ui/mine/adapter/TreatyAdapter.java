/*
 * Lists ProtocolInfo items, each showing its title and its image, and its rows register no child
 * clicks.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TreatyAdapter extends BaseQuickAdapter<ProtocolInfo,BaseViewHolder> {

    private Context context;

    public TreatyAdapter(Context context){
        super(R.layout.item_treaty,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProtocolInfo item) {
        holder.setText(R.id.txt_title,item.getTitle());
        // 0 is passed where the avatar adapters pass a default drawable.
        GlideUtils.loadImageSimple(context,
                item.getImage(),
                (ImageView) holder.getView(R.id.img),
                0);
    }
}
