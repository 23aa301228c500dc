/*
 * Binds account rows for a RecyclerView. A row whose account has a non-positive user id and sits
 * in the last position becomes an add-account entry. Every other row shows the account's name, its
 * avatar and a select icon. That icon depends on two values set from outside, the current user id
 * and a mode. Both setters rebind every row, so the icons refresh as soon as either changes.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserAccount;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AccountListAdapter extends BaseQuickAdapter<UserAccount, BaseViewHolder> {

    private Context context;
    private int mode;
    private int currentUserId;

    public AccountListAdapter(Context context) {
        super(R.layout.item_account_list, null);
        this.context = context;
    }

    public void setCurrentUserId(int id) {
        this.currentUserId = id;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, UserAccount account) {
        ImageView imgHeader = holder.getView(R.id.img_header);
        ImageView imgSelect = holder.getView(R.id.img_select);

        // Both tests must hold. A non-positive id anywhere else is drawn as an ordinary account,
        // and a real account in the last slot is not replaced.
        if (holder.getLayoutPosition() == getItemCount() - 1 && account.getUser_id() <= 0) {
            holder.setText(R.id.txt_name, "添加或注册新账号");
            imgHeader.setImageResource(R.drawable.icon_add_account);
            imgSelect.setVisibility(View.GONE);
            holder.addOnClickListener(R.id.rl_body);
        } else {
            holder.setText(R.id.txt_name, account.getUsername());
            ImageLoader.load(context, account.getAvatar(), imgHeader, R.drawable.icon_default_avatar);
            imgSelect.setVisibility(View.VISIBLE);
            // The current user's icon is made unclickable, so it raises no child click. Other rows
            // register img_select with the adapter; mode 0 picks one icon and any other mode picks
            // another.
            if (account.getUser_id() == currentUserId) {
                imgSelect.setImageResource(R.drawable.icon_hook);
                imgSelect.setOnClickListener(null);
                imgSelect.setClickable(false);
            } else if (mode == 0) {
                imgSelect.setImageResource(R.drawable.icon_unhook);
                holder.addOnClickListener(R.id.img_select);
            } else {
                imgSelect.setImageResource(R.drawable.icon_cancel_grey);
                holder.addOnClickListener(R.id.img_select);
            }
        }
    }
}
