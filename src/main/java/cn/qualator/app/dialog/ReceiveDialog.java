/*
 * Builds a centered dialog listing daily point tasks, one inflated row per task with name, remark,
 * progress and state. create stores the activity and task list, the setters chain, and show builds
 * the rows, opens the dialog through DialogBuilder and wires the close icon. A row tap reports the
 * task's reward count and reward id to the listener only when that task is completed.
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
import cn.qualator.app.model.bean.SignDailyTask;

import java.util.List;

/**
 * 每日积分任务弹窗：每个任务一行（名称、说明、进度、是否完成）；点已完成的任务回调领取
 */
public class ReceiveDialog {
    private final Activity activity;
    private final List<SignDailyTask> tasks;
    private OnReceiveListener listener;
    private int userId;

    private ReceiveDialog(Activity activity, List<SignDailyTask> tasks) {
        this.activity = activity;
        this.tasks = tasks;
    }

    public static ReceiveDialog create(Activity activity, List<SignDailyTask> tasks) {
        return new ReceiveDialog(activity, tasks);
    }

    public ReceiveDialog setOnReceiveListener(OnReceiveListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 任务所属的用户
     */
    public ReceiveDialog setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public Dialog show() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_receive, null);
        LinearLayout list = root.findViewById(R.id.ll_content);
        // A null task list opens the dialog with no rows, the same as an empty list.
        if (tasks != null) {
            for (final SignDailyTask task : tasks) {
                // Rows are inflated against the list so they take its layout params, but they are
                // attached only by addView below. Progress reads as total over limit, so 2 and 5
                // show as "2/5".
                View row = LayoutInflater.from(activity).inflate(R.layout.item_receive_task, list, false);
                ((TextView) row.findViewById(R.id.txt_name)).setText(task.getSceneName());
                ((TextView) row.findViewById(R.id.txt_desc)).setText(task.getRemark());
                ((TextView) row.findViewById(R.id.txt_num)).setText(task.getTotalRewardNumber() + "/" + task.getLimitRewardNumber());
                ((TextView) row.findViewById(R.id.txt_state)).setText(task.isCompleted() ? "已完成" : "未完成");
                // Completion is read at tap time from the same task object, so incomplete rows
                // ignore taps. With no listener every tap does nothing, and a claim leaves the
                // dialog open.
                row.setOnClickListener(v -> {
                    if (task.isCompleted() && listener != null) {
                        listener.onReceive(task.getTotalRewardNumber(), task.getPointRewardId());
                    }
                });
                list.addView(row);
            }
        }
        final Dialog dialog = DialogBuilder.create(activity)
                .setGravity(Gravity.CENTER)
                .setWidthRatio(0.8f)
                .show(root);
        root.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    public interface OnReceiveListener {
        /**
         * days 为任务已完成次数，taskVersion 为任务的积分奖励 id
         */
        void onReceive(int days, int taskVersion);
    }
}
