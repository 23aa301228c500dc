/*
 * Groups messages into a separate list for each category, plus a set of unread counters. Each list
 * is a plain List<Message> passed through its getter and setter unchanged. A list that was never
 * set reads as null rather than empty, so callers must check for null before iterating it or
 * taking its size.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested InteractiveUnread implements Serializable; MessageList itself does not, so the
 * Serializable import serves the nested class alone.
 */
public class MessageList {

    private List<Message> comment;/* 评论消息列表 */
    private List<Message> commented;/* 被评论消息列表 */
    private List<Message> fans;/* 粉丝提醒消息列表 */
    private List<Message> favorite;/* 收藏点赞消息列表 */
    private List<Message> qualator_notice;/* Gpets消息列表（作为数据源） */
    /**
     * interactive and platform are kept apart from the finer-grained comment, fans, favorite and
     * platform_notice lists. Nothing here keeps them in step, so filling one list does not fill
     * another.
     */
    private List<Message> interactive;/* 动态互动消息列表(作为数据源) */
    private List<Message> platform;/* 客服消息列表(作为数据源) */
    private List<Message> platform_notice;/* 客服消息列表 */
    private List<Message> system;/* 系统通知消息列表 */
    private List<Message> wallet_notice;/* 钱包通知消息列表 */
    private List<Message> trans_logistics;/* 物流消息 */
    private InteractiveUnread unread_interactive;

    public List<Message> getComment() {
        return comment;
    }

    public List<Message> getCommented() {
        return commented;
    }

    public List<Message> getFans() {
        return fans;
    }

    public List<Message> getFavorite() {
        return favorite;
    }

    public List<Message> getQualator_notice() {
        return qualator_notice;
    }

    public List<Message> getInteractive() {
        return interactive;
    }

    public List<Message> getPlatform() {
        return platform;
    }

    public List<Message> getPlatform_notice() {
        return platform_notice;
    }

    public List<Message> getSystem() {
        return system;
    }

    public InteractiveUnread getUnread_interactive() {
        return unread_interactive;
    }

    public List<Message> getWallet_notice() {
        return wallet_notice;
    }

    public List<Message> getTrans_logistics() {
        return trans_logistics;
    }

    public void setComment(List<Message> comment) {
        this.comment = comment;
    }

    public void setCommented(List<Message> commented) {
        this.commented = commented;
    }

    public void setFans(List<Message> fans) {
        this.fans = fans;
    }

    public void setFavorite(List<Message> favorite) {
        this.favorite = favorite;
    }

    public void setQualator_notice(List<Message> qualator_notice) {
        this.qualator_notice = qualator_notice;
    }

    public void setInteractive(List<Message> interactive) {
        this.interactive = interactive;
    }

    public void setPlatform(List<Message> platform) {
        this.platform = platform;
    }

    public void setPlatform_notice(List<Message> platform_notice) {
        this.platform_notice = platform_notice;
    }

    public void setSystem(List<Message> system) {
        this.system = system;
    }

    public void setUnread_interactive(InteractiveUnread unread_interactive) {
        this.unread_interactive = unread_interactive;
    }

    public void setWallet_notice(List<Message> wallet_notice) {
        this.wallet_notice = wallet_notice;
    }

    public void setTrans_logistics(List<Message> trans_logistics) {
        this.trans_logistics = trans_logistics;
    }


    /**
     * Three int counters that default to 0 when unset, so a missing count and a real zero look
     * alike. No total is computed from them.
     */
    public static class InteractiveUnread implements Serializable {
        public int follow;
        public int comment_at;
        public int praise_collect;

    }
}
