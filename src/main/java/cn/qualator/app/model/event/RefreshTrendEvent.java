/*
 * Message asking a trend list to refresh, with jumpType naming which list through the constants
 * below.
 */
package cn.qualator.app.model.event;

public class RefreshTrendEvent {

    /**
     * Codes 1 through 10 are each used exactly once, with 4 declared last, so a new code must
     * avoid all ten.
     */
    public static final int ATTENTION_REFRESH = 1;//关注
    public static final int RECOMMEND_REFRESH = 2;//推荐
    public static final int TOPIC_DETAILS_REFRESH = 3;//话题详情
    public static final int STORE_TREND_REFRESH = 5;//店铺动态
    public static final int PET_DETAILS_DAILY_REFRESH = 6;//宠物详情日常
    public static final int MY_TREND_LIST_REFRESH = 7;//我的动态
    public static final int COMMUNITY_TREND_LIST_REFRESH = 8;//社区动态
    public static final int PERSONAL_TREND_REFRESH = 9;//个人动态
    public static final int UNPACK_TREND_REFRESH = 10;
    public static final int COLLECT_TREND_LIST_REFRESH = 4;//收藏动态

    public int jumpType;

    public RefreshTrendEvent(int jumpType) {
        this.jumpType = jumpType;
    }
}
