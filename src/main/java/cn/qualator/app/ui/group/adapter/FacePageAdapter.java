/*
 * Shows emoji faces in a list: for each EmojiFace row, convert writes its name into the label and
 * loads its face image from its URL into the row's image view.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.EmojiFace;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FacePageAdapter extends BaseQuickAdapter<EmojiFace, BaseViewHolder> {

    private Context context;

    /**
     * The context is kept so every bind can load images with it.
     */
    public FacePageAdapter(Context context) {
        super(R.layout.item_emoji_face, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiFace item) {
        ImageView img = helper.getView(R.id.img);
        helper.setText(R.id.txt_name, item.getName());
        ImageLoader.loadImageWithOption(context, true, item.getFaceUrl(), img, 0);
    }
}
