/*
 * A String-item adapter built with layout id 0 whose convert binds nothing; the protected
 * constructor limits creation to subclasses and same-package code.
 */
package cn.qualator.app.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PetCommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    protected PetCommentImgAdapter() {
        super(0);
    }
}
