/*
 * A screen with a back button, a header image and a two-column staggered list of banner materials.
 * initView builds the layout manager, the spacing decorations and the adapter. initListener hooks
 * item clicks on that adapter. initData asks the presenter for banners, and the presenter's reply
 * in showBanners fills both the header and the list. Clicking an item routes to the jump URL of
 * the material at that position.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.AdvertClickRouter;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.ChannelPresenter;
import cn.qualator.app.ui.mvp.view.ChannelView;
import cn.qualator.app.ui.mall.adapter.ChannelAdapter;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jkdsking.banner.AdvertBannerInfo;

import java.util.List;

public class ChannelActivity extends BaseActivity<ChannelPresenter> implements ChannelView
{
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.bg_title)
    ImageView bg_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView, so initListener and showBanners depend on initView having already run,
     * or they would hit a null adapter.
     */
    private ChannelAdapter adapter;




    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_channel;
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ChannelActivity.class);
    }

    @Override
    protected ChannelPresenter createPresenter()
    {
        return new ChannelPresenter(this);
    }

    @Override
    public void onError()
    {

    }


    @Override
    public void initData()
    {
        super.initData();
        // Request the banners for this ad position; the result arrives in showBanners
        presenter.getAdvertBanners("ADappthpd");
    }

    @Override
    public void initListener()
    {
        super.initListener();
        // The listener reads the item from the activity's own adapter field rather than from the
        // callback argument; a null item at the position is ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                AdvertBannerInfo data = ChannelActivity.this.adapter.getItem(position);
                if (data != null)
                {
                    AdvertClickRouter.route(ChannelActivity.this, data.getJumpUrl());
                }
            }
        });
    }

    @Override
    public void initView()
    {
        super.initView();
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setTitleBarPadding(this,flTitle);

        // Two spans with vertical scrolling, so every item's span index is either 0 or 1, which
        // the offset decoration below relies on.
        MyStaggerGridLayoutManger staggerGridLayoutManger = new MyStaggerGridLayoutManger(this, 2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggerGridLayoutManger);
        StaggerGridItemDecoration itemDecoration = new StaggerGridItemDecoration(this, 0, 0, 0, 16, 0, 2);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ChannelAdapter(this);
        recyclerView.setAdapter(adapter);
        // The 16 dp converted to pixels for this device. Integer halving drops a pixel when the
        // value is odd: 33 px gives inner offsets of 16.
        final int margin=AppUtils.dp2px(this,16.0F);
        // Full margin on the outer side of each column, half margin toward the middle
        RecyclerView.ItemDecoration decoration=new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                StaggeredGridLayoutManager.LayoutParams layoutParams=(StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
                // Span index, not adapter position, decides the side, so a staggered item still
                // gets the right offsets whichever column it lands in. With margin 48 px, span 0
                // gets left 48 and right 24, and span 1 gets left 24 and right 48. The gap between
                // columns is then 48, matching the outer edges.
                int index=layoutParams.getSpanIndex();
                outRect.top=0;
                if (index==0)
                {
                    outRect.left=margin;
                    outRect.right=margin/2;
                }else
                {
                    outRect.right=margin;
                    outRect.left=margin/2;
                }
            }
        };
        recyclerView.addItemDecoration(decoration);
    }

    @OnClick(R.id.img_back)
    public void onClick(View view)
    {
        if(view.getId()==R.id.img_back)
        {
            finish();
        }
    }

    // The first material supplies the header background; the remaining ones fill the list
    @Override
    public void showBanners(BaseResponse<List<AdvertBanner>> data)
    {
        // An unsuccessful response, a null or empty banner list, or a null first banner all leave
        // the header and the list untouched.
        if (data.isSuccess())
        {
            List<AdvertBanner> banners = data.getData();
            if (banners != null && banners.size() > 0)
            {
                AdvertBanner banner = banners.get(0);
                if (banner != null)
                {
                    List<AdvertBannerInfo> bannerInfos = banner.getMaterials();
                    if (bannerInfos != null && bannerInfos.size() > 0)
                    {
                        AdvertBannerInfo advertBannerInfo = bannerInfos.get(0);
                        if (advertBannerInfo != null)
                        {
                            List<AdvertBannerInfo.MaterialMedias> materialMedias = advertBannerInfo.getMaterialMedias();
                            if (materialMedias != null && materialMedias.size() > 0)
                            {
                                AdvertBannerInfo.MaterialMedias medias = materialMedias.get(0);
                                if (medias != null)
                                {
                                    // The first media of the first material is loaded into the
                                    // header image, with bg_channel passed alongside it.
                                    ImageLoader.loadImage(this, medias.mediaUrl, bg_title,R.drawable.bg_channel);
                                }
                            }
                        }
                        // The first material is removed even when it was null or had no media, so
                        // it never shows in the list. This changes the list returned by
                        // getMaterials in place. With a single material, the adapter receives an
                        // empty list.
                        bannerInfos.remove(0);
                        adapter.setNewData(bannerInfos);
                    }
                }
            }
        }
    }
}
