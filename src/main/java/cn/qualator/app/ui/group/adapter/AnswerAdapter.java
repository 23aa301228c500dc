/*
 * Shows answers, each with author, time, text and like state, plus a nested list of its replies
 * served by a per-row LeaderAdapter. setSubAnswers stages a list of replies, and the next row that
 * binds takes it. convert stores the result for each answer in itemSubAnswers, keyed by object
 * identity, and reuses it on later binds. The footer shows an "expand N replies" link, a "more"
 * link while fewer replies are shown than the count, or a collapse link, and convert updates the
 * answer's page and expand flags as it goes. Clicks on row children go out through the adapter's
 * child listeners; clicks inside the nested replies go out through OnChildClickListener.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LeaderComment;
import cn.qualator.app.model.bean.LeaderCommentSecond;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 回复
 */
public class AnswerAdapter extends BaseQuickAdapter<LeaderComment, AnswerAdapter.ViewHolder> {

    private Context context;
    /**
     * The replies setSubAnswers last stored; the row bound next takes them (see convert).
     */
    private List<LeaderCommentSecond> mDatas = new ArrayList<>();
    /** Whether mDatas was set since a row last took it. */
    private boolean subAnswersNew;
    /** The replies each answer shows. */
    private Map<LeaderComment, List<LeaderCommentSecond>> itemSubAnswers = new IdentityHashMap<>();


    public AnswerAdapter(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, LeaderComment item) {
        helper.setText(R.id.txt_like, String.valueOf(item.getPraise_num()));
        ImageView imgLike = helper.getView(R.id.img_like);
        imgLike.setImageResource(item.isPraised() ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);
        UserInfo userInfo = item.getUser_info();
        if (userInfo != null) {
            MerchantInfo merchantInfo = userInfo.getMerchant_info();
            // The merchant name is shown only when merchant info exists with id > 0; otherwise the
            // nickname. With no user info, the name is empty and the avatar the default.
            helper.setText(R.id.txt_name, (merchantInfo != null && merchantInfo.getId() > 0) ? merchantInfo.getMerchant_name() : userInfo.getNickname());
            String avatar = userInfo.getAvatar();
            GlideUtils.loadImageSimple(context, avatar, (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        } else {
            helper.setText(R.id.txt_name, "");
            GlideUtils.loadImageSimple(context, null, (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        }
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // The "T" separator is replaced with a space before parsing, then the date is parsed
            // with one FormatUtils pattern and shown with another.
            helper.setText(R.id.txt_time, FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 14));
        } else {
            helper.setText(R.id.txt_time, "");
        }
        helper.setText(R.id.txt_content, item.getContent());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        //创建LeaderAdapter适配器
        if (helper.adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 8, 0, 8));
            helper.adapter = new LeaderAdapter(context);
            // The inner list takes no part in nested scrolling, so scrolling is left to the outer
            // list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(helper.adapter);
        }
        // Only the row bound next after setSubAnswers takes the list: page 0 empties its replies,
        // page 1 (or any later page while collapsed) replaces them, a later page while expanded
        // adds to them. Other binds show the row's own replies again.
        List<LeaderCommentSecond> shown = itemSubAnswers.get(item);
        // Example: setSubAnswers with 5 replies, then an expanded row on page 2 with 10 stored,
        // shows 15; a later bind without a new call shows the same 15. Because keys are compared
        // by identity, a new but equal LeaderComment object starts with no stored replies.
        if (shown == null || subAnswersNew) {
            subAnswersNew = false;
            if (item.getPage() == 0) {
                shown = new ArrayList<>();
            } else if (item.getPage() == 1 || !item.isExpand() || shown == null) {
                shown = new ArrayList<>(mDatas);
            } else {
                // A new list is built rather than appending in place, because the old list is the
                // nested adapter's current data.
                shown = new ArrayList<>(shown);
                shown.addAll(mDatas);
            }
            itemSubAnswers.put(item, shown);
        }
        helper.adapter.setNewData(shown);
        TextView txtAllNum = helper.getView(R.id.txt_all_num);
        TextView txtMore = helper.getView(R.id.txt_more);
        ImageView imgArrow = helper.getView(R.id.img_arrow);
        RelativeLayout rlMore = helper.getView(R.id.rl_more);
        // Example: with 12 replies and 10 shown, the footer shows "more"; with all 12 shown, it
        // shows the collapse link and the row is marked not expanded.
        if (item.getSub_answer_num() == 0) {
            txtAllNum.setVisibility(View.GONE);
            rlMore.setVisibility(View.GONE);
        } else if (item.getPage() == 0 && !item.isExpand()) {
            txtAllNum.setVisibility(View.VISIBLE);
            rlMore.setVisibility(View.GONE);
            txtAllNum.setText("展开" + item.getSub_answer_num() + "条回复");
        } else {
            txtAllNum.setVisibility(View.GONE);
            if (item.getSub_answer_num() > helper.adapter.getItemCount()) {
                rlMore.setVisibility(View.VISIBLE);
                txtMore.setText("展开更多回复");
                imgArrow.setImageResource(R.drawable.icon_arrow_below_gray);
                // Marks the row expanded at page 0; while expand stays true, a staged list for a
                // page above 1 is appended instead of replacing the replies.
                if (!item.isExpand()) {
                    item.setPage(0);
                    item.setExpand(true);
                }
            } else {
                txtMore.setText("收起");
                rlMore.setVisibility(View.VISIBLE);
                imgArrow.setImageResource(R.drawable.icon_arrow_up);
                // All replies are shown, so the row is marked not expanded; the next staged list
                // then replaces its replies, or empties them on page 0.
                item.setExpand(false);
            }
        }
        //二级回复条数
        if (helper.adapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, and at click time it reports the holder's
        // current layout position together with the reply's position.
        helper.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (childClickListener != null) {
                    childClickListener.onChildClick(helper.adapter, view.getId(), helper.getLayoutPosition(), position);
                }
            }
        });
        // These row children report through BaseQuickAdapter's item-child click listener, not
        // through OnChildClickListener.
        helper.addOnClickListener(R.id.img_head);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.rl_parent_comment);
        helper.addOnClickListener(R.id.txt_all_num);
        helper.addOnClickListener(R.id.rl_more);
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 二级回复点击事件
     */
    public interface OnChildClickListener {
        void onChildClick(LeaderAdapter adapter, int resId, int pos, int childPos);
    }

    private OnChildClickListener childClickListener;

    /**
     * Only the first listener registered is kept; later calls, including ones passing null, are
     * ignored.
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        if (childClickListener == null) {
            childClickListener = onChildClickListener;
        }
    }

    /**
     * Each holder owns its nested LeaderAdapter, so recycled rows reuse their nested adapter.
     */
    public class ViewHolder extends BaseViewHolder {

        private LeaderAdapter adapter;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Copies the given replies into the staged list; a null or empty list stages no replies.
     * Whichever row binds first after this call takes the list, so the caller has to make the
     * intended row rebind next.
     */
    public void setSubAnswers(List<LeaderCommentSecond> infoList) {
        mDatas.clear();
        if (infoList != null && infoList.size() > 0) {
            mDatas.addAll(infoList);
        }
        subAnswersNew = true;
    }
}
