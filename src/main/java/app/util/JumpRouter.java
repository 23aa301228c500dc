/*
 * Turns a banner's jump URL into an Intent and starts it. The URL is matched against scheme-like
 * markers in a fixed order, and the text after the marker becomes a numeric id or a search
 * keyword. Each kind of marker opens its own screen, and URLs matching no marker are ignored.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.home.activity.ArticleActivity;
import cn.qualator.app.ui.home.activity.PetCategoryActivity;
import cn.qualator.app.ui.home.activity.PetListActivity;
import cn.qualator.app.ui.home.activity.SearchActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductListActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.web.WebViewActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;

import com.jkdsking.banner.BannerBean;

public class JumpRouter {

    public static void handleBannerJump(Context context, BannerBean banner) {
        String url = banner.getJump_url();
        Intent intent = null;

        if (url.contains("article://")) {  //文章
            // replace strips every occurrence of the marker. An empty id returns without
            // navigating, and an id that is not an integer makes parseInt throw
            // NumberFormatException.
            String id = url.replace("article://", "");
            if (TextUtils.isEmpty(id)) return;
            intent = ArticleActivity.createIntent(context, Integer.parseInt(id));
        } else if (url.contains("http://") || url.contains("https://")) {  //外链
            //是否无标题栏
            Uri uri = Uri.parse(url);
            String hasNo = uri.getQueryParameter("no_header");
            // Only a no_header query value of exactly "1" picks the title-less web view; any other
            // value, or none, keeps the titled one.
            if (!TextUtils.isEmpty(hasNo) && "1".equals(hasNo)) {
                intent = WebViewNoTitleActivity.createIntent(context, url);
            } else {
                intent = WebViewActivity.createUrlIntent(context, url);
            }

        } else if (url.contains("shop://")) {  //店铺
            String id = url.replace("shop://", "");
            if (TextUtils.isEmpty(id)) return;
            intent = MerchantHomeActivity.createIntent(context, Integer.parseInt(id));
        } else if (url.contains("class://")) {  //宠物分类
            String id = url.replace("class://", "");
            if (TextUtils.isEmpty(id)) return;
            intent = PetListActivity.newIntent(context, "", Integer.parseInt(id));
        } else if (url.contains("classall://")) {  //宠物分类
            // Needs no id: any URL containing this marker opens the full category screen.
            intent = PetCategoryActivity.newIntent(context, false);
        } else if (url.contains("search://")) {  //搜索
            String keyword = url.replace("search://", "");
            // An empty keyword is not rejected, unlike the id branches.
            intent = SearchActivity.newIntentWithWord(context, keyword);
        } else if (url.contains("store_goods://")) {  //商品
            String id = url.replace("store_goods://", "");
            if (TextUtils.isEmpty(id)) return;
            intent = ProductDetailsActivity.createIntent(context, Integer.parseInt(id));
        } else if (url.contains("store_category://")) {  //商品分类
            String id = url.replace("store_category://", "");
            if (TextUtils.isEmpty(id)) return;
            // Category and tag URLs open the same list screen, told apart by the boolean, and both
            // pass the banner name along.
            intent = ProductListActivity.newIntent(context, Integer.parseInt(id), false, banner.getName());
        } else if (url.contains("store_tag://")) {  //商品标签
            String id = url.replace("store_tag://", "");
            if (TextUtils.isEmpty(id)) return;
            intent = ProductListActivity.newIntent(context, Integer.parseInt(id), true, banner.getName());
        } else if (url.contains("moment://")) {  //动态
            String id = url.replace("moment://", "");
            if (TextUtils.isEmpty(id)) return;
            intent = TrendDetailsActivity.buildIntent(context, Integer.parseInt(id), 0);
        }else {
            return;
        }

        context.startActivity(intent);
    }
}
