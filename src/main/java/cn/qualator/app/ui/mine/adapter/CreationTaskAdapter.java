/*
 * Binds creator-task rows: the experience points on offer, a task label and progress count chosen
 * by task type, and a state button chosen by button type. Task types run 1 to 4 and button types 1
 * to 3, with button type 1 meaning not yet done. Values outside those ranges leave the matching
 * views as the recycled row had them. Taps on the label and on the button go to the adapter's
 * child-click listener.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CreatorTask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class CreationTaskAdapter extends BaseQuickAdapter<CreatorTask, BaseViewHolder> {

    private Context context;

    public CreationTaskAdapter(Context context) {
        super(R.layout.item_creation_task, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreatorTask item) {
        // A missing point value is formatted as 0, so the row still shows a "+… 经验" line.
        holder.setText(R.id.txt_task_point, "+" + FormatUtils.formatNumber(item.getPoint() == null ? 0.0 : item.getPoint().floatValue()) + " 经验");

        RoundTextView txtTaskState = holder.getView(R.id.txt_task_state);
        // 任务类型 1 参与话题 发布你的第一条内容 2 持续参与话题发布 3 分享我的自制视频稿至站外 4 关注官方账号
        if (item.getTaskType() == 1) {
            holder.setText(R.id.txt_task, "参与话题发布你的第一条内容");
            // 按钮类型 1 未完成 2 领取 3 已完成
            if (item.getButtonType() != 1) {
                holder.setText(R.id.txt_task_num, "投稿 1/1");
            } else {
                holder.setText(R.id.txt_task_num, "投稿 0/1");
            }
        } else if (item.getTaskType() == 2) {
            holder.setText(R.id.txt_task, "持续参与话题发布获得经验");
            if (item.getButtonType() != 1) {
                holder.setText(R.id.txt_task_num, "投稿 1/1");
            } else {
                holder.setText(R.id.txt_task_num, "投稿 0/1");
            }
        } else if (item.getTaskType() == 3) {
            holder.setText(R.id.txt_task, "分享我的自制视频稿至站外");
            if (item.getButtonType() == 1) {
                holder.setText(R.id.txt_task_num, "分享 0/1");
            } else {
                holder.setText(R.id.txt_task_num, "分享 1/1");
            }
        } else if (item.getTaskType() == 4) {
            holder.setText(R.id.txt_task, "关注“爪爪乐园”官方账号");
            if (item.getButtonType() == 1) {
                holder.setText(R.id.txt_task_num, "关注 0/1");
            } else {
                holder.setText(R.id.txt_task_num, "关注 1/1");
            }
        }

        // 按钮类型 1 未完成 2 领取 3 已完成
        // 任务类型 1 参与话题 发布你的第一条内容 2 持续参与话题发布 3 分享我的自制视频稿至站外 4 关注官方账号
        if (item.getButtonType() == 1) {
            if (item.getTaskType() == 1 || item.getTaskType() == 4) {
                txtTaskState.setText("未完成");
                txtTaskState.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                txtTaskState.setStrokeColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
                txtTaskState.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
            } else if (item.getTaskType() == 2) {
                txtTaskState.setText("去发布");
                txtTaskState.setBackgroundResource(R.drawable.btn_shape);
                // Filled states set a transparent stroke, so an outline from an earlier outlined
                // bind of this view does not linger.
                txtTaskState.setStrokeColor(ContextCompat.getColor(context, R.color.transparent));
                txtTaskState.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (item.getTaskType() == 3) {
                txtTaskState.setText("去完成");
                txtTaskState.setBackgroundResource(R.drawable.btn_shape);
                txtTaskState.setStrokeColor(ContextCompat.getColor(context, R.color.transparent));
                txtTaskState.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else if (item.getButtonType() == 2) {
            txtTaskState.setText("领取");
            txtTaskState.setBackgroundResource(R.drawable.btn_shape);
            txtTaskState.setStrokeColor(ContextCompat.getColor(context, R.color.transparent));
            txtTaskState.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (item.getButtonType() == 3) {
            txtTaskState.setText("已完成");
            txtTaskState.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F4F5F7));
            txtTaskState.setStrokeColor(ContextCompat.getColor(context, R.color.color_F4F5F7));
            txtTaskState.setTextColor(ContextCompat.getColor(context, R.color.color_888888));
        }

        // Both the label and the state button report taps, so the listener must tell them apart by
        // view id.
        holder.addOnClickListener(R.id.txt_task);
        holder.addOnClickListener(R.id.txt_task_state);
    }
}
