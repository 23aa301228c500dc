/*
 * Binds knowledge posts with a title, a description, an optional picture grid and four action
 * areas whose taps go to the host's child-click listener. Picture layout is delegated to one
 * ImageGridHelper that is created in the constructor and shared by every row.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Knowledge;
import cn.qualator.app.utils.picture.ImageGridHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class KnowledgeAdapter extends BaseQuickAdapter<Knowledge, BaseViewHolder> {

    private Context context;
    private ImageGridHelper photoGridHelper;

    public KnowledgeAdapter(Context mContext) {
        super(R.layout.item_knowledge, null);
        this.context = mContext;
        this.photoGridHelper = new ImageGridHelper(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, Knowledge item) {
        helper.setText(R.id.txt_title,item.getTitle());
        helper.setText(R.id.txt_content,item.getDesc());
        RelativeLayout rl_pic=((RelativeLayout)helper.getView(R.id.rl_pic));
        // The picture container is hidden for a null or empty photo list, but bindPictures is
        // still called with that same list.
        rl_pic.setVisibility(item.getPhotos()!=null&& item.getPhotos().size()>0?View.VISIBLE:View.GONE);
        photoGridHelper.bindPictures(helper, item.getPhotos());
        helper.addOnClickListener(R.id.txt_collect);
        helper.addOnClickListener(R.id.rl_share);
        helper.addOnClickListener(R.id.rl_praise);
        helper.addOnClickListener(R.id.rl_message);
    }
}
