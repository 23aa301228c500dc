/*
 * Binds handbook entries as cards grouped by category, joining consecutive entries of the same
 * category into one rounded block. For each row it compares the item with the previous and next
 * items in getData(). The first row of a category shows the category title, a 46 dp top margin, 20
 * dp top padding and rounded top corners, while later rows hide the title and join flush with
 * square tops. Bottom corners round only when the next item belongs to another category or the row
 * is last. Taps on rl_item are reported through the base adapter's child click listener.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.HandbookInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

import java.util.List;

public class ManualAdapter extends BaseQuickAdapter<HandbookInfo, BaseViewHolder> {

    private Context context;

    public ManualAdapter(Context context) {
        super(R.layout.item_manual,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HandbookInfo item) {

        TextView titleView = helper.getView(R.id.txt_title);
        RoundRelativeLayout contentLayout = helper.getView(R.id.rl_content);

        titleView.setText(item.getCategoryName());

        helper.setText(R.id.txt_content,item.getTitle());

        // A colorType of 0 gives a white card; any other value gives color_F0F2F9.
        if(item.getColorType() == 0) {
            contentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
        }
        else{
            contentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_F0F2F9));
        }

        // These params are changed in place and reassigned at the end, after the branches below
        // have set topMargin.
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();

        // Row 0 always starts a category block, so it skips the previous-item lookup that the
        // other branch needs.
        if(helper.getLayoutPosition() == 0){

            titleView.setVisibility(View.VISIBLE);

            contentLayout.setPadding(AppUtils.dp2px(this.context,14f),AppUtils.dp2px(this.context,20f),AppUtils.dp2px(this.context,14f),0);

            contentLayout.setRadiusTop(AppUtils.dp2px(this.context, 4f));

            contentParams.topMargin = AppUtils.dp2px(this.context,46f);

            List<HandbookInfo> handbooks = getData();

            // e.g. with 3 items, row 2 has no next item and gets rounded bottom corners.
            if ((helper.getLayoutPosition() + 1) >= handbooks.size()) {
                contentLayout.setRadiusBottom(AppUtils.dp2px(this.context, 4f));
            }
            else {

                HandbookInfo childItem = handbooks.get(helper.getLayoutPosition() + 1);

                if (childItem != null) {
                    if (!item.getCategoryName().equals(childItem.getCategoryName())) {
                        contentLayout.setRadiusBottom(AppUtils.dp2px(this.context, 4f));
                    } else {
                        contentLayout.setRadiusBottom(AppUtils.dp2px(this.context, 0f));
                    }
                }
            }
        }
        else{
            // The position is at least 1 here, so position - 1 is a valid index.
            List<HandbookInfo> handbooks = getData();

            HandbookInfo preItem = handbooks.get(helper.getLayoutPosition() - 1);

            if(preItem != null){
                // A row in the same category as the row above continues that block, so its title
                // is hidden and its top is flush and square.
                if(preItem.getCategoryName().equals(item.getCategoryName())){

                    contentParams.topMargin = AppUtils.dp2px(this.context,0f);

                    titleView.setVisibility(View.GONE);

                    contentLayout.setPadding(AppUtils.dp2px(this.context,14f),0,AppUtils.dp2px(this.context,14f),0);

                    contentLayout.setRadiusTop(AppUtils.dp2px(this.context, 0f));
                }
                else {

                    contentParams.topMargin = AppUtils.dp2px(this.context,46f);

                    titleView.setVisibility(View.VISIBLE);

                    contentLayout.setPadding(AppUtils.dp2px(this.context,14f),AppUtils.dp2px(this.context,20f),AppUtils.dp2px(this.context,14f),0);

                    contentLayout.setRadiusTop(AppUtils.dp2px(this.context, 4f));
                }
            }

            // The same bottom-corner rule as for row 0: round when this row ends its category
            // block, square when the next row continues it.
            if ((helper.getLayoutPosition() + 1) >= handbooks.size()) {
                contentLayout.setRadiusBottom(AppUtils.dp2px(this.context, 4f));
            }
            else {

                HandbookInfo childItem = handbooks.get(helper.getLayoutPosition() + 1);

                if (childItem != null) {
                    if (!item.getCategoryName().equals(childItem.getCategoryName())) {
                        contentLayout.setRadiusBottom(AppUtils.dp2px(this.context, 4f));
                    } else {
                        contentLayout.setRadiusBottom(AppUtils.dp2px(this.context, 0f));
                    }
                }
            }
        }

        contentLayout.setLayoutParams(contentParams);

        // Registers rl_item so its taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.rl_item);
    }
}
