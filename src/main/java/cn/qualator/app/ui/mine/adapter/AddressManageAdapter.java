/*
 * Fills each address row with the contact name, phone, full address and a default badge. It
 * registers the whole row and the edit button as child click targets, so the host's child-click
 * listener can tell the two taps apart.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddressManageAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {
    private Context context;

    public AddressManageAdapter(Context context) {
        super(R.layout.item_address_manage, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        // Names longer than 9 characters are cut to their first 9 plus "...". For example, a
        // 12-character name shows 9 characters and the dots. Empty or short names pass through
        // unchanged.
        helper.setText(R.id.txt_name, !TextUtils.isEmpty(item.getContact()) && item.getContact().length() > 9 ?
                item.getContact().substring(0, 9) + "..." : item.getContact());
        helper.setText(R.id.txt_phone, item.getMobile());
        // Province, city, area and detail are joined directly, with no separator between them.
        helper.setText(R.id.txt_address, item.getProvince_name() + item.getCity_name() + item.getArea_name()+item.getDetail_address());
        // The badge is set both ways because a recycled row may still show the previous item's
        // state.
        if (item.isIs_default()) {
            helper.setVisible(R.id.txt_default, true);
        } else {
            helper.setVisible(R.id.txt_default, false);
        }
        helper.addOnClickListener(R.id.ll_layout);
        helper.addOnClickListener(R.id.txt_edit_address);
    }
}
