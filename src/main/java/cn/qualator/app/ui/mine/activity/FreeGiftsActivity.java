/*
 * Shows the free-gift campaign as two vertical lists. The presenter is asked for page 1 with 50
 * items on every onResume and on each pull-to-refresh, and its callback onGiftsLoaded splits the
 * result by assistance state into the two adapters and toggles the empty view and section
 * visibility. onError and onGiftsLoaded both stop the refresh spinner. The adapters are created in
 * initView, so initListener, which registers item clicks on them, needs initView to have run
 * first. Tapping a gift opens its details screen by id, and back navigation starts the main screen
 * when the check reports it absent.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.FreeGifts;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.GiftsPresenter;
import cn.qualator.app.ui.mvp.view.GiftsView;
import cn.qualator.app.ui.mine.adapter.FreeGiftsAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FreeGiftsActivity extends BaseActivity<GiftsPresenter> implements GiftsView {

    /**
     * Together these flags reuse an existing instance in the task: screens above it are removed
     * and the existing one receives the intent instead of a new copy being created.
     */
    public static Intent getStartIntent(Context context){
        Intent intent = new Intent(context, FreeGiftsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Shown only when the selected list is non-empty.
     */
    @BindView(R.id.ll_selected)
    LinearLayout ll_selected;
    /**
     * Visible only when both lists have gifts.
     */
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.txt_content)
    TextView txt_content;

    private FreeGiftsAdapter selectedAdapter;
    private FreeGiftsAdapter unassistedAdapter;
    /**
     * Reused across loads: both are cleared and refilled on each successful response.
     */
    private List<FreeGifts> selectedGifts = new ArrayList<>();
    private List<FreeGifts> unassistedGifts = new ArrayList<>();

    /**
     * Never changed in the shown code, so every request fetches the first page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_gifts;
    }

    @Override
    protected GiftsPresenter createPresenter() {
        return new GiftsPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.getFreeGifts(page, 50);
            }
        });
        // The position indexes the adapter that was clicked, so each listener reads from its own
        // adapter to get the gift id.
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(FreeGiftsDetailsActivity.newIntent(FreeGiftsActivity.this
                        ,selectedAdapter.getItem(position).getId()));
            }
        });
        unassistedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(FreeGiftsDetailsActivity.newIntent(FreeGiftsActivity.this
                        ,unassistedAdapter.getItem(position).getId()));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this,flTitle);
        txtTitle.setText("免费领好礼");
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this,0,0,0,16,16));
        selectedAdapter = new FreeGiftsAdapter(this);
        recyclerView.setAdapter(selectedAdapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        recyclerView2.addItemDecoration(new SpaceItemDecoration(this,0,0,0,16,16));
        unassistedAdapter = new FreeGiftsAdapter(this);
        recyclerView2.setAdapter(unassistedAdapter);
        txt_content.setText("萌宝，活动准备中\n敬请期待哦~");
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                // Open the main screen when it is not already running, otherwise just close this one
                if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                    MainActivity.start(this,0);
                }else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError() {
        // A failed request leaves both lists as they were; only the spinner stops, as it also does
        // for an unsuccessful response below.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onGiftsLoaded(BaseResponse<List<FreeGifts>> baseResponse) {
        refreshLayout.finishRefresh();
        if (baseResponse.isSuccess()) {
            List<FreeGifts> freeGifts = baseResponse.getData();
            selectedGifts.clear();
            unassistedGifts.clear();
            // A null or empty data list shows the empty layout, and both lists end up empty too,
            // since they were cleared above.
            if (freeGifts!=null && freeGifts.size() > 0) {
                for (FreeGifts gifts : freeGifts) {
                    // Only state 0 counts as unassisted: gifts with states 0, 1 and 2 put the
                    // first in unassisted and the other two in selected, which shows ll_selected
                    // and img_more.
                    if (gifts.getAssistanceState() == 0) unassistedGifts.add(gifts);
                    else selectedGifts.add(gifts);
                }
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            // Selected gifts alone show the section without img_more; unassisted gifts alone hide
            // both.
            if (selectedGifts.size() > 0) {
                ll_selected.setVisibility(View.VISIBLE);
                if (unassistedGifts.size() > 0) {
                    img_more.setVisibility(View.VISIBLE);
                }else {
                    img_more.setVisibility(View.GONE);
                }
            }else {
                ll_selected.setVisibility(View.GONE);
                img_more.setVisibility(View.GONE);
            }
            selectedAdapter.setNewData(selectedGifts);
            unassistedAdapter.setNewData(unassistedGifts);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the back image, this path may start the main screen and still passes the key on
        // to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                MainActivity.start(this,0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after closing a details page, so the
        // lists are refetched rather than kept.
        presenter.getFreeGifts(page,50);
    }
}
