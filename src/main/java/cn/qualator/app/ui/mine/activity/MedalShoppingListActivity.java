/*
 * Shows the signed-in user's medal wall: a collapsing header with avatar, join date and medal
 * count, above a three-column staggered grid of medals. initView sets up the status bar, grid,
 * adapter and header from the cached user info. initData asks the presenter for the medal list,
 * and onMedalListResult fills the count views and hands the medals to the adapter. initListener
 * ties the app bar's collapse state to the toolbar and compact header, and opens
 * MedalShoppingDetailsActivity for a tapped medal. The adapter is created in initView, so initView
 * has to run before initListener or a result.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.MedalInfoList;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.MedalShoppingAdapter;
import cn.qualator.app.ui.mvp.presenter.MedalShoppingPresenter;
import cn.qualator.app.ui.mvp.view.MedalShoppingView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class MedalShoppingListActivity extends BaseActivity<MedalShoppingPresenter> implements MedalShoppingView {

    @BindView(R.id.ll_medal)
    LinearLayout llMedal;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.img_avatar_title)
    ImageView img_avatar_title;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @BindView(R.id.txt_nickname_title)
    TextView txt_nickname_title;
    @BindView(R.id.txt_nickname)
    TextView txt_nickname;

    @BindView(R.id.txt_medal_sum_title)
    TextView txt_medal_sum_title;
    @BindView(R.id.txt_medal_sum)
    TextView txt_medal_sum;

    @BindView(R.id.txt_time)
    TextView txt_time;

    private MedalShoppingAdapter adapter;

    private MyStaggerGridLayoutManger layoutManager;

    public static Intent createIntent(Context context){
        return new Intent(context, MedalShoppingListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal_shopping_list;
    }

    @Override
    protected MedalShoppingPresenter createPresenter() {
        return new MedalShoppingPresenter(this);
    }

    @Override
    public void onMedalListResult(BaseResponse<List<MedalInfoList>> response) {
        if (response.isSuccess()){
            List<MedalInfoList> medalInfoListList = response.getData();
            if (medalInfoListList != null && medalInfoListList.size() > 0){
                MedalInfoList medalInfoList = medalInfoListList.get(0);
                if (medalInfoList != null){
                    txt_medal_sum_title.setText(medalInfoList.getMedalCount() + "");
                    txt_medal_sum.setText(medalInfoList.getMedalCount() + "");

                    List<MedalInfo> medalList = medalInfoList.getMedalInfoList();
                    // A null medal list becomes an empty one so the extra cell can still be
                    // appended. A non-null list is the response object's own list and is changed
                    // in place.
                    if (medalList == null){
                        medalList = new ArrayList<>();
                    }
                    // An empty MedalInfo is appended as the last grid cell; for example, 4 earned
                    // medals give 5 adapter items. Taps on it go through the id check in
                    // initListener.
                    medalList.add(new MedalInfo());
                    adapter.setNewData(medalList);
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getMedalList();
    }

    @Override
    public void initListener() {
        super.initListener();
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change anything; between
                // them, the toolbar and compact row keep their last settings. INVISIBLE rather
                // than GONE keeps the compact row's space in the toolbar.
                if (state == State.EXPANDED) {
                    //展开状态
                    toolbar.getBackground().setAlpha(0);
                    llMedal.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar.getBackground().setAlpha(255);
                    llMedal.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedalInfo medalInfo = MedalShoppingListActivity.this.adapter.getItem(position);
                // Items that are null or whose id is not positive show a coming-soon toast instead
                // of opening the detail screen.
                if (medalInfo != null && medalInfo.getMedalId() > 0){
                    startActivity(MedalShoppingDetailsActivity.createIntent(MedalShoppingListActivity.this, MedalShoppingListActivity.this.adapter.getItem(position)));
                }else {
                    AppUtils.showShort("敬请期待");
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setDarkFont(this, false);
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setTitleBarPadding(this, toolbar);
        imgBack.setImageResource(R.drawable.icon_back_white);

        // Outline providers exist from API 21 on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //最外层容器取消滑动阴影效果
            appBarLayout.setOutlineProvider(null);
            //给第二层布局设置Outline提供者
            coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        // Three spans with vertical scrolling. A second decoration with horizontal offsets is
        // added below, and RecyclerView applies both decorations' insets to each item.
        layoutManager = new MyStaggerGridLayoutManger(this, 3,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this,0, 0, 0, 45, 50, 3));
        adapter = new MedalShoppingAdapter(this);
        recyclerView.setAdapter(adapter);

        // offset is 30dp converted to pixels; at density 3 that is 90px.
        final int offset = AppUtils.dp2px(this, 30.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The span index, not the adapter position, decides the insets. Span 0 gets left =
                // offset and right = offset / 2, while spans 1 and 2 get left = offset / 2 and
                // right = offset. With offset 90px, the first column gets 90/45 and the others
                // 45/90; top is 0 in both branches.
                int position = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.top = 0;
                if (position == 0) {
                    outRect.right = outRect.left = offset;
                    outRect.right = outRect.left / 2;
                } else {
                    outRect.right = outRect.left = offset;
                    outRect.left = outRect.right / 2;
                }

            }
        };
        recyclerView.addItemDecoration(itemDecoration);

        // When no user info is cached, the avatars and join date keep their layout defaults; the join
        // date also when the login saved the user alone. The nickname views are not filled anywhere
        // in this method.
        UserBasicInfo userBasicInfo = UserManager.getUserBasicInfo();
        if (userBasicInfo != null){
            ImageLoader.loadImage(this, userBasicInfo.getAvatar(), img_avatar_title, R.drawable.icon_default_avatar);
            ImageLoader.loadImage(this, userBasicInfo.getAvatar(), img_avatar, R.drawable.icon_default_avatar);
            // This uses the same FormatUtils parse and format indices as the medal detail date.
            if (userBasicInfo.getCreateDateTime() != null) txt_time.setText(FormatUtils.format(FormatUtils.parse(userBasicInfo.getCreateDateTime(), 3),0) +"加入集宠区");
        }
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
