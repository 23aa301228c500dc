/*
 * Bottom sheet at 70% of the height that lists a question's answers through AnswerAdapter, with
 * paging, expandable replies, replying and liking. It never loads or sends anything itself. Each
 * user action calls a CommentListener method and records which row it concerns. The host later
 * calls setComments, setReplies, reloadReplies or toggleLike, and these apply the result to the
 * recorded row. setListener must come before showDialog, which builds the views and asks for page
 * 1; the result methods return early until showDialog has created the adapter. Each recorded
 * position is overwritten by the next action of its kind, so a result always applies to the most
 * recent one.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LeaderComment;
import cn.qualator.app.model.bean.LeaderCommentSecond;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.ui.group.adapter.AnswerAdapter;
import cn.qualator.app.ui.group.adapter.LeaderAdapter;

import java.util.List;

/**
 * Bottom sheet with a question's answers and their replies. The host loads pages and sends
 * replies and likes through CommentListener, then hands the results back.
 */
public class QuestionDetailDialog {
    /**
     * A page with fewer answers than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    private final Activity activity;
    /**
     * Shown in the title, and passed unchanged as the replyCount argument of loadReplies.
     */
    private final int answerNum;
    private CommentListener listener;
    private Dialog dialog;
    private TextView txtTitle;
    private EditText editComment;
    private AnswerAdapter adapter;
    private int page = 1;
    /**
     * False until a full page arrives. It is also cleared while a page is being requested, so
     * repeated idle scroll events do not ask twice.
     */
    private boolean hasMore;
    /** The answer whose replies were last asked for or replied to. */
    private int replyPosition = -1;
    /**
     * 0 means no answer has been chosen yet; send refuses while it is 0.
     */
    private int replyAnswerId;
    /**
     * 0 when the target's user info is missing.
     */
    private int replyUserId;
    /** The answer, or the reply list and row, whose like was last sent. */
    private int likePosition = -1;
    /**
     * The inner reply list that owns the liked reply. It is kept because the row lives in that
     * adapter, not in the answer adapter.
     */
    private LeaderAdapter likeReplyAdapter;
    private int likeReplyPosition = -1;

    public QuestionDetailDialog(Activity activity, int answerNum) {
        this.activity = activity;
        this.answerNum = answerNum;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_question_detail, null);
        txtTitle = view.findViewById(R.id.txt_title);
        editComment = view.findViewById(R.id.edit_comment);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        txtTitle.setText("全部回答(" + answerNum + ")");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new AnswerAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Fires only when scrolling stops at the very bottom and more pages are expected.
                // Example: page 1 returns 20 answers, so hasMore becomes true; reaching the end
                // clears it and requests page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !rv.canScrollVertically(1)) {
                    hasMore = false;
                    listener.loadComments(++page);
                }
            }
        });
        adapter.setOnItemChildClickListener((a, v, position) -> {
            LeaderComment answer = adapter.getItem(position);
            if (answer == null) return;
            switch (v.getId()) {
                case R.id.ll_like:
                    // toggleLike(2) later flips the answer at this position.
                    likePosition = position;
                    listener.onPraiseComment(answer.getId(), answer.isPraised());
                    break;
                case R.id.rl_parent_comment:
                    UserInfo user = answer.getUser_info();
                    // Replies go to the answer's author under the answer's id. Missing user info
                    // gives user id 0 and an empty name in the hint.
                    replyTo(position, answer.getId(), user == null ? 0 : user.getId(), user == null ? "" : user.getNickname());
                    break;
                case R.id.txt_all_num:
                case R.id.rl_more:
                    // A folded answer shows its first page again; an open one its next page.
                    replyPosition = position;
                    // Expanded answers request page getPage()+1. A folded answer with a page above
                    // 0 is collapsed here without any request. A page of 0 requests page 1.
                    // Example: expanded at page 2 requests page 3.
                    if (answer.isExpand()) {
                        listener.loadReplies(answer.getId(), answer.getPage() + 1, answerNum);
                    } else if (answer.getPage() > 0) {
                        answer.setPage(0);
                        adapter.setSubAnswers(null);
                        adapter.notifyItemChanged(position, answer);
                    } else {
                        listener.loadReplies(answer.getId(), 1, answerNum);
                    }
                    break;
                default:
                    break;
            }
        });
        // Clicks inside an answer's reply list arrive with that list's adapter and both positions.
        adapter.setOnChildClickListener((replies, resId, position, childPosition) -> {
            LeaderComment answer = adapter.getItem(position);
            LeaderCommentSecond reply = replies.getItem(childPosition);
            if (answer == null || reply == null) return;
            if (resId == R.id.ll_like) {
                likeReplyAdapter = replies;
                likeReplyPosition = childPosition;
                listener.onPraiseReply(reply.getId(), reply.isPraised());
            } else if (resId == R.id.rl_parent_comment) {
                UserInfo from = reply.getFrom_user_info();
                // A reply to a reply is still sent under the parent answer's id, addressed to the
                // reply's sender.
                replyTo(position, answer.getId(), from == null ? 0 : from.getId(), from == null ? "" : from.getNickname());
            }
        });
        view.findViewById(R.id.txt_send).setOnClickListener(v -> {
            String content = editComment.getText().toString().trim();
            // The target is checked before the content, so an empty field with no target shows the
            // target toast.
            if (replyAnswerId == 0) {
                AppUtils.showToast("请选择要回复的回答");
                return;
            }
            if (content.isEmpty()) {
                AppUtils.showToast("请输入回复内容");
                return;
            }
            // The input is not cleared here; reloadReplies clears it once the host reports
            // success.
            listener.onReply(replyAnswerId, replyUserId, content);
        });
        view.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        // Created after all handlers are wired. The close handler reads the dialog field at click
        // time, so it sees this instance.
        dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setWidthRatio(1f)
                .setHeightRatio(0.7f)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        // Each show restarts at page 1 before the first request.
        page = 1;
        listener.loadComments(page);
    }

    /**
     * Also sets replyPosition, so setReplies and reloadReplies act on the row being replied to.
     */
    private void replyTo(int position, int answerId, int userId, String name) {
        replyPosition = position;
        replyAnswerId = answerId;
        replyUserId = userId;
        editComment.setHint("回复 @ " + name);
        AppUtils.showKeyboard(activity, editComment);
    }

    /**
     * One page of answers: page 1 replaces the list, later pages are added.
     */
    public void setComments(List<LeaderComment> comments, int page) {
        if (adapter == null) return;
        // Page 1 or lower replaces the list. A null later page adds nothing but still clears
        // hasMore below.
        if (page <= 1) {
            adapter.setNewData(comments);
        } else if (comments != null) {
            adapter.addData(comments);
        }
        // Example: a page of 20 keeps paging on; a page of 7 ends it.
        hasMore = comments != null && comments.size() >= PAGE_SIZE;
    }

    /**
     * One page of replies of the answer at replyPosition.
     */
    public void setReplies(List<LeaderCommentSecond> replies, int page) {
        if (adapter == null || replyPosition < 0 || replyPosition >= adapter.getData().size()) return;
        LeaderComment answer = adapter.getItem(replyPosition);
        // The page is stored on the answer so the next expand asks for the page after it.
        answer.setPage(page);
        adapter.setSubAnswers(replies);
        adapter.notifyItemChanged(replyPosition, answer);
    }

    /**
     * After a reply was sent: the input clears and the answer's first page of replies reloads.
     */
    public void reloadReplies() {
        if (adapter == null || replyPosition < 0 || replyPosition >= adapter.getData().size()) return;
        editComment.setText("");
        LeaderComment answer = adapter.getItem(replyPosition);
        // The reply count goes up by one locally, and the answer is marked folded. Its first reply
        // page is then requested again.
        answer.setSub_answer_num(answer.getSub_answer_num() + 1);
        answer.setExpand(false);
        listener.loadReplies(answer.getId(), 1, answerNum);
    }

    /**
     * Flips the like of the last liked answer (type 2) or reply (type 3) and its count.
     */
    public void toggleLike(int type) {
        if (type == 2 && adapter != null && likePosition >= 0 && likePosition < adapter.getData().size()) {
            LeaderComment answer = adapter.getItem(likePosition);
            // The count moves by the current state before the flip. Example: liked with 5 becomes
            // unliked with 4.
            answer.setPraise_num(answer.getPraise_num() + (answer.isPraised() ? -1 : 1));
            answer.setPraised(!answer.isPraised());
            adapter.notifyItemChanged(likePosition, answer);
        } else if (type == 3 && likeReplyAdapter != null && likeReplyPosition >= 0
                && likeReplyPosition < likeReplyAdapter.getData().size()) {
            LeaderCommentSecond reply = likeReplyAdapter.getItem(likeReplyPosition);
            // Same rule for a reply, on the row recorded from its own list.
            reply.setPraise_num(reply.getPraise_num() + (reply.isPraised() ? -1 : 1));
            reply.setPraised(!reply.isPraised());
            likeReplyAdapter.notifyItemChanged(likeReplyPosition, reply);
        }
    }

    public interface CommentListener {
        void loadComments(int page);

        void onReply(int answerId, int toUserId, String content);

        /**
         * replyCount receives this dialog's answerNum.
         */
        void loadReplies(int answerId, int page, int replyCount);

        /**
         * isPraised is the state before the tap, so the host knows which way to toggle.
         */
        void onPraiseComment(int answerId, boolean isPraised);

        void onPraiseReply(int replyId, boolean isPraised);
    }
}
