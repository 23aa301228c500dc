/*
 * Builds one banner page for a MerchantMember: inflates the member item layout, takes the member's
 * URL and, when it points at the "mediabucket.oss" host, asks for a 500-pixel-wide resize before
 * handing it to GlideUtils.
 */
package cn.qualator.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantMember;
import cn.qualator.app.utils.glide.GlideUtils;

public class MemberBannerViewCreator implements com.ms.banner.holder.BannerViewHolder<MerchantMember> {
    @Override
    @SuppressLint("InflateParams")
    public View createView(Context context, int position, MerchantMember data) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.banner_item_member_zoom, null);
        ImageView img = view.findViewById(R.id.img);
        String url = data.getUrl();
        // The resize query is appended only to non-empty URLs containing that host; any other URL
        // is loaded unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("mediabucket.oss")){
            url = data.getUrl() + "?x-oss-process=image/resize,w_500";
        }
        GlideUtils.loadImageDataStrategy(context, url, img, 0);

        return view;
    }

}
