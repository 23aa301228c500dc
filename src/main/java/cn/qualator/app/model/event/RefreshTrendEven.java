/*
 * Carries a jumpType chosen by the sender, with ten constants for the values 1 to 10. The
 * constructor accepts any int and never checks it against those constants.
 */
package cn.qualator.app.model.event;

public class RefreshTrendEven {

    public int jumpType;
    public static final int ATTENTION_REFRESH = 1;
    public static final int RECOMMEND_REFRESH = 2;
    public static final int TOPIC_DETAILS_REFRESH = 3;
    public static final int COLLECT_TREND_LIST_REFRESH = 4;
    public static final int STORE_TREND_REFRESH = 5;
    public static final int PET_DETAILS_DAILY_REFRESH = 6;
    public static final int MY_TREND_LIST_REFRESH = 7;
    public static final int COMMUNITY_TREND_LIST_REFRESH = 8;
    public static final int PERSONAL_TREND_REFRESH = 9;
    public static final int UNPACK_TREND_REFRESH = 10;

    public RefreshTrendEven(int jumpType) {
        this.jumpType = jumpType;
    }
}
