/*
 * Bottom sheet for sharing to a followed user, with a search box, a pull-to-refresh list and a
 * cancel button. The caller attaches the refresh and load-more listener and feeds pages through
 * setData and addData. showDialog opens the sheet and wires search, item taps and cancel. A search
 * only reports the trimmed keyword, and the caller must reload the data; tapping a user hands it
 * to the listener and closes the sheet.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 分享给好友: the users one follows, searched by nickname and paged by the caller; a tap shares to
 * that user.
 */
public class ShareToFriendDialog {

    public interface OnShareFriendListener {
        void onSearch(String keyword);

        void onShareToUser(Dialog dialog, Attention attention);
    }

    private final Activity activity;
    private final View rootView;
    private final EditText editSearch;
    private final SmartRefreshLayout refreshLayout;
    /**
     * The adapter starts with no data, so rows appear only after setData or addData is called.
     */
    private final FriendAdapter adapter = new FriendAdapter();
    private OnShareFriendListener listener;
    private Dialog dialog;

    private ShareToFriendDialog(Activity activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_to_friend, null);
        editSearch = rootView.findViewById(R.id.edit_search);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    public static ShareToFriendDialog create(Activity activity) {
        return new ShareToFriendDialog(activity);
    }

    /**
     * Refresh and load-more go straight to the SmartRefreshLayout. The caller does the fetching
     * and can read getKeyword for the current search text.
     */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    public void setOnShareFriendListener(OnShareFriendListener listener) {
        this.listener = listener;
    }

    public String getKeyword() {
        return editSearch.getText().toString().trim();
    }

    /**
     * setData replaces the whole list, as for a new search or a refresh. addData appends a page
     * and skips a null one.
     */
    public void setData(List<Attention> attentions) {
        adapter.setNewData(attentions);
    }

    public void addData(List<Attention> attentions) {
        if (attentions != null) adapter.addData(attentions);
    }

    public Dialog showDialog() {
        dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        // Only the keyboard's search action triggers a search, and returning true consumes it. Any
        // other action, or a missing listener, returns false so the default handling runs.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                listener.onSearch(getKeyword());
                return true;
            }
            return false;
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            // The listener is called before dismiss, so it gets the dialog still showing. With no
            // listener the tap just closes the sheet.
            if (listener != null) listener.onShareToUser(dialog, adapter.getItem(position));
            dialog.dismiss();
        });
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    private class FriendAdapter extends BaseQuickAdapter<Attention, BaseViewHolder> {

        FriendAdapter() {
            super(R.layout.item_share_user, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Attention item) {
            helper.setText(R.id.txt_name, item.getNickname());
            ImageLoader.loadImage(activity, item.getAvatar(), (ImageView) helper.getView(R.id.img_avatar), R.drawable.icon_default_avatar);
        }
    }
}
