/*
 * Shows a centered dialog of growth-value rules: total value, intro text, tips and a RecyclerView
 * of detail lines. show inflates the layout, fills it from the detail object when there is one,
 * and opens it through DialogBuilder. It then wires the confirm button, which closes the dialog
 * and calls the optional confirm listener.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GrowingDetail;
import cn.qualator.app.model.bean.GrowingDetailCategory;
import cn.qualator.app.ui.mine.adapter.GrowingDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长值规则说明弹窗：总成长值、说明与各类明细；确认进入特权页。detail 可为 null（明细未到）
 */
public class RuleDialogBuilder {
    private final Activity activity;
    private final GrowingDetail detail;
    private View.OnClickListener confirmListener;

    private RuleDialogBuilder(Activity activity, GrowingDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    public static RuleDialogBuilder create(Activity activity, GrowingDetail detail) {
        return new RuleDialogBuilder(activity, detail);
    }

    public RuleDialogBuilder setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public Dialog show() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_growing_rule, null);
        GrowingDetailAdapter adapter = new GrowingDetailAdapter(activity);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // With a null detail the text views keep their layout defaults and the adapter stays
        // empty; the dialog still opens.
        if (detail != null) {
            ((TextView) root.findViewById(R.id.txt_total)).setText(FormatUtils.formatNumber(detail.getTotalGpetValue()));
            ((TextView) root.findViewById(R.id.txt_desc)).setText(detail.getGpetValueIntro());
            ((TextView) root.findViewById(R.id.txt_tips)).setText(detail.getTipsText());
            // Every category's details are flattened into one list in category order. Null
            // categories and categories with null details are skipped, so categories holding 2,
            // null and 1 details give 3 rows.
            List<GrowingDetailCategory.GrowingDone> lines = new ArrayList<>();
            if (detail.getCategoryDetail() != null) {
                for (GrowingDetailCategory category : detail.getCategoryDetail()) {
                    if (category != null && category.getDetails() != null) {
                        lines.addAll(category.getDetails());
                    }
                }
            }
            adapter.setNewData(lines);
        }
        final Dialog dialog = DialogBuilder.create(activity)
                .setGravity(Gravity.CENTER)
                .setWidthRatio(0.8f)
                .show(root);
        // Dismissing before calling the listener means the listener runs with the dialog already
        // closed. It receives the confirm button as its view.
        root.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        return dialog;
    }
}
