package cn.qualator.app.listener;

/**
 * The listener a trend comment list (CommentTrendListAdapter) keeps for its comments; the list
 * calls none of its members.
 */
public interface CommentListener {
}
