/*
 * Binds plain strings into rows: each string becomes the title, and the count field always shows
 * the fixed text "暂无" whatever the item is.
 */
package cn.qualator.app.ui.group.adapter;

import cn.qualator.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FindPetFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_title, item);
        helper.setText(R.id.txt_count, "暂无");
    }

    protected FindPetFileAdapter() {
        super(0);
    }
}
