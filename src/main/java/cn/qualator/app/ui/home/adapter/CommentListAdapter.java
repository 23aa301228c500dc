/*
 * Binds top-level article comments, and each row carries a nested list of replies shown by its own
 * ArticleSecondCommentAdapter. Replies arrive through setSubComments and are taken by the next row
 * that is bound. They are then kept per Comment object in an identity map, so later binds show
 * them again. A long press opens a CommentPopup whose menu type depends on mode and on whether a
 * comment or a reply was pressed. Menu choices go to the CommentActionListener, and clicks on
 * replies go to the OnSubCommentClickListener.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.popup.CommentPopup;
import app.account.UserManager;
import app.util.AppUtils;
import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.CommentActionListener;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章评论列表
 */
public class CommentListAdapter extends BaseQuickAdapter<Comment, CommentListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Set once by setChildClickListener, and later calls do not replace it.
     */
    private OnSubCommentClickListener childClickListener;
    private CommentActionListener actionListener;
    /**
     * The replies setSubComments last stored; the row bound next takes them (see bindSubComments).
     */
    private List<CommentSecond> subComments = new ArrayList<>();
    /** Whether subComments was set since a row last took it. */
    private boolean subCommentsNew;
    /** The replies each comment shows. */
    private Map<Comment, List<CommentSecond>> itemSubComments = new IdentityHashMap<>();
    //决定长按菜单的类型: 1 -> 3/4, 2 -> 5/6
    private int mode;
    /**
     * The popup opened most recently. Each long press replaces it, and handleMenuAction dismisses
     * whichever popup is stored here.
     */
    private CommentPopup popupMenu;

    public CommentListAdapter(Context context,int mode) {
        // No layout id is given, so rows are inflated in onCreateDefViewHolder instead.
        super(null);
        mContext = context;
        this.mode = mode;
    }

    @Override
    protected void convert(ViewHolder holder, Comment item) {
        // When the user info is missing, the default avatar is still loaded and the name cleared,
        // so a recycled row shows no previous commenter.
        Comment.UserInfo userInfo = item.getUser_info();
        if (userInfo != null) {
            GlideUtils.loadImageSimple(mContext, userInfo.avatar, holder.imgHead, R.drawable.icon_default_avatar);
            MerchantInfo merchantInfo = userInfo.merchant_info;
            // A merchant id above 0 means the merchant name is shown in place of the nickname.
            if (merchantInfo != null && merchantInfo.getId() > 0) {
                holder.txtName.setText(merchantInfo.getMerchant_name());
            } else {
                holder.txtName.setText(userInfo.nickname);
            }
        } else {
            GlideUtils.loadImageSimple(mContext, null, holder.imgHead, R.drawable.icon_default_avatar);
            holder.txtName.setText("");
        }
        holder.txtContent.setText(item.getContent());

        // Concatenating with an empty string turns the count into text. Passing the int directly
        // would be read as a string resource id.
        holder.txtLike.setText("" + item.getPraise_num());
        holder.imgLike.setImageResource(item.isPraised() ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);

        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // The 'T' separator in created_at is swapped for a space, parsed with pattern 6 and
            // shown with pattern 3. An empty value clears the time.
            holder.txtTime.setText(FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6), 3));
        } else {
            holder.txtTime.setText("");
        }

        // Passes the shared subComments field; bindSubComments decides whether this row takes it.
        bindSubComments(holder, subComments, item);

        holder.rlParentComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                UserBean user = UserManager.getCurrentUser();
                // Mode 1 opens menu type 3 and mode 2 opens type 5. isMine is true only when a
                // logged-in user's id equals the commenter's id. Other modes show no menu but
                // still consume the long press.
                if (mode == 1) {
                    if (user == null || userInfo == null) {
                        // Level 1, sub position -1 and no reply adapter mark a top-level comment.
                        showCommentMenu(holder.rlParentComment, 3, item.getId(), item.getContent(), false, 1, holder.getLayoutPosition(), -1, null);
                    } else {
                        if (user.getId() == userInfo.id) {//本人的评论
                            showCommentMenu(holder.rlParentComment, 3, item.getId(), item.getContent(), true, 1, holder.getLayoutPosition(), -1, null);
                        } else {
                            showCommentMenu(holder.rlParentComment, 3, item.getId(), item.getContent(), false, 1, holder.getLayoutPosition(), -1, null);
                        }
                    }
                } else if (mode == 2) {
                    if (user == null || userInfo == null) {
                        showCommentMenu(holder.rlParentComment, 5, item.getId(), item.getContent(), false, 1, holder.getLayoutPosition(), -1, null);
                    } else {
                        if (user.getId() == userInfo.id) {//本人的评论
                            showCommentMenu(holder.rlParentComment, 5, item.getId(), item.getContent(), true, 1, holder.getLayoutPosition(), -1, null);
                        } else {
                            showCommentMenu(holder.rlParentComment, 5, item.getId(), item.getContent(), false, 1, holder.getLayoutPosition(), -1, null);
                        }
                    }
                }
                return true;
            }
        });

        // These child ids are reported, together with the row position, through the base adapter's
        // item-child click listener.
        holder.addOnClickListener(R.id.img_head);
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.rl_parent_comment);
        holder.addOnClickListener(R.id.txt_all_num);
        holder.addOnClickListener(R.id.rl_more);
    }

    /**
     * 展示dropDown菜单
     *
     * @param position 菜单的类型
     * @param isMine  是否是自己发布的评论
     * @param level   评论的级别/所属层级
     * @param commentId 点击的一级/二级评论的id
     * @param parentHolderPosition 点击的一级评论在parentHolder的位置
     * @param subLevelPosition 子评论列表的 某一项的position
     */
    private void showCommentMenu(View parent,int position,int commentId,String content,boolean isMine,int level,int parentHolderPosition,
                                 int subLevelPosition, ArticleSecondCommentAdapter secondAdapter) {
        // A new popup is built for every long press, and isMine is passed to it.
        popupMenu = new CommentPopup(mContext, isMine);
        // The lambda captures this press's level, ids, positions and content, so the chosen action
        // is handled for the comment that was pressed.
        popupMenu.setListener((action) -> {
            handleMenuAction(level, commentId, parentHolderPosition,
                    secondAdapter, subLevelPosition, position, content, action);
        });
        PopupWindow popupWindow = popupMenu.getPopupWindow();
        // Drops below the pressed view, shifted 200 px upward.
        popupWindow.showAsDropDown(parent, 0, -200);
    }

    /**
     * @param level 一级评论需要的参数{
     *              parentPosition = holder 的position,
     *              commentId = 评论Id}
     *              二级评论需要的参数{
     *              parentPosition = 一级评论的holder的position,
     *              subPosition = 条目的position,
     *              adapter = 二级评论列表的adapter
     *              commentId = 评论Id}
     */
    private void handleMenuAction(int level, int commentId, int parentPosition, ArticleSecondCommentAdapter
            secondAdapter, int subPosition, int position, String content, int action) {
        // Action 0 removes a top-level comment (level 1). For a reply it calls
        // onCommentReplyClicked with the reply adapter and both positions.
        if (action == 0) {
            if (actionListener == null) return;
            if (level == 1) {
                actionListener.onCommentRemoved(commentId, parentPosition);
            } else {
                actionListener.onCommentReplyClicked(secondAdapter, commentId, parentPosition, subPosition);
            }
        } else if (action == 1) {
            if (actionListener == null) return;
            // Here position is the menu type chosen on long press (3, 4, 5 or 6), not a list
            // position.
            actionListener.onCommentRangeChanged(position, commentId);
        } else {
            // Action 2 copies the content to the clipboard. Every action other than 0 or 1 returns
            // before the dismiss below, and so does action 0 or 1 when no listener is set.
            if (action == 2) {
                AppUtils.copyToClipboard(mContext, content);
            }
            return;
        }
        popupMenu.getPopupWindow().dismiss();
    }

    /**
     * Builds the row's reply list on first use and picks which replies it shows. It then sets the
     * expand/collapse footer and installs the click and long-press handlers for replies.
     */
    private void bindSubComments(ViewHolder holder, List<CommentSecond> subComments, Comment item) {
        // The nested list is built once per ViewHolder and reused when the holder is recycled. The
        // id of item.getUser_info() becomes the adapter's userId, or 0 when the user info is missing.
        if (holder.subAdapter == null) {
            RecyclerView recyclerView = holder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new SpaceItemDecoration(mContext, 0, 0, 8, 0, 8));
            Comment.UserInfo userInfo = item.getUser_info();
            holder.subAdapter = new ArticleSecondCommentAdapter(mContext, userInfo != null ? userInfo.id : 0);
            // The inner list takes no part in nested scrolling, so scrolling stays with the outer
            // list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(holder.subAdapter);
        }
        // Only the row bound next after setSubComments takes the list: page 1, or a collapsed item
        // with page above 0, replaces the replies. A collapsed item with page 0 shows none. A later
        // page while expanded appends. Other binds show the row's own replies again.
        List<CommentSecond> shown = itemSubComments.get(item);
        // Example: after setSubComments([a, b]), a row at page 1 stores [a, b]. After
        // setSubComments([c]), the same row at page 2 while expanded stores [a, b, c]. When no
        // branch matches, such as page 0 while expanded, the stored list is kept.
        if (shown == null || subCommentsNew) {
            subCommentsNew = false;
            if (item.getPage() == 1 || (!item.isExpand() && item.getPage() > 0)) {
                // Copies are stored because the next setSubComments clears the shared field, and
                // this row's replies must stay intact.
                shown = new ArrayList<>(subComments);
            } else if (shown == null || item.getPage() == 0 && !item.isExpand()) {
                shown = new ArrayList<>();
            } else if (item.getPage() > 1) {
                shown = new ArrayList<>(shown);
                shown.addAll(subComments);
            }
            // Keys are compared by identity, so a new Comment object with equal content starts
            // with no stored replies.
            itemSubComments.put(item, shown);
        }
        holder.subAdapter.setNewData(shown);
        // The reply list is hidden when it has no entries.
        if (holder.subAdapter.getItemCount() > 0) {
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }

        if (item.getSub_comments_num() > 0) {
            //二级评论有回复
            if (item.getPage() == 0 && !item.isExpand()) {
                holder.txtAllNum.setVisibility(View.VISIBLE);
                holder.rlMore.setVisibility(View.GONE);
                holder.txtAllNum.setText("展开" + item.getSub_comments_num() + "条回复");
            } else {
                holder.txtAllNum.setVisibility(View.GONE);
                // More replies exist than are shown, for example 5 in total with 3 shown, so the
                // footer offers more with a down arrow.
                if (item.getSub_comments_num() > holder.subAdapter.getItemCount()) {
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.txtMore.setText("展开更多回复");
                    holder.imgArrow.setImageResource(R.drawable.icon_arrow_below_gray);
                    // Binding changes the comment itself: a collapsed but partly shown comment
                    // becomes page 0 and expanded. The next bind reads this state when it chooses
                    // to replace or append.
                    if (!item.isExpand()) {//当前没在展开状态，标记为展开状态
                        item.setPage(0);
                        item.setExpand(true);
                    }
                } else {
                    //回复已全部展示
                    holder.txtMore.setText("收起");
                    // All replies are shown, so the footer becomes collapse with an up arrow, and
                    // the comment is marked not expanded.
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.imgArrow.setImageResource(R.drawable.icon_arrow_up);
                    item.setExpand(false);
                }
            }

        } else {
            holder.txtAllNum.setVisibility(View.GONE);
            holder.rlMore.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind. The row position is read from the holder at click
        // time, so it follows moves of the row.
        holder.subAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (childClickListener != null) {
                    childClickListener.onSubCommentClick(holder.subAdapter, view.getId(), holder.getLayoutPosition(), position);
                }
            }
        });

        holder.subAdapter.setLongClickListener(new ArticleSecondCommentAdapter.OnCommentLongClickListener() {
            @Override
            public void onCommentLongClick(View view, int id, String content, int selfUid, int pos) {
                // Reply menus use type 4 in mode 1 and type 6 in mode 2, at level 2 with the
                // reply's position and adapter. isMine compares the logged-in user with selfUid,
                // which the reply adapter sends as 0 when the replier is unknown.
                UserBean user = UserManager.getCurrentUser();
                if (mode == 1) {
                    if (user == null) {
                        showCommentMenu(view, 4, id, content, false, 2, holder.getLayoutPosition(), pos, holder.subAdapter);
                    } else {
                        if (user.getId() == selfUid) {//二级评论是本人发布的
                            showCommentMenu(view, 4, id, content, true, 2, holder.getLayoutPosition(), pos, holder.subAdapter);
                        } else {
                            showCommentMenu(view, 4, id, content, false, 2, holder.getLayoutPosition(), pos, holder.subAdapter);
                        }
                    }
                } else if (mode == 2) {
                    if (user == null) {
                        showCommentMenu(view, 6, id, content, false, 2, holder.getLayoutPosition(), pos, holder.subAdapter);
                    } else {
                        if (user.getId() == selfUid) {//二级评论是本人发布的
                            showCommentMenu(view, 6, id, content, true, 2, holder.getLayoutPosition(), pos, holder.subAdapter);
                        } else {
                            showCommentMenu(view, 6, id, content, false, 2, holder.getLayoutPosition(), pos, holder.subAdapter);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the comment row, and the ViewHolder constructor then binds its fields.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_article_comment_list, parent, false);
        return new ViewHolder(view);
    }

    public void setChildClickListener(OnSubCommentClickListener listener) {
        // Only the first call takes effect, even a null one. setActionListener instead ignores
        // null and lets a later listener replace an earlier one.
        if (childClickListener == null) {
            childClickListener = listener;
        }
    }

    public void setActionListener(CommentActionListener listener) {
        if (listener != null) {
            actionListener = listener;
        }
    }

    public void setSubComments(List<CommentSecond> subComments) {
        // Null or empty input clears the stored replies. Either way the flag is raised, so the
        // first row bound afterwards takes this list.
        this.subComments.clear();
        if (subComments != null && subComments.size() > 0) {
            this.subComments.addAll(subComments);
        }
        subCommentsNew = true;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_like)
        TextView txtLike;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_all_num)
        TextView txtAllNum;
        @BindView(R.id.txt_more)
        TextView txtMore;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.rl_parent_comment)
        RelativeLayout rlParentComment;
        @BindView(R.id.rl_more)
        RelativeLayout rlMore;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;

        /**
         * Created on the holder's first bind and reused after recycling, so its userId comes from
         * the first comment bound to this holder.
         */
        private ArticleSecondCommentAdapter subAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Fired for clicks on the child views of a reply (row, like area, avatar) that
     * ArticleSecondCommentAdapter registers.
     */
    public interface OnSubCommentClickListener {
        /**
         * @param adapter 二级评论列表的adapter
         * @param viewId  二级评论的子View的id
         * @param pos     一级评论的位置
         * @param childPos 二级评论的位置
         */
        void onSubCommentClick(ArticleSecondCommentAdapter adapter, int viewId, int pos, int childPos);
    }

}
