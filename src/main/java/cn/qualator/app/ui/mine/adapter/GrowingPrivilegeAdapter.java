/*
 * Binds grade privileges to rows showing an icon, a name and an intro. A marked substring of the
 * intro can be highlighted in a colour sent with the item.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GrowingGradePrivilege;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.view.text.view.TagTextView;

public class GrowingPrivilegeAdapter extends BaseQuickAdapter<GrowingGradePrivilege, BaseViewHolder> {
    private Context context;

    public GrowingPrivilegeAdapter(Context context) {
        super(R.layout.item_growing_privilege, null);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowingGradePrivilege item) {
        ImageLoader.loadImage(context, item.getIconUrl(), helper.getView(R.id.img_privilege), 0);

        helper.setText(R.id.txt_privilege_name, item.getIconName());

        TagTextView tvTag = helper.getView(R.id.txt_privilege_desc);
        tvTag.setText(item.getIconIntro());

        // Highlighting needs both the mark text and the colour. The colour string goes through
        // Color.parseColor, which accepts forms such as #RRGGBB. Text is set first so the span
        // applies to the current intro.
        if (!TextUtils.isEmpty(item.getMarkText()) && !TextUtils.isEmpty(item.getMarkColor())) {
            tvTag.setSpecificTextColor(Color.parseColor(item.getMarkColor()),
                    String.valueOf(item.getMarkText()), true, false,  PrivilegeTagStyle.INSTANCE);
        }
    }
}
