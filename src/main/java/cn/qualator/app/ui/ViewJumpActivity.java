/*
 * Handles VIEW deep links: reads the key, id and certification_type query parameters, opens the
 * matching detail screen, and closes itself. key selects the branch in one if-else chain, id is
 * usually parsed into an int for the target's intent factory, and a lottery branch rebuilds a web
 * URL from further parameters. A bad number is caught and logged, and the activity still finishes.
 */
package cn.qualator.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.KnowledgeDetailsActivity;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.home.activity.ArticleActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.web.WebViewActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;

import app.util.LogUtils;

/**
 * <p>仅用于Scheme跳转
 */

public class ViewJumpActivity extends BaseActivity {

    /**
     * No presenter is created; this screen only dispatches and closes.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_jump;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        // Launches without a VIEW action or without data skip everything, including finish, and
        // the activity stays open.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                LogUtils.log(uri.toString());
                String id, key;
                Intent schemIntent;
                // getQueryParameter returns decoded values, so ids and urls arrive without percent
                // escapes.
                key = uri.getQueryParameter("key");
                // An absent key becomes empty so the equals chain never hits null; unknown or
                // empty keys open nothing.
                if (key == null) {
                    key = "";
                }
                id = uri.getQueryParameter("id");
                String certificationType = uri.getQueryParameter("certification_type");
                // Integer.parseInt on a non-numeric id or certification_type throws here and lands
                // in the catch, so nothing opens.
                try {
                if (key.equals("article")) {  //文章
                    // Each branch requires a non-empty id; an empty id skips the jump but the
                    // activity still finishes.
                    if (!TextUtils.isEmpty(id)) {
                        schemIntent = ArticleActivity.createIntent(this, Integer.parseInt(id));
                        startActivity(schemIntent);
                    }
                } else if (key.equals("com_article")) {  //知识
                    if (!TextUtils.isEmpty(id)) {
                        schemIntent = KnowledgeDetailsActivity.createIntent(this, Integer.parseInt(id));
                        startActivity(schemIntent);
                    }
                } else if (key.equals("moment")) {   //动态
                    if (!TextUtils.isEmpty(id)) {
                        schemIntent = TrendDetailsActivity.buildIntent(this, Integer.parseInt(id), 0);
                        startActivity(schemIntent);
                    }
                } else if (key.equals("pet")) {    //宠物
                    if (!TextUtils.isEmpty(id)) {
                        schemIntent = PetDetailsActivity.createIntent(this, Integer.parseInt(id));
                        startActivity(schemIntent);
                    }
                } else if (key.equals("topic_detail")) {    //话题
                    if (!TextUtils.isEmpty(id)) {
                        schemIntent = TopicDetailsActivity.getStartIntent(this, Integer.parseInt(id));
                        startActivity(schemIntent);
                    }
                } else if (key.equals("video_play")) {   //视频
                    // The video id is passed on as text, so this branch never parses it.
                    if (!TextUtils.isEmpty(id)) {
                        schemIntent = PlayerActivity.newIntent(this, id, 0);
                        startActivity(schemIntent);
                    }
                } else if (key.equals("user")) {  //用户id
                    // Both values are required; for example id=7&certification_type=2 opens
                    // MerchantHomeActivity with 7, type 1 opens PersonalMerchantActivity, and any
                    // other number opens UserInfoActivity.
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(certificationType)) {
                        if (1 == Integer.parseInt(certificationType)) {//个人认证
                            schemIntent = PersonalMerchantActivity.createIntent(this, Integer.parseInt(id));
                        } else if (2 == Integer.parseInt(certificationType)) {//商家认证
                            schemIntent = MerchantHomeActivity.createIntent(this, Integer.parseInt(id));
                        } else {//未认证
                            schemIntent = UserInfoActivity.newIntent(this, Integer.parseInt(id));
                        }
                        startActivity(schemIntent);
                    }
                } else if (key.equals("store_goods")) {
                    if (!TextUtils.isEmpty(id)) {
                        schemIntent = ProductDetailsActivity.createIntent(this, Integer.parseInt(id));
                        startActivity(schemIntent);
                    }
                }else if (key.equals("luck_draw") && WebViewActivity.isAppPage(uri.getQueryParameter("url"))){//抽奖活动：只打开应用自己的网页
                    // Reached only when WebViewActivity.isAppPage accepts the url parameter;
                    // otherwise a luck_draw link opens nothing.
                    String noHeader = uri.getQueryParameter("no_header");
                    String url = uri.getQueryParameter("url");
                    String activity = uri.getQueryParameter("activity");
                    String ct = uri.getQueryParameter("ct");
                    String shareCode = uri.getQueryParameter("share_code");
                    // Each present parameter is appended in the order no_header, share_code,
                    // activity, ct, using ? for the first and & after; e.g. url=/p with
                    // no_header=1 and ct=9 becomes /p?no_header=1&ct=9.
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(noHeader)){
                        // A url that already carries a query gets & instead, so its existing
                        // parameters survive.
                        if (url.contains("?")){
                            url = url + "&no_header=" + noHeader;
                        }else {
                            url = url + "?no_header=" + noHeader;
                        }
                    }
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(shareCode)){
                        if (url.contains("?")){
                            url = url + "&share_code=" + shareCode;
                        }else {
                            url = url + "?share_code=" + shareCode;
                        }
                    }
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(activity)){
                        if (url.contains("?")){
                            url = url + "&activity=" + activity;
                        }else {
                            url = url + "?activity=" + activity;
                        }
                    }
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(ct)){
                        if (url.contains("?")){
                            url = url + "&ct=" + ct;
                        }else {
                            url = url + "?ct=" + ct;
                        }
                    }
                    // Only no_header equal to 1 picks the title-less web view; any other or
                    // missing value uses the titled one.
                    if (!TextUtils.isEmpty(noHeader) && "1".equals(noHeader)){
                        schemIntent = WebViewNoTitleActivity.createIntent(this, url);
                    }else {
                        schemIntent = WebViewActivity.createUrlIntent(this, url);
                    }
                    startActivity(schemIntent);
                }
                } catch (NumberFormatException e) {
                    // A malformed number is only logged; execution falls through to finish.
                    LogUtils.log(e.toString());
                }
                // Runs for every VIEW link with data, matched or not, so this activity never stays
                // on screen for one.
                finish();
            }
        }
    }
}
