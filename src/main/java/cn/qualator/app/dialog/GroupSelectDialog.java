/*
 * Centred dialog listing expand-coupon groups, one inflated row per group showing its group text
 * and ratio text. The back key and outside taps cannot close it, and a row tap does not dismiss
 * it, so the caller has to close the returned or passed dialog. The rows are built inside show(),
 * after the dialog is displayed.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ExpandCouponGroup;

import java.util.List;

/**
 * 选择膨胀档位：每档一行（邀请人数、膨胀说明）；点一档交给监听，弹窗由页面在服务端接受后关闭
 */
public class GroupSelectDialog {
    private final Activity activity;
    private final List<ExpandCouponGroup> groups;
    private OnGroupSelectedListener listener;

    private GroupSelectDialog(Activity activity, List<ExpandCouponGroup> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    public static GroupSelectDialog builder(Activity activity, List<ExpandCouponGroup> groups) {
        return new GroupSelectDialog(activity, groups);
    }

    public GroupSelectDialog setOnGroupSelectedListener(OnGroupSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_group_select, null);
        LinearLayout list = root.findViewById(R.id.ll_content);
        final Dialog dialog = DialogBuilder.create(activity)
                .setGravity(Gravity.CENTER)
                .setWidthRatio(0.85f)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show(root);
        // A null list leaves the content area empty.
        if (groups != null) {
            for (final ExpandCouponGroup group : groups) {
                // Inflated with the container as parent but not attached, so the row gets the
                // container's layout params. addView below attaches it.
                View row = LayoutInflater.from(activity).inflate(R.layout.item_group_select, list, false);
                ((TextView) row.findViewById(R.id.txt_name)).setText(group.getGroupText());
                ((TextView) row.findViewById(R.id.txt_desc)).setText(group.getRatioText());
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        // Passes the group id separately along with the whole group. With no
                        // listener the tap does nothing.
                        listener.onGroupSelected(dialog, group.getGroupId(), group);
                    }
                });
                list.addView(row);
            }
        }
        return dialog;
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(Dialog dialog, int groupId, ExpandCouponGroup group);
    }
}
