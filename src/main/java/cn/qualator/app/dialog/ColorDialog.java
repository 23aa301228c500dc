/*
 * Bottom sheet for picking a colour from the buyer attribute cache, shown as a three-column grid
 * with the saved position preselected. Taps only move the local selection. Only a confirm tap
 * writes the position back to the cache through UserManager and tells the listener. Closing the
 * sheet any other way leaves the saved position unchanged.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.ui.center.adapter.BuyerColorAdapter;

/**
 * 选择花色：列出买手属性缓存里的花色（首项“不限”），确认后把选中位置记回缓存
 */
public class ColorDialog {

    private Activity activity;
    private View view;
    private OnConfirmListener listener;
    private BuyerAttributeCache cache;
    private int selected;

    private ColorDialog(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_buyer_color, null);
        // With no stored cache a new one is used, and confirm will save it.
        cache = UserManager.getBuyerCache();
        if (cache == null) {
            cache = new BuyerAttributeCache();
        }
        selected = cache.getColorPosition();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        BuyerColorAdapter adapter = new BuyerColorAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(cache.getColorList());
        adapter.setSelectedPosition(selected);
        // Keeps selected in step with the highlighted cell, so confirm saves the last tap.
        adapter.setOnItemClickListener((a, v, position) -> {
            selected = position;
            adapter.setSelectedPosition(position);
        });
    }

    public static ColorDialog create(Activity activity) {
        return new ColorDialog(activity);
    }

    public ColorDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog build() {
        Dialog dialog = DialogBuilder.create(activity).setCancelable(true).setWidthRatio(1f)
                .setGravity(Gravity.BOTTOM).show(view);
        // Set here because the handler needs the local dialog it dismisses. The order is save,
        // dismiss, then notify, so the new position is already stored when the listener runs.
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            cache.setColorPosition(selected);
            UserManager.saveBuyerCache(cache);
            dialog.dismiss();
            listener.onConfirm(dialog);
        });
        return dialog;
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
