/*
 * Keeps the signed-in session and assorted per-device settings in Hawk, each value under a fixed
 * string key, through static methods that read and write storage directly; the class keeps no copy
 * of its own. Many methods are aliases that forward to one implementation, so either name reaches
 * the same key. The user object and the basic user info are stored under separate keys, and
 * saveUser and saveUserInfo keep them in step. clear removes only the session keys. Getters given
 * a default return it when the key is absent, and the others return null.
 */
package app.account;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;

import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.model.bean.ChatUserBean;
import cn.qualator.app.model.bean.EmojiFaceList;
import cn.qualator.app.model.bean.PublishPet;
import cn.qualator.app.model.bean.PublishTrendInfo;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.model.bean.UserAccount;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录会话与本地缓存（存于 StorageConfig 初始化的 Hawk）
 */
public class UserManager {
    /**
     * Hawk persists values under these strings, so renaming one means values already stored under
     * the old name are no longer found.
     */
    private static final String KEY_LOGIN = "isLogin";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_REFRESH_TOKEN = "refreshToken";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_VISITOR = "visitor";
    private static final String KEY_REGISTRATION_ID = "registrationId";
    private static final String KEY_PRIVACY = "privacyAccepted";
    private static final String KEY_GUIDE = "guideNeeded";
    private static final String KEY_SPLASH_AD = "splashAd";
    private static final String KEY_SEARCH_HISTORY = "searchHistory";
    private static final String KEY_BRAND_SEARCH_HISTORY = "brandSearchHistory";
    private static final String KEY_BUYER_CACHE = "buyerAttributeCache";
    private static final String KEY_CHAT_USERS = "chatUsers";
    private static final String KEY_FACE_LISTS = "faceLists";
    private static final String KEY_MOBILE_MAP = "mobileMap";
    private static final String KEY_PUBLISH_DRAFT = "publishDraft";
    private static final String KEY_TREND_DRAFT = "trendDraft";
    private static final String KEY_TREND_HINT = "trendHintShown";
    private static final String KEY_CHAT_TIP = "chatTipShown";
    private static final String KEY_EGG_TIP = "showEggTip";
    private static final String KEY_PUSH = "pushEnabled";
    private static final String KEY_AD = "adEnabled";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_CITY = "city";
    private static final String KEY_DISTRICT = "district";

    // 登录状态
    public static boolean isLoggedIn() {
        // Defaults to false, so a fresh install or a cleared session counts as logged out; isLogin
        // reads the same flag.
        return Hawk.get(KEY_LOGIN, false);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static void setLoggedIn(boolean loggedIn) {
        Hawk.put(KEY_LOGIN, loggedIn);
    }

    public static String getToken() {
        return Hawk.get(KEY_TOKEN, "");
    }

    public static void saveToken(String token) {
        Hawk.put(KEY_TOKEN, token);
    }

    /**
     * Writes the same key as saveToken, so getToken returns this value; setAccessToken below
     * writes a separate key.
     */
    public static void saveAccessToken(String token) {
        saveToken(token);
    }

    public static void setAccessToken(String accessToken) {
        Hawk.put(KEY_ACCESS_TOKEN, accessToken);
    }

    public static void setRefreshToken(String refreshToken) {
        Hawk.put(KEY_REFRESH_TOKEN, refreshToken);
    }

    /**
     * 清除登录会话（账号列表、搜索记录等本地缓存保留）
     */
    public static void clear() {
        // Device, privacy and guide flags, drafts, notification switches and location also
        // survive. After this, isLoggedIn falls back to false, getUserId to 0 and getToken to an
        // empty string.
        Hawk.delete(KEY_LOGIN);
        Hawk.delete(KEY_TOKEN);
        Hawk.delete(KEY_ACCESS_TOKEN);
        Hawk.delete(KEY_REFRESH_TOKEN);
        Hawk.delete(KEY_USER);
        Hawk.delete(KEY_USER_INFO);
        Hawk.delete(KEY_USER_ID);
        Hawk.delete(KEY_MOBILE);
    }

    /**
     * logout, clearLoginInfo and clearSession do exactly what clear does and nothing more, for
     * example they do not disconnect chat.
     */
    public static void logout() {
        clear();
    }

    public static void clearLoginInfo() {
        clear();
    }

    public static void clearSession() {
        clear();
    }

    // 用户信息
    public static UserBean getUser() {
        // Returns null when no user is stored, including after clear.
        return Hawk.get(KEY_USER);
    }

    public static UserBean getCurrentUser() {
        return getUser();
    }

    /** The signed-in user is read under both names: each save writes the other when it holds another user. */
    public static void saveUser(UserBean user) {
        Hawk.put(KEY_USER, user);
        if (user != null) {
            saveUserId(user.getId());
            UserBasicInfo saved = getUserInfo();
            // Example: saving user 7 while the stored info holds user 3 replaces the info with id
            // 7 and this user's nickname and avatar. If the info already holds 7 it is left as is,
            // so fuller info saved earlier is not reduced to these three fields.
            if (saved == null || saved.getUserId() != user.getId()) {
                // The object is filled through Gson by field name; only userId, nickname and
                // avatar are set from here.
                JsonObject info = new JsonObject();
                info.addProperty("userId", user.getId());
                info.addProperty("nickname", user.getNickname());
                info.addProperty("avatar", user.getAvatar());
                Hawk.put(KEY_USER_INFO, new Gson().fromJson(info, UserBasicInfo.class));
            }
        }
    }

    public static void updateUser(UserBean user) {
        saveUser(user);
    }

    public static UserBasicInfo getUserInfo() {
        return Hawk.get(KEY_USER_INFO);
    }

    public static UserBasicInfo getUserBasicInfo() {
        return getUserInfo();
    }

    public static void saveUserInfo(UserBasicInfo userInfo) {
        // Info is written first so that the nested saveUser finds matching ids in getUserInfo and
        // does not write info back. For example, info for user 5 over a stored user 2 builds user
        // 5 and calls saveUser, which sees info id 5 and stops after one round.
        Hawk.put(KEY_USER_INFO, userInfo);
        UserBean saved = getUser();
        if (userInfo != null && (saved == null || saved.getId() != userInfo.getUserId())) {
            UserBean user = new UserBean();
            user.setId(userInfo.getUserId());
            user.setNickname(userInfo.getNickname());
            user.setAvatar(userInfo.getAvatar());
            // Read before the new user is saved, so if no mobile key is stored, the fallback is
            // the mobile of the user that was stored until now.
            user.setMobile(getPhone());
            saveUser(user);
        }
    }

    public static int getUserId() {
        // 0 means no id is stored; saveUser writes it and clear removes it.
        return Hawk.get(KEY_USER_ID, 0);
    }

    public static void saveUserId(int userId) {
        Hawk.put(KEY_USER_ID, userId);
    }

    public static String getPhone() {
        // Prefers the separate mobile key, then the stored user's mobile, and returns null if
        // neither is present.
        String mobile = Hawk.get(KEY_MOBILE);
        if (mobile == null && getUser() != null) {
            mobile = getUser().getMobile();
        }
        return mobile;
    }

    public static String getPhoneNumber() {
        return getPhone();
    }

    public static void saveMobile(String mobile) {
        Hawk.put(KEY_MOBILE, mobile);
    }

    public static Map<Integer, UserAccount> getAccounts() {
        // When nothing is stored, a new empty map is returned and not saved, so edits last only
        // after saveAccounts.
        return Hawk.get(KEY_ACCOUNTS, new HashMap<Integer, UserAccount>());
    }

    public static void saveAccounts(Map<Integer, UserAccount> accounts) {
        Hawk.put(KEY_ACCOUNTS, accounts);
    }

    // 设备与启动
    public static String getVisitor() {
        return Hawk.get(KEY_VISITOR, "");
    }

    public static void setVisitor(String visitor) {
        Hawk.put(KEY_VISITOR, visitor);
    }

    public static String getRegistrationId() {
        return Hawk.get(KEY_REGISTRATION_ID, "");
    }

    public static void saveRegistrationId(String registrationId) {
        Hawk.put(KEY_REGISTRATION_ID, registrationId);
    }

    public static void setPrivacyAccepted(boolean accepted) {
        Hawk.put(KEY_PRIVACY, accepted);
    }

    /**
     * 未同意隐私协议前不上传设备信息
     */
    public static boolean skipDeviceHeaders() {
        // The privacy flag defaults to false, so this returns true until setPrivacyAccepted(true)
        // is stored, and clear does not reset it.
        return !Hawk.get(KEY_PRIVACY, false);
    }

    public static boolean isGuideNeeded() {
        // Defaults to true, so the guide counts as needed until setGuideNeeded(false) is stored.
        return Hawk.get(KEY_GUIDE, true);
    }

    public static void setGuideNeeded(boolean needed) {
        Hawk.put(KEY_GUIDE, needed);
    }

    public static SplashAd getSplashAd() {
        return Hawk.get(KEY_SPLASH_AD);
    }

    public static void setSplashAd(SplashAd splashAd) {
        Hawk.put(KEY_SPLASH_AD, splashAd);
    }

    // 搜索记录
    public static List<String> getSearchHistory() {
        // Returns a fresh empty list when none is stored. Callers save the whole list back, and
        // any order or length limit is theirs to keep.
        return Hawk.get(KEY_SEARCH_HISTORY, new ArrayList<String>());
    }

    public static void saveSearchHistory(List<String> history) {
        Hawk.put(KEY_SEARCH_HISTORY, history);
    }

    public static void setSearchHistory(List<String> history) {
        saveSearchHistory(history);
    }

    public static List<String> getBrandSearchHistory() {
        return Hawk.get(KEY_BRAND_SEARCH_HISTORY, new ArrayList<String>());
    }

    public static void saveBrandSearchHistory(List<String> history) {
        Hawk.put(KEY_BRAND_SEARCH_HISTORY, history);
    }

    // 求购属性缓存
    public static BuyerAttributeCache getBuyerCache() {
        // Null when nothing is cached; the two get names and three save names all use this one
        // key.
        return Hawk.get(KEY_BUYER_CACHE);
    }

    public static BuyerAttributeCache getAttributeCache() {
        return getBuyerCache();
    }

    public static void saveBuyerCache(BuyerAttributeCache cache) {
        Hawk.put(KEY_BUYER_CACHE, cache);
    }

    public static void saveAttributeCache(BuyerAttributeCache cache) {
        saveBuyerCache(cache);
    }

    public static void setAttributeCache(BuyerAttributeCache cache) {
        saveBuyerCache(cache);
    }

    // 聊天
    public static Map<String, ChatUserBean> getChatUsers() {
        // A new empty map when nothing is stored, not saved until saveChatUsers or setChatUsers is
        // called.
        return Hawk.get(KEY_CHAT_USERS, new HashMap<String, ChatUserBean>());
    }

    public static void saveChatUsers(Map<String, ChatUserBean> chatUsers) {
        Hawk.put(KEY_CHAT_USERS, chatUsers);
    }

    public static void setChatUsers(Map<String, ChatUserBean> chatUsers) {
        saveChatUsers(chatUsers);
    }

    public static boolean isChatConnected() {
        // Reads the live connection state of the chat SDK client, not anything kept in Hawk.
        return EMClient.getInstance().isConnected();
    }

    public static boolean hasShownChatTip() {
        // The chat tip and trend hint flags default to false (not yet shown), while the egg tip
        // flag defaults to true, meaning it should show.
        return Hawk.get(KEY_CHAT_TIP, false);
    }

    public static void setChatTipShown(boolean shown) {
        Hawk.put(KEY_CHAT_TIP, shown);
    }

    public static Map<String, EmojiFaceList> getFaceLists() {
        // Unlike the chat user map, this has no default, so callers get null when nothing is
        // stored.
        return Hawk.get(KEY_FACE_LISTS);
    }

    public static Map<Integer, String> getMobileMap() {
        return Hawk.get(KEY_MOBILE_MAP, new HashMap<Integer, String>());
    }

    public static void saveMobileMap(Map<Integer, String> mobileMap) {
        Hawk.put(KEY_MOBILE_MAP, mobileMap);
    }

    // 发布草稿
    public static PublishPet getPublishDraft() {
        return Hawk.get(KEY_PUBLISH_DRAFT);
    }

    public static void savePublishDraft(PublishPet draft) {
        Hawk.put(KEY_PUBLISH_DRAFT, draft);
    }

    public static PublishTrendInfo getTrendDraft() {
        return Hawk.get(KEY_TREND_DRAFT);
    }

    public static void saveTrendDraft(PublishTrendInfo draft) {
        Hawk.put(KEY_TREND_DRAFT, draft);
    }

    public static boolean isTrendHintShown() {
        return Hawk.get(KEY_TREND_HINT, false);
    }

    public static void setTrendHintShown(boolean shown) {
        Hawk.put(KEY_TREND_HINT, shown);
    }

    public static boolean isShowEggTip() {
        return Hawk.get(KEY_EGG_TIP, true);
    }

    public static void setShowEggTip(boolean show) {
        Hawk.put(KEY_EGG_TIP, show);
    }

    // 通知设置
    public static boolean isPushEnabled() {
        // Push and ad switches default to on until a false value is stored.
        return Hawk.get(KEY_PUSH, true);
    }

    public static void setPushEnabled(boolean enabled) {
        Hawk.put(KEY_PUSH, enabled);
    }

    public static boolean isAdEnabled() {
        return Hawk.get(KEY_AD, true);
    }

    public static void setAdEnabled(boolean enabled) {
        Hawk.put(KEY_AD, enabled);
    }

    // 定位
    public static double getLongitude() {
        // Both coordinates default to 0.0 when nothing is stored.
        return Hawk.get(KEY_LONGITUDE, 0.0);
    }

    public static double getLatitude() {
        return Hawk.get(KEY_LATITUDE, 0.0);
    }

    public static void saveLongitude(double longitude) {
        Hawk.put(KEY_LONGITUDE, longitude);
    }

    public static void saveLatitude(double latitude) {
        Hawk.put(KEY_LATITUDE, latitude);
    }

    public static void setLongitude(double longitude) {
        saveLongitude(longitude);
    }

    public static void setLatitude(double latitude) {
        saveLatitude(latitude);
    }

    public static String getCity() {
        // Defaults to an empty string, like the other String getters here.
        return Hawk.get(KEY_CITY, "");
    }

    public static void saveCity(String city) {
        Hawk.put(KEY_CITY, city);
    }

    public static void setCity(String city) {
        saveCity(city);
    }

    public static void saveDistrict(String district) {
        Hawk.put(KEY_DISTRICT, district);
    }

    public static void setDistrict(String district) {
        saveDistrict(district);
    }
}
