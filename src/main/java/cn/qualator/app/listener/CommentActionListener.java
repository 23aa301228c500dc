/*
 * Callbacks for grouped comments: a removal by group and child position, a change in child count,
 * and a reply click that carries the adapter and ids.
 */
package cn.qualator.app.listener;

import cn.qualator.app.ui.home.adapter.ArticleSecondCommentAdapter;

public interface CommentActionListener {

    void onCommentRemoved(int groupPosition, int childPosition);

    void onCommentRangeChanged(int groupPosition, int childrenNum);

    void onCommentReplyClicked(ArticleSecondCommentAdapter adapter, int parentPosition, int parentCommentId, int position);
}
