/*
 * Binds answer rows, each with its author, time, content, like state and a nested
 * AnswerSecondAdapter list of replies. Replies reach a row in two steps: the caller stores them
 * with setReplyList, then has that row rebound. convert then combines the stored replies with the
 * row's own list according to the answer's page, and keeps the result in itemReplies. The expand,
 * more and collapse controls are set from the page, the total reply count and the number of
 * replies shown. Clicks inside the reply list are forwarded with both positions to the
 * OnReplyChildClickListener.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.QuestionComment;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 回答 of the newer Q&A detail: QuestionDetailsActivity's AnswerAdapter, whose name serves the
 * LeaderComment answers here. Each row holds its replies in a nested AnswerSecondAdapter.
 */
public class QuestionCommentAdapter extends BaseQuickAdapter<QuestionComment, QuestionCommentAdapter.ViewHolder> {

    private Context context;
    /**
     * The replies setReplyList last stored; the row rebound next takes them.
     */
    private List<QuestionComment> replies = new ArrayList<>();
    /** Whether replies were stored since a row last took them. */
    private boolean repliesNew;
    /** The replies each answer shows. */
    private Map<QuestionComment, List<QuestionComment>> itemReplies = new IdentityHashMap<>();
    private OnReplyChildClickListener replyChildClickListener;

    public QuestionCommentAdapter(Context context) {
        // No layout id is given, so onCreateDefViewHolder inflates item_answer itself.
        super(null);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, QuestionComment item) {
        helper.setText(R.id.txt_like, String.valueOf(item.getLikedQuantity()));
        ((ImageView) helper.getView(R.id.img_like)).setImageResource(item.isLiked() ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);
        UserInfo user = item.getUser();
        if (user != null) {
            helper.setText(R.id.txt_name, user.getNickname());
            ImageLoader.loadImage(context, user.getAvatar(), helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        } else {
            // A missing user clears the name, so a recycled row does not keep the previous
            // author's.
            helper.setText(R.id.txt_name, "");
            ImageLoader.loadImage(context, null, helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        }
        helper.setText(R.id.txt_time, item.getDateTime());
        helper.setText(R.id.txt_content, item.getContent());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Setup runs once per view holder. A recycled holder keeps its nested adapter, and
        // repeating the setup would stack another item decoration.
        if (helper.adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 8, 0, 8));
            helper.adapter = new AnswerSecondAdapter(context);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(helper.adapter);
        }
        // page 0 is a collapsed row; page 1 takes the replies, later pages add to them. Other
        // binds show the row's own replies again.
        List<QuestionComment> shown = itemReplies.get(item);
        // The first row bound after setReplyList takes the stored replies, whichever row it is, so
        // no other row should be rebound between storing the replies and rebinding the target row.
        if (shown == null || repliesNew) {
            repliesNew = false;
            if (item.getPage() == 0) {
                shown = new ArrayList<>();
            } else if (item.getPage() == 1 || shown == null) {
                // Takes a copy, because replies is cleared by the next setReplyList; a page above
                // 1 with no earlier list also starts here.
                shown = new ArrayList<>(replies);
            } else {
                // Example: shown [a, b] and stored replies [c, d] on page 2 give [a, b, c, d]. A
                // new list is built rather than appending to the one the reply adapter already
                // holds.
                shown = new ArrayList<>(shown);
                shown.addAll(replies);
            }
            // Keyed by object identity, so an answer object that is replaced by a new one starts
            // without replies.
            itemReplies.put(item, shown);
        }
        helper.adapter.setNewData(shown);

        TextView txtAllNum = helper.getView(R.id.txt_all_num);
        TextView txtMore = helper.getView(R.id.txt_more);
        ImageView imgArrow = helper.getView(R.id.img_arrow);
        RelativeLayout rlMore = helper.getView(R.id.rl_more);
        // Example with 5 replies in total: page 0 shows 展开5条回复 and no list; expanded with 4 shown,
        // it shows 展开更多回复 with the down arrow; with all 5 shown, it shows 收起 with the up arrow.
        // With 0 replies, both controls are hidden.
        if (item.getReviewedQuantity() == 0) {
            txtAllNum.setVisibility(View.GONE);
            rlMore.setVisibility(View.GONE);
        } else if (item.getPage() == 0) {
            txtAllNum.setVisibility(View.VISIBLE);
            rlMore.setVisibility(View.GONE);
            txtAllNum.setText("展开" + item.getReviewedQuantity() + "条回复");
        } else {
            txtAllNum.setVisibility(View.GONE);
            rlMore.setVisibility(View.VISIBLE);
            // more replies than shown: expanded, the next tap loads more; all shown: the tap collapses
            if (item.getReviewedQuantity() > helper.adapter.getItemCount()) {
                txtMore.setText("展开更多回复");
                imgArrow.setImageResource(R.drawable.icon_arrow_below_gray);
                // The expand flag records what the next tap means: true loads more, false
                // collapses.
                item.setExpand(true);
            } else {
                txtMore.setText("收起");
                imgArrow.setImageResource(R.drawable.icon_arrow_up);
                item.setExpand(false);
            }
        }
        // The reply list is hidden whenever it is empty, which includes every page 0 row.
        recyclerView.setVisibility(helper.adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        // Replaced on every bind. getLayoutPosition is read at click time, so the parent position
        // stays right after rows move.
        helper.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (replyChildClickListener != null) {
                    replyChildClickListener.onReplyChildClick(helper.adapter, view.getId(), helper.getLayoutPosition(), position);
                }
            }
        });
        // These child clicks go to the adapter's own item-child listener, not to
        // OnReplyChildClickListener.
        helper.addOnClickListener(R.id.img_head);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.rl_parent_comment);
        helper.addOnClickListener(R.id.txt_all_num);
        helper.addOnClickListener(R.id.rl_more);
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_answer, viewGroup, false));
    }

    /** Stores the replies for the row rebound next (see convert). */
    public void setReplyList(List<QuestionComment> replyList) {
        // Copies into the adapter's own list, so later changes to the caller's list have no
        // effect; null stores no replies but still marks them as new.
        replies.clear();
        if (replyList != null) {
            replies.addAll(replyList);
        }
        repliesNew = true;
    }

    public void setOnReplyChildClickListener(OnReplyChildClickListener listener) {
        this.replyChildClickListener = listener;
    }

    /**
     * 回复点击事件: the reply list, the view clicked, the answer's and the reply's positions.
     */
    public interface OnReplyChildClickListener {
        void onReplyChildClick(AnswerSecondAdapter adapter, int viewId, int parentPosition, int childPosition);
    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * Created on this holder's first bind and reused afterwards.
         */
        private AnswerSecondAdapter adapter;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
