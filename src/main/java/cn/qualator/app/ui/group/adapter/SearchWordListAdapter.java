/*
 * Shows one title per search word, adding a "# " prefix only when the word is a topic and showing
 * other words as they are.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GroupSearchWord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchWordListAdapter extends BaseQuickAdapter<GroupSearchWord, BaseViewHolder> {

    private Context context;

    public SearchWordListAdapter(Context context) {
        super(R.layout.item_search_word_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupSearchWord searchWord) {
        holder.setText(R.id.txt_title, searchWord.isTopic() ? "# " + searchWord.getName() : searchWord.getName());
    }

}
