/*
 * Binds merchant entries with a name, an optional description and an optional picture banner. The
 * description view is hidden when the text is empty, and the banner is hidden unless the entry has
 * at least one picture URL. setupBanner shows the pictures without auto-play and opens a
 * full-screen preview of the whole list at the tapped index.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetShopDesc;
import cn.qualator.app.widget.banner.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;

import java.util.List;

public class MerchantInfoAdapter extends BaseQuickAdapter<PetShopDesc,BaseViewHolder> {

    private Context context;

    public MerchantInfoAdapter(Context context) {
        super(R.layout.item_merchant_info,null);
        this.context = context;
    }

    /**
     * Runs on every bind, so a recycled banner gets a fresh listener bound to the new picture list
     * before update replaces its images.
     */
    private void setupBanner(Banner banner,List<String> pictures) {

        // With auto-play off, pages change only when the user swipes.
        banner.isAutoPlay(false);

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(1);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                if(null == pictures || pictures.size() <= 0) return;

                // Opens the previewer at the tapped page with the download button hidden.
                ImagePreview
                        .getInstance()
                        .setContext(context)
                        .setIndex(position)
                        .setShowDownButton(false)
                        .setImageList(pictures)
                        .start();
            }
        });

        //设置图片集合
        banner.update(pictures);
    }

    @Override
    protected void convert(BaseViewHolder helper, PetShopDesc item) {

        Banner banner = helper.getView(R.id.banner);

        helper.setText(R.id.txt_name,item.getName());

        TextView descView = helper.getView(R.id.txt_desc);

        if (!TextUtils.isEmpty(item.getDescription())) {
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
        // The text is set even when empty, so a recycled row drops the previous merchant's
        // description.
        helper.setText(R.id.txt_desc, item.getDescription());

        if(null != item.getPictureUrl() && item.getPictureUrl().size() > 0){
            banner.setVisibility(View.VISIBLE);
            setupBanner(banner,item.getPictureUrl());
        }
        else{
            banner.setVisibility(View.GONE);
        }
    }
}
