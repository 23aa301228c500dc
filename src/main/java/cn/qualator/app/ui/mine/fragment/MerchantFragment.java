/*
 * Sets up four image banners (facade, brand, idea, honor) with auto play off, each loading images
 * through GlideImageLoader. Tapping a banner opens an ImagePreview of the matching image list at
 * the tapped position, with the download button hidden. No presenter is created and loadData
 * requests nothing. The text views are bound but not written to here.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.widget.banner.GlideImageLoader;

import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;

import java.util.List;

public class MerchantFragment extends BaseFragment {
    @BindView(R.id.facadeBanner)
    Banner facadeBanner;
    @BindView(R.id.txt_facade)
    TextView txtFacade;
    @BindView(R.id.brandBanner)
    Banner brandBanner;
    @BindView(R.id.txt_brand)
    TextView txtBrand;
    @BindView(R.id.ideaBanner)
    Banner ideaBanner;
    @BindView(R.id.txt_idea)
    TextView txtIdea;
    @BindView(R.id.honorBanner)
    Banner honorBanner;
    @BindView(R.id.txt_honor)
    TextView txtHonor;

    /**
     * Image sources handed to the preview, one list per banner. While a list is null, taps on its
     * banner do nothing.
     */
    private List<String> facadeImages;
    private List<String> brandImages;
    private List<String> ideaImages;
    private List<String> honorImages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this fragment makes no requests through a presenter.
        return null;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        initBanners();
    }

    private void initBanners() {
        facadeBanner.isAutoPlay(false);
        facadeBanner.setImageLoader(new GlideImageLoader());
        facadeBanner.setBannerStyle(1);
        facadeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position becomes the preview index, so each list is expected to
                // follow its banner's own image order.
                if (facadeImages != null) {
                    ImagePreview.getInstance().setContext(getActivity()).setIndex(position).setShowDownButton(false).setImageList(facadeImages).start();
                }
            }
        });
        // The same setup as the facade banner, using the brand list.
        brandBanner.isAutoPlay(false);
        brandBanner.setImageLoader(new GlideImageLoader());
        brandBanner.setBannerStyle(1);
        brandBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (brandImages != null) {
                    ImagePreview.getInstance().setContext(getActivity()).setIndex(position).setShowDownButton(false).setImageList(brandImages).start();
                }
            }
        });
        // The same setup, using the idea list.
        ideaBanner.isAutoPlay(false);
        ideaBanner.setImageLoader(new GlideImageLoader());
        ideaBanner.setBannerStyle(1);
        ideaBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (ideaImages != null) {
                    ImagePreview.getInstance().setContext(getActivity()).setIndex(position).setShowDownButton(false).setImageList(ideaImages).start();
                }
            }
        });
        // The same setup, using the honor list.
        honorBanner.isAutoPlay(false);
        honorBanner.setImageLoader(new GlideImageLoader());
        honorBanner.setBannerStyle(1);
        honorBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (honorImages != null) {
                    ImagePreview.getInstance().setContext(getActivity()).setIndex(position).setShowDownButton(false).setImageList(honorImages).start();
                }
            }
        });
    }

    /**
     * Does nothing: no data is requested for this screen.
     */
    @Override
    protected void loadData() {

    }
}
