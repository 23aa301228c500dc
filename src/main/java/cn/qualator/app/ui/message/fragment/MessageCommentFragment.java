/*
 * Shows comment and reply messages in a paged list, loaded again from the first page each time the
 * fragment resumes. Each tap on a row child records that row in clickedPosition and may open the
 * sender's profile, open the referenced article or moment, send a praise toggle, or open the
 * keyboard for a reply. Two later events act on the recorded row: onMarked applies a praise result
 * to it, and the send key in the input box sends a reply to its sender. The page counter is shared
 * by the refresh callbacks, showMessages and onError. It picks the indicator to end, and it is
 * stepped back when a later page fails so that the same page is requested again.
 */
package cn.qualator.app.ui.message.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.KeyboardHeightProvider;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.home.activity.ArticleActivity;
import cn.qualator.app.ui.message.presenter.CommentPresenter;
import cn.qualator.app.ui.message.adapter.MessageCommentAdapter;
import cn.qualator.app.ui.message.view.MessageActionView;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论（回复评论）
 */

public class MessageCommentFragment extends BaseFragment<CommentPresenter> implements MessageActionView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.edit_comment)
    EditText editComment;

    /**
     * 1 means the first page. onResume and onRefresh reset it to 1, onLoadMore increments it, and
     * a failed later page decrements it.
     */
    private int page = 1;
    /**
     * Row of the last child tap. onMarked and the send action in initCommentInput both act on this
     * row. It is -1 until a row is tapped.
     */
    private int clickedPosition = -1;
    /**
     * Holds only editComment. initCommentInput clears the list first, so calling it again does not
     * add duplicates. The list is what hideKeyboardForViews receives.
     */
    private List<View> focusViews = new ArrayList<>();
    private MessageCommentAdapter adapter;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        adapter = new MessageCommentAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_comment;
    }

    @Override
    public void onMarked(BaseResponse response) {
        // This method runs after a praise request and does not read the new state from the
        // response. It inverts the local praised flag of the same comment the tap chose, then
        // redraws that row.
        if(response.isSuccess()) {
            Message message = adapter.getItem(clickedPosition);
            String referType = message.getRefer_type();
            // For articles, only the sub comment is toggled. This matches the tap handler, which
            // sends an article praise only for a sub comment with a positive id.
            if ("article".equals(referType)) {
                //点赞文章评论
                Message.MessageArticleComment subArticleComment = message.getSub_article_comment_info();
                if(subArticleComment == null || subArticleComment.id <= 0) return;
                if(subArticleComment.praised) {
                    subArticleComment.praised = false;
                } else {
                    subArticleComment.praised = true;
                }
                message.setSub_article_comment_info(subArticleComment);
            } else if ("moments".equals(referType)) {
                //点赞评论
                Message.MessageMomentsComment momentsComment = message.getMoments_comment_info();
                //点赞回复
                Message.MessageMomentsComment subMomentsComment = message.getSub_moments_comment_info();
                // A sub reply with a positive id takes precedence over the top-level moments
                // comment, using the same order the praise tap used to choose what to send.
                if (subMomentsComment != null && subMomentsComment.id > 0) {
                    if (subMomentsComment.praised) {
                        subMomentsComment.praised = false;
                    } else {
                        subMomentsComment.praised = true;
                    }
                    message.setSub_moments_comment_info(subMomentsComment);
                } else {
                    if (momentsComment == null || momentsComment.id <= 0) return;
                    if (momentsComment.praised) {
                        momentsComment.praised = false;
                    } else {
                        momentsComment.praised = true;
                    }
                    message.setMoments_comment_info(momentsComment);
                }
            } else {
                // Other refer types return before the row is redrawn.
                return;
            }
            // Passing the message as the payload lets the adapter rebind only this row.
            adapter.notifyItemChanged(clickedPosition,message);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void onRead(BaseResponse response) {
        // On success, the input is cleared and the reply hint is restored so the box is ready for
        // the next reply.
        if(response.isSuccess()) {
            AppUtils.showToast("回复评论完成");
            editComment.setHint("回复评论～");
            editComment.setText("");
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showMessages(BaseResponse<List<Message>> response) {
        // finish the refresh on the first page, the load-more otherwise
        if(page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A first-page result replaces the list and shows the empty layout when the list is null
        // or empty. A later page appends only a non-empty list.
        if (response.isSuccess()) {
            List<Message> beanList = response.getData();
            if (page == 1) {
                layoutEmpty.setVisibility(beanList != null && beanList.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(beanList);
            } else {
                if (beanList != null && beanList.size() > 0) adapter.addData(beanList);
            }
        } else if (page > 1) {
            // A failed later page steps the counter back. For example, if page 3 fails, page
            // returns to 2, and the next load-more asks for page 3 again.
            page--;
        }
    }

    @Override
    public void onDeleted(BaseResponse response) {
        // Success resets the input box in the same way onRead does.
        if(response.isSuccess()) {
            AppUtils.showToast("回复评论完成");
            editComment.setHint("回复评论～");
            editComment.setText("");
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The input box's send handler and keyboard listener are set up before the list listeners.
        initCommentInput();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                // Both callbacks pass the updated page counter with otherwise fixed arguments, so
                // the result reaching showMessages matches the page value it checks.
                presenter.loadMessages(1, 4, page, 20);
            }

            // load more
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page++;
                presenter.loadMessages(1, 4, page, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child tap, whatever the child, replaces the row that onMarked and the
                // reply input act on.
                clickedPosition = position;
                Message message = MessageCommentFragment.this.adapter.getItem(position);
                int id = view.getId();
                // A tap on an unread row also calls loadColumnArticles(1, 4) before the tap itself
                // is handled.
                if(message != null && !message.isHave_read()) {
                    presenter.loadColumnArticles(1, 4);
                }
                switch (id) {
                    case R.id.img_avatar://用户头像
                        Message.MessageUserInfo userInfo = message.getFrom_user_info();
                        if (userInfo == null) break;
                        MerchantInfo merchantInfo = userInfo.merchant_info;
                        int certification_type = userInfo.certification_type;
                        Intent intent;
                        // The sender's certification_type picks the screen: 99 opens
                        // UserInfoActivity and 1 opens PersonalMerchantActivity. 2 opens
                        // MerchantHomeActivity only when merchant_info has a positive id and
                        // UserInfoActivity otherwise. Any other value opens nothing.
                        switch (certification_type) {
                            case 99:
                                intent = UserInfoActivity.newIntent(getActivity(),userInfo.id);
                                startActivity(intent);
                                break;
                            case 1:
                                intent = PersonalMerchantActivity.createIntent(getActivity(),userInfo.id);
                                startActivity(intent);
                                break;
                            case 2:
                                if(merchantInfo != null && merchantInfo.getId() > 0) {
                                    intent = MerchantHomeActivity.createIntent(getActivity(), userInfo.id);
                                    startActivity(intent);
                                } else {
                                    intent = UserInfoActivity.newIntent(getActivity(),userInfo.id);
                                    startActivity(intent);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.ll_view://打开内容
                        String referType = message.getRefer_type();
                        if ("article".equals(referType)) {//文章
                            Message.MessageArticle articleInfo = message.getArticle_info();
                            if (articleInfo == null) return;
                            // Content flagged as not valid shows a toast instead of opening a
                            // screen.
                            if(articleInfo.is_valid) {
                                intent = ArticleActivity.createIntent(getActivity(), articleInfo.id);
                                startActivity(intent);
                            } else {
                                AppUtils.showToast("相关内容已删除");
                            }
                        } else if ("moments".equals(referType)) {//动态
                            Message.MessageMoments momentsInfo = message.getMoments_info();
                            if (momentsInfo == null) return;
                            if(momentsInfo.is_valid) {
                                // A moment with no video opens its details screen with the comment
                                // flag set to true. A moment with a video opens the player with
                                // its id as a string.
                                if (TextUtils.isEmpty(momentsInfo.video)) {//图文
                                    intent = TrendDetailsActivity.buildIntentWithComment(getActivity(), momentsInfo.id, -1, true);
                                    startActivity(intent);
                                } else {//视频
                                    intent = PlayerActivity.newIntent(getActivity(), String.valueOf(momentsInfo.id), 0);
                                    startActivity(intent);
                                }
                            } else {
                                AppUtils.showToast("相关内容已删除");
                            }
                        }
                        break;
                    case R.id.rl_praise://点赞
                        referType = message.getRefer_type();
                        if ("article".equals(referType)) {
                            //点赞文章评论
                            Message.MessageArticleComment subArticleComment = message.getSub_article_comment_info();
                            // The second argument is 2 when the comment is already praised and 1
                            // when it is not. For an article sub comment, the id goes in the
                            // fourth slot and the third is 0.
                            if(subArticleComment != null && subArticleComment.id > 0) {
                                if(subArticleComment.praised) {
                                    presenter.updateArticleCommentState(1, 2, 0, subArticleComment.id);
                                } else {
                                    presenter.updateArticleCommentState(1, 1, 0, subArticleComment.id);
                                }
                            }
                        } else if ("moments".equals(referType)) {
                            //点赞评论
                            Message.MessageMomentsComment momentsComment = message.getMoments_comment_info();
                            //点赞回复
                            Message.MessageMomentsComment subMomentsComment = message.getSub_moments_comment_info();
                            if (subMomentsComment != null && subMomentsComment.id > 0) {
                                if (subMomentsComment.praised) {
                                    presenter.updateMomentsCommentState(1, 2, 0, subMomentsComment.id);
                                } else {
                                    presenter.updateMomentsCommentState(1, 1, 0, subMomentsComment.id);
                                }
                            } else {
                                // With no usable sub reply, the top-level moments comment is used.
                                // Its id goes in the third slot, and the fourth is 0.
                                if (momentsComment == null || momentsComment.id <= 0) return;
                                if (momentsComment.praised) {
                                    presenter.updateMomentsCommentState(1, 2, momentsComment.id, 0);
                                } else {
                                    presenter.updateMomentsCommentState(1, 1, momentsComment.id, 0);
                                }
                            }
                        }
                        break;
                    case R.id.txt_comment://评论
                        // For a logged-in user, the keyboard opens on the comment box, and the
                        // keyboard listener then shows the input row. Otherwise the login screen
                        // opens instead.
                        if(UserManager.isLoggedIn()) {
                            AppUtils.showKeyboard(getActivity(), editComment);
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onError() {
        // A failed first page only ends the refresh. A failed later page ends the load-more and
        // steps the counter back, so the next load-more retries the same page.
        if(page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    private void initCommentInput() {
        focusViews.clear();
        focusViews.add(editComment);
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
                // The send action id from the keyboard or an Enter key event triggers sending.
                // keyEvent is checked for null because it can be null when the event comes from a
                // keyboard action.
                if (keyCode == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The keyboard is hidden before the text is checked, so it closes even when
                    // the input is empty.
                    AppUtils.hideKeyboardForViews(getActivity(), focusViews);
                    // Text that is only whitespace counts as empty after trim, so it shows the
                    // prompt toast and nothing is sent.
                    String commentBody = editComment.getText().toString().trim();
                    if (TextUtils.isEmpty(commentBody)) {
                        AppUtils.showToast("请输入评论内容");
                    } else {
                        // The reply targets the last tapped row and is addressed to that message's
                        // sender. With no row tapped yet nothing is sent.
                        Message message = adapter.getItem(clickedPosition);
                        if (message == null) return true;
                        Message.MessageUserInfo userInfo = message.getFrom_user_info();
                        String referType = message.getRefer_type();
                        // Article rows reply through replyComment using article_comment_info, not
                        // the sub comment used for praise. The call goes out only when both the
                        // comment id and the sender id are positive.
                        if ("article".equals(referType)) {
                            Message.MessageArticleComment subArticleComment = message.getArticle_comment_info();
                            if (subArticleComment == null) return true;
                            if (subArticleComment.is_valid) {
                                if(subArticleComment.id > 0 && userInfo != null && userInfo.id > 0) {
                                    presenter.replyComment(subArticleComment.id, userInfo.id, commentBody);
                                }
                            } else {
                                AppUtils.showToast("相关内容已删除");
                            }
                        } else if ("moments".equals(referType)) {
                            // Moments rows reply through replySubComment using
                            // moments_comment_info and the sender's id, with the same positive-id
                            // checks.
                            Message.MessageMomentsComment subMomentsComment = message.getMoments_comment_info();
                            if (subMomentsComment == null) return true;
                            if (subMomentsComment.is_valid) {
                                if (subMomentsComment.id > 0 && userInfo != null && userInfo.id > 0) {
                                    presenter.replySubComment(subMomentsComment.id, userInfo.id, commentBody);
                                }
                            } else {
                                AppUtils.showToast("相关内容已删除");
                            }
                        }
                    }
                    // The action is consumed even when the refer type matches neither branch and
                    // nothing is sent. Returning false below leaves other actions to the default
                    // handling.
                    return true;
                }
                return false;
            }
        });

        // The input row is shown while the keyboard is open and hidden again when it closes.
        KeyboardHeightProvider.attach(getActivity(), new KeyboardHeightProvider.KeyboardHeightListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                rlInput.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardClosed(int keyboardHeight) {
                rlInput.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets to the first page and reloads, so the list is replaced by fresh
        // first-page data each time the fragment comes back.
        page = 1;
        presenter.loadMessages(1, 4, page, 20);
    }
}
