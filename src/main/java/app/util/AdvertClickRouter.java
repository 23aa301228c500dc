package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.qualator.app.web.WebViewActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;

import com.jkdsking.banner.AdvertBannerInfo;

/**
 * 广告/运营位点击跳转：网页地址打开内置浏览器，其它地址交给应用内 VIEW 跳转（ViewJumpActivity）
 */
public class AdvertClickRouter {

    public static void route(Context context, String url) {
        // A null context or an empty URL does nothing, and so does a null banner in the overload
        // below.
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // no_header=1 时打开无标题栏网页
            String noHeader = Uri.parse(url).getQueryParameter("no_header");
            // Any other value, or no such parameter, opens the page with a title bar.
            if ("1".equals(noHeader)) {
                intent = WebViewNoTitleActivity.createIntent(context, url);
            } else {
                intent = WebViewActivity.createUrlIntent(context, url);
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(context.getPackageName());
            // Returns without starting anything when no activity in this package handles the link,
            // which avoids ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) == null) return;
        }
        context.startActivity(intent);
    }

    public static void route(Context context, AdvertBannerInfo info) {
        if (info != null) {
            route(context, info.getJumpUrl());
        }
    }

    public static void routeUrl(Context context, String url) {
        route(context, url);
    }

    public static void jump(Context context, String url) {
        route(context, url);
    }

    public static void open(Context context, String url) {
        route(context, url);
    }

    public static void openUrl(Context context, String url) {
        route(context, url);
    }

    public static void handleUrl(Context context, String url) {
        route(context, url);
    }

    public static void open(Context context, AdvertBannerInfo info) {
        route(context, info);
    }

    public static void openAdvert(Context context, AdvertBannerInfo info) {
        route(context, info);
    }

    public static void openBanner(Context context, AdvertBannerInfo info) {
        route(context, info);
    }

    public static void onAdvertClick(Context context, AdvertBannerInfo info) {
        route(context, info);
    }

    public static void routeBanner(Context context, AdvertBannerInfo info) {
        route(context, info);
    }
}
