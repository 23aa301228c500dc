/*
 * Bottom sheet listing the grade entries from the buyer attribute cache in a vertical list, with
 * the saved grade position preselected. Taps change only the local selection. Confirm writes the
 * selection to the cache, saves the cache through UserManager, dismisses and then notifies the
 * listener. Closing the sheet any other way keeps the position saved before.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.ui.center.adapter.BuyerGradeAdapter;

/**
 * 选择品级：列出买手属性缓存里的品级，确认后把选中位置记回缓存
 */
public class GradeDialog {

    private Activity activity;
    private View view;
    private Dialog dialog;
    private OnConfirmListener listener;
    private BuyerAttributeCache cache;
    private int selected;

    private GradeDialog(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_buyer_grade, null);
        // A missing stored cache is replaced by a new one, and confirm will then save it.
        cache = UserManager.getBuyerCache();
        if (cache == null) {
            cache = new BuyerAttributeCache();
        }
        selected = cache.getGradePosition();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BuyerGradeAdapter adapter = new BuyerGradeAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(cache.getGradeList());
        adapter.setSelectedPosition(selected);
        // Tracks the last tapped row so confirm stores that position.
        adapter.setOnItemClickListener((a, v, position) -> {
            selected = position;
            adapter.setSelectedPosition(position);
        });
    }

    public static GradeDialog create(Activity activity) {
        return new GradeDialog(activity);
    }

    public GradeDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(activity).setCancelable(true).setWidthRatio(1f)
                .setGravity(Gravity.BOTTOM).show(view);
        // Wired after show() because the handler dismisses the dialog field set just above. Saving
        // happens before the listener runs, so the cache already holds the new position when it is
        // called.
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            cache.setGradePosition(selected);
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
