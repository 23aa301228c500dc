/*
 * A BaseViewHolder subclass whose protected constructor passes a null item view to its superclass.
 */
package cn.qualator.app.utils.picture;

import com.chad.library.adapter.base.BaseViewHolder;

public class ViewHolder extends BaseViewHolder {

    protected ViewHolder() {
        super(null);
    }

}
