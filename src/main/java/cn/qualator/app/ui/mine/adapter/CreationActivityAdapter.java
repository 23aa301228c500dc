/*
 * Binds activity rows showing an image, name, participant count, join state and a status area. For
 * running activities that status area holds a live countdown. Each countdown is an Rx Disposable
 * kept in two places: a map keyed by layout position and a tag on its time view. Whichever one
 * belongs to a row is therefore stopped before that row is bound again. The time left comes from
 * CountdownTimer.secondsLeft, which receives the shown-at map and the seconds from the list
 * answer. The hosting screen must call disposeCountdowns when it goes away.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.CountdownTimer;
import app.util.AppUtils;
import app.util.FormatUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.HotFunction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

import cn.qualator.app.utils.glide.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CreationActivityAdapter extends BaseQuickAdapter<HotFunction, BaseViewHolder> {

    private Context context;

    /**
     * Cap on the name's width, worked out once from the screen: if 200dp comes to 600px on a
     * 1080px-wide screen, names stop at 480px.
     */
    private final int maxNameWidth;
    /**
     * Holds the running countdown for each layout position; a new one for the same position
     * replaces the old one after disposing it.
     */
    private Map<Integer, Disposable> disposables = new HashMap<>();
    /**
     * When each activity's countdown was first shown, so a row bound again counts on from the
     * time left instead of from the seconds the list answer gave.
     */
    private Map<HotFunction, Long> countdownShownAt = new HashMap<>();

    public CreationActivityAdapter(Context context) {
        super(R.layout.item_creation_activity, null);
        this.context = context;
        this.maxNameWidth = AppUtils.getScreenWidth(context) - AppUtils.dp2px(context, 200f);
    }

    /**
     * Starts the countdown for one row; when no time is left, it hides the time view and shows the
     * ended status instead.
     */
    private void updateCountDown(int position, long timeCountDown, TextView txtTime, TextView txtStatus) {
        // Stops the timer this position had before, so that earlier timer stops writing to the
        // row.
        if (disposables.containsKey(position)) {
            Disposable disposable = disposables.get(position);
            if (disposable != null) {
                disposable.dispose();
            }
        }

        if (timeCountDown > 0) {
            Disposable disposable = CountdownTimer.start(timeCountDown, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (txtTime != null) {
                        if (timeCountDown - millisUntilFinished < 0) return;
                        txtTime.setText("还有" + FormatUtils.formatCountDown(timeCountDown - millisUntilFinished) + "结束");
                    }
                }

                @Override
                public void onComplete() {
                    // When the timer runs out, the ended text goes into the time view itself and
                    // the status view stays hidden.
                    if (txtTime != null) {
                        txtTime.setText("已结束");
                    }
                }
            });
            disposables.put(position, disposable);
            // The tag lets convert find and stop this timer when the view is reused for another
            // row, even one at another position.
            txtTime.setTag(R.id.txt_time, disposable);
        } else {
            txtTime.setVisibility(View.GONE);
            txtStatus.setVisibility(View.VISIBLE);
            txtStatus.setText("已结束");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HotFunction item) {
        ImageLoader.load(context, item.getActivityImageUrl(), helper.getView(R.id.img), 0);
        helper.setText(R.id.txt_name, item.getActivityName());

        // 限制名称的最大宽度
        TextView textView = helper.getView(R.id.txt_name);
        textView.setMaxWidth(maxNameWidth);

        LinearLayout llHot = helper.getView(R.id.ll_hot);
        ImageView imgHot = helper.getView(R.id.img_hot);
        RoundTextView txtLabel = helper.getView(R.id.txt_label);
        // More than 10 participants adds the hot icon, and any participant at all shows the count
        // block. For example, 5 participants shows "5人参与" without the icon.
        if (item.getJoinPeopleNum() > 10) {
            imgHot.setVisibility(View.VISIBLE);
        } else {
            imgHot.setVisibility(View.GONE);
        }
        if (item.getJoinPeopleNum() > 0) {
            llHot.setVisibility(View.VISIBLE);
        } else {
            llHot.setVisibility(View.GONE);
        }
        txtLabel.setText(item.getJoinPeopleNum() + "人参与");

        helper.setText(R.id.txt_desc, item.getSlogan());

        // 是否已参与：状态 未参与：false 已参与：true
        RoundTextView txtJoin = helper.getView(R.id.txt_join);
        if (item.isJoinFlag()) {
            txtJoin.setTextColor(ContextCompat.getColor(context, R.color.color_888888));
            txtJoin.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F4F4F7));
            txtJoin.setText("已参与");
        } else {
            txtJoin.setTextColor(ContextCompat.getColor(context, R.color.white));
            txtJoin.setBackgroundResource(R.drawable.btn_shape);
            txtJoin.setText("去参与");
        }

        // 活动状态 1：进行中 2：即将开始 3：已结束
        TextView txtTime = helper.getView(R.id.txt_time);
        TextView txtStatus = helper.getView(R.id.txt_status);
        // Stops the timer left on this recycled view before anything else, whichever row it was
        // counting for.
        Object oldTimer = txtTime.getTag(R.id.txt_time);
        if (oldTimer instanceof Disposable) ((Disposable) oldTimer).dispose();
        if (item.getActivityState() == 1) {
            txtTime.setVisibility(View.VISIBLE);
            txtStatus.setVisibility(View.GONE);
            // Only running activities count down. The time view is made visible here, and
            // updateCountDown hides it again if no time remains.
            updateCountDown(helper.getLayoutPosition(), CountdownTimer.secondsLeft(countdownShownAt, item, item.getActivityEndTimeCountDown()), txtTime, txtStatus);
        } else if (item.getActivityState() == 2) {
            txtStatus.setText("即将开始");
            txtStatus.setVisibility(View.VISIBLE);
            txtTime.setVisibility(View.GONE);
        } else if (item.getActivityState() == 3) {
            txtStatus.setText("已结束");
            txtStatus.setVisibility(View.VISIBLE);
            txtTime.setVisibility(View.GONE);
        }
    }

    /**
     * Stops every countdown, for the screen to call when it is destroyed, so none keeps writing
     * to the rows and holding them and the context.
     */
    public void disposeCountdowns() {
        for (Disposable disposable : disposables.values()) {
            if (disposable != null) disposable.dispose();
        }
    }
}
