/*
 * Bottom sheet listing the followed users given at creation, for picking one to share with. The
 * constructor builds the RecyclerView and its adapter with that list. createDialog opens the sheet
 * full width, cancelable by the back key and by an outside touch, and wires cancel and item taps.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择关注的用户（分享给好友）
 */
public class ShareUserDialog {

    private final Activity activity;
    private final View rootView;
    private final UserAdapter adapter;
    private Dialog dialog;
    private OnUserSelectListener listener;

    private ShareUserDialog(Activity activity, List<Attention> attentions) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_user, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The user list can only be supplied here; no method replaces or extends it later.
        adapter = new UserAdapter(attentions);
        recyclerView.setAdapter(adapter);
    }

    public static ShareUserDialog create(Activity activity, List<Attention> attentions) {
        return new ShareUserDialog(activity, attentions);
    }

    public ShareUserDialog setListener(OnUserSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Despite its name, createDialog also shows the sheet and stores it in the field the click
     * handlers read.
     */
    public Dialog createDialog() {
        dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());
        adapter.setOnItemClickListener((a, view, position) -> {
            // A selection reports the tapped user together with the still-showing dialog, then
            // closes it. setListener must be called before then, because the listener is used
            // without a null check.
            listener.onUserSelected(dialog, adapter.getItem(position));
            dialog.dismiss();
        });
        return dialog;
    }

    public interface OnUserSelectListener {
        void onUserSelected(Dialog dialog, Attention attention);
    }

    private class UserAdapter extends BaseQuickAdapter<Attention, BaseViewHolder> {

        UserAdapter(List<Attention> data) {
            super(R.layout.item_share_user, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Attention item) {
            // Each row shows the nickname and loads the avatar into its image view, with the
            // default avatar drawable passed to the loader.
            helper.setText(R.id.txt_name, item.getNickname());
            ImageLoader.loadImage(activity, item.getAvatar(), (ImageView) helper.getView(R.id.img_avatar), R.drawable.icon_default_avatar);
        }
    }
}
