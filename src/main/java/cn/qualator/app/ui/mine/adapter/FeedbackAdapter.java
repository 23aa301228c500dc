/*
 * Lists Feedback categories as rows that show only each category name; the base adapter starts
 * with a null list and is filled later through its data methods.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Feedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FeedbackAdapter extends BaseQuickAdapter<Feedback, BaseViewHolder> {

    private Context context;

    public FeedbackAdapter(Context context) {
        super(R.layout.item_feedback, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Feedback item) {
        helper.setText(R.id.txt_name, item.getCategoryName());
    }
}
