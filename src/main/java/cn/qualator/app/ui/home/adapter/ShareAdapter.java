/*
 * Shows share-panel actions as labelled icons, each cell one fifth of the screen wide. Each item
 * string is both the label shown and the key that picks its icon.
 */
package cn.qualator.app.ui.home.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.qualator.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int itemWidth;

    public ShareAdapter(Context context) {
        super(R.layout.item_share, null);
        this.context = context;
        // The cell width is computed once, when the adapter is built. On a 1080px-wide screen it
        // is Math.round(216.0) = 216px, and later screen changes do not update it.
        itemWidth = Math.round(AppUtils.getScreenWidth(context) / 5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        RelativeLayout layoutBody = helper.getView(R.id.layout_body);
        // Each bind builds new params that replace those from the XML layout, with the width fixed
        // and the height left to wrap.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = itemWidth;
        layoutBody.setLayoutParams(layoutParams);
        helper.setText(R.id.txt_name, item);

        int res = getRes(item);
        // An unknown label resolves to 0 and returns early, so the ImageView keeps whatever image
        // it already had.
        if (res == 0) {
            return;
        }
        img.setImageResource(res);
    }

    /**
     * Matching is exact string equality against the six labels; a null name falls through to 0.
     */
    private int getRes(String name) {
        if ("编辑资料".equals(name)) {
            return R.drawable.icon_share_edit;
        } else if ("编辑店铺".equals(name)) {
            return R.drawable.icon_share_edit_shop;
        } else if ("删除".equals(name)) {
            return R.drawable.icon_share_delete_2;
        } else if ("举报".equals(name)) {
            return R.drawable.icon_share_report_2;
        } else if ("海报分享".equals(name)) {
            return R.drawable.icon_share_poster_2;
        } else if ("复制链接".equals(name)) {
            return R.drawable.icon_share_link_2;
        } else {
            return 0;
        }
    }
}
