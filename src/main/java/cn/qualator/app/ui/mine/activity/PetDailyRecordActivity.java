/*
 * Shows the signed-in user's pet files as a paged list of 20 per page, with pull-to-refresh,
 * load-more, and tapping a row to open it in AddPetActivity for editing. The page field is shared
 * state. The refresh listener, the load-more listener and onResume set it before calling
 * presenter.fetchPetFiles. showPetFiles and onError then read it to decide whether to replace or
 * append rows and which indicator to stop. A failed later page rolls page back, so the next
 * load-more asks for the same page again.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.PetDailyAdapter;
import cn.qualator.app.ui.mine.presenter.PetFilePresenter;
import cn.qualator.app.ui.view.PetFileView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 宠物档案：我的全部宠物（个人中心“更多”、签到页进入），点击进入编辑。
 */
public class PetDailyRecordActivity extends BaseActivity<PetFilePresenter> implements PetFileView {

    private SmartRefreshLayout refreshLayout;
    private LinearLayout layoutEmpty;
    private PetDailyAdapter adapter;

    /**
     * 1-based number of the page last requested. Page 1 means replace the list and stop the
     * refresh indicator; higher pages append and stop load-more.
     */
    private int page = 1;

    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, PetDailyRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet_daily_record;
    }

    @Override
    protected PetFilePresenter createPresenter() {
        return new PetFilePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.txt_title)).setText("宠物档案");
        refreshLayout = findViewById(R.id.refreshLayout);
        layoutEmpty = findViewById(R.id.layout_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PetDailyAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The clicked PetFile itself is handed to the edit intent, so the editor starts
                // from the row's current data.
                startActivity(AddPetActivity.createEditIntent(PetDailyRecordActivity.this, adapter.getItem(position)));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                presenter.fetchPetFiles(page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Incremented before the request; on failure showPetFiles or onError decrement it,
                // e.g. a failed page 3 leaves page at 2.
                page++;
                presenter.fetchPetFiles(page, 20);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑或删除后回到此页时重新加载
        page = 1;
        // onResume also runs when the screen first appears, so this request also loads the initial
        // page.
        presenter.fetchPetFiles(page, 20);
    }

    @Override
    public void showPetFiles(BaseResponse<List<PetFile>> response) {
        // Must run before any page-- below: if page 2 failed and were rolled back to 1 first,
        // finishRefresh would be called and the load-more indicator would keep spinning.
        finishLoading();
        if (response.isSuccess()) {
            List<PetFile> petFiles = response.getData();
            if (page == 1) {
                // The empty view is judged only on page 1; a null or empty list shows it.
                layoutEmpty.setVisibility(petFiles != null && petFiles.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(petFiles);
            } else if (petFiles != null && petFiles.size() > 0) {
                adapter.addData(petFiles);
            }
        } else if (page > 1) {
            // Undo the increment so a failed load-more can be retried at the same page.
            page--;
        }
    }

    @Override
    public void onError() {
        finishLoading();
        if (page > 1) {
            page--;
        }
    }

    private void finishLoading() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
