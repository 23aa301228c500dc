/*
 * Binds team-buy listing rows: the product image and title, the group price, the 已补…元 amount, an
 * action button that is grey or orange by flag, and a status label whose look depends on the team
 * state. For teams in state 1 or 2 it also starts a per-row countdown and draws one overlapping
 * avatar slot per team member. Each countdown is an Rx disposable kept twice, in a map keyed by
 * layout position and as a tag on the time label, so a recycled row stops its old timer before a
 * new one starts. The host must call disposeCountdowns when it is destroyed.
 */
package cn.qualator.app.ui.mall.adapter;

import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TeamBuy;
import cn.qualator.app.model.bean.TeamBuyUser;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Function: 商城拼团商品adapter
 */
public class TeamBuyAdapter extends BaseQuickAdapter<TeamBuy, BaseViewHolder> {

    private Context context;
    /**
     * Avatar side length in pixels, 18dp converted once; it is also the round corner radius and,
     * halved, the step between overlapping avatars.
     */
    private int roundRadius;
    /**
     * Latest countdown per layout position, so binding a position again disposes the timer started
     * there before.
     */
    private Map<Integer, Disposable> disposables = new HashMap<>();
    /**
     * When each team's countdown was first shown, so a row bound again counts on from the time
     * left instead of from the seconds the list answer gave.
     */
    private Map<TeamBuy, Long> countdownShownAt = new HashMap<>();

    public TeamBuyAdapter(Activity context) {
        super(R.layout.item_team_buy, null);
        this.context = context;
        this.roundRadius = AppUtils.dp2px(context, 18.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBuy item) {
        ImageLoader.loadImage(context, item.getSkuImage(),
                helper.getView(R.id.img_goods), 0);
        helper.setText(R.id.txt_title, item.getSpuName());
        // A null activity price is shown as 0 rather than the text null.
        helper.setText(R.id.txt_group_price,
                item.getActivityPrice() == null ? "0" : "" + item.getActivityPrice());
        helper.setText(R.id.txt_discount_price, "已补" +
                (item.getAlreadyFill() != null ? item.getAlreadyFill() : "0") + "元");
        RoundTextView txt_group_status = helper.getView(R.id.txt_group_status);
        RoundTextView txtBtn = helper.getView(R.id.btn);
        txtBtn.setText(item.getButtonStr());
        txtBtn.setBackgroundColor(ContextCompat.getColor(context,
                item.isButtonGray() ? R.color.color_C4C8CD : R.color.color_ED6B1A));
        TextView txt_group_time = helper.getView(R.id.txt_group_time);
        //头像布局
        FrameLayout fl_avatar = helper.getView(R.id.fl_avatar);
        // Avatars and time are hidden and the label's previous timer is disposed up front, because
        // a recycled row may carry them from a team in another state; only the state 1 and 2
        // branch shows them again.
        fl_avatar.setVisibility(View.GONE);
        txt_group_time.setVisibility(View.GONE);
        Object oldTimer = txt_group_time.getTag(R.id.txt_group_time);
        if (oldTimer instanceof Disposable) ((Disposable) oldTimer).dispose();
        // White stroke is the default; only state 0 overrides it with the blue-grey outline.
        txt_group_status.setStrokeColor(ContextCompat.getColor(context, R.color.white));
        //0待开团、1拼团中、2拼团成功、3拼团失败
        if (item.getTeamWorkState() == 0) {
            txt_group_status.setText(item.getTeamWorkNum() + "人团");
            txt_group_status.setStrokeColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
            txt_group_status.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
        } else if (item.getTeamWorkState() == 1 || item.getTeamWorkState() == 2) {
            txt_group_status.setTextColor(ContextCompat.getColor(context, R.color.color_919191));
            CharSequence status;
            if (item.getTeamWorkState() == 1) {
                // The remaining head count is filled into the team_buy_num string, which is parsed
                // as HTML so its markup styling applies.
                status = Html.fromHtml(context.getString(R.string.team_buy_num, item.getSurplusNum()),
                        Html.FROM_HTML_MODE_LEGACY);
                txt_group_status.setText(status);
            } else if (item.getTeamWorkState() == 2) {
                status = "已拼成";
                txt_group_status.setText(status);
            }
            //拼团倒计时
            bindCountdown(helper.getLayoutPosition(), CountdownTimer.secondsLeft(countdownShownAt, item, item.getSurplusTime()), txt_group_time);
            //头像
            fl_avatar.setVisibility(View.VISIBLE);
            // Slots are rebuilt on every bind so a recycled row does not keep the previous team's
            // avatars.
            fl_avatar.removeAllViews();
            List<TeamBuyUser> users = item.getUserVoList();
            // One slot per team member, filled from the user list by index; a 3-person team with 1
            // joined user gives one avatar and two placeholders. If dp2px returned 54, the left
            // margins would be 0, 27 and 54, each slot overlapping the one before by half.
            for (int i = 0; i < item.getTeamWorkNum(); i++) {
                RoundImageView imgView = new RoundImageView(context);
                imgView.setRadius(roundRadius);
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RelativeLayout.LayoutParams avatarLayoutParams = new RelativeLayout.LayoutParams(
                        roundRadius, roundRadius);
                avatarLayoutParams.setMargins(i * (roundRadius / 2), 0, 0, 0);
                imgView.setLayoutParams(avatarLayoutParams);
                // This holds when i is below users.size(); a null entry leaves that slot's image
                // unset.
                if (users != null && users.size() > 0 && users.size() - 1 >= i) {
                    TeamBuyUser user = users.get(i);
                    if (user != null) {
                        ImageLoader.loadImage(context, user.getAvatarUrl(),
                                imgView, R.drawable.icon_default_avatar);
                    }
                } else {
                    imgView.setImageResource(R.drawable.icon_group_buy_avatar);
                }
                fl_avatar.addView(imgView);
            }
        }
    }

    /**
     * 拼团倒计时
     */
    private void bindCountdown(int position, long surplusTime, final TextView textView) {
        // Stops the timer last started for this layout position before another is started.
        if (disposables.containsKey(position)) {
            Disposable disposable = disposables.get(position);
            if (disposable != null) {
                disposable.dispose();
            }
        }

        // Zero or a negative time left keeps the label hidden and starts no timer.
        if (surplusTime > 0) {
            textView.setVisibility(View.VISIBLE);
            Disposable disposable = CountdownTimer.start(surplusTime, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long mills) {
                    if (textView != null) {
                        // The label shows surplusTime minus the tick value, formatted; once that
                        // difference drops below zero the label is cleared and hidden.
                        if (surplusTime - mills >= 0) {
                            textView.setText("剩余" + FormatUtils.formatDuration(surplusTime - mills));
                        } else {
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // On completion the label is cleared and hidden the same way.
                    if (textView != null) {
                        textView.setText("");
                        textView.setVisibility(View.GONE);
                    }
                }
            });
            // Stored by position and on the label's tag; convert reads the tag to dispose a timer
            // still tied to a recycled label.
            disposables.put(position, disposable);
            textView.setTag(R.id.txt_group_time, disposable);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops every team countdown, for the screen to call when it is destroyed, so none keeps
     * ticking and holding the labels and the activity.
     */
    public void disposeCountdowns() {
        // Covers every position that has started a countdown; the tags on the labels hold the same
        // objects.
        for (Disposable disposable : disposables.values()) {
            if (disposable != null) disposable.dispose();
        }
    }
}
