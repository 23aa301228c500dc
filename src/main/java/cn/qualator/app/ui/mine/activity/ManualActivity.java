/*
 * Lists handbook entries loaded through ManualPresenter and opens ManualDetailsActivity for the
 * entry tapped. initView builds the RecyclerView and ManualAdapter. initData calls
 * getHandbookList(1), and the presenter answers through onHandbooksLoaded. That method flattens
 * the grouped response into one list, stamps each entry with its group's category name and an
 * alternating colour type, and hands the list to the adapter. initListener dereferences the
 * adapter, so initView must run before it.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Handbook;
import cn.qualator.app.model.bean.HandbookInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.ManualAdapter;
import cn.qualator.app.ui.mvp.presenter.ManualPresenter;
import cn.qualator.app.ui.mvp.view.ManualView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManualActivity extends BaseActivity<ManualPresenter> implements ManualView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    private ManualAdapter adapter;
    /**
     * The single flat list shown by the adapter. Each successful load clears and refills it, so a
     * repeated load replaces the rows instead of appending to them.
     */
    private List<HandbookInfo> handbooks = new ArrayList<>();

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ManualActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual;
    }

    @Override
    protected ManualPresenter createPresenter() {
        return new ManualPresenter(this);
    }

    @Override
    public void onHandbooksLoaded(BaseResponse<List<Handbook>> result) {
        // A failed response leaves both the list and the adapter untouched, so the previous rows
        // stay on screen.
        if (result.isSuccess()){
            List<Handbook> data = result.getData();
            // Clearing happens before the data check, so a successful response with null or empty
            // data still reaches setNewData with an empty list and blanks the screen.
            handbooks.clear();
            if (data != null && data.size()>0){
                for (Handbook handbooks1: data) {
                    if (handbooks1!=null){
                        List<HandbookInfo> handbooks2 = handbooks1.getHandbooks();
                        if (handbooks2!=null && handbooks2.size()>0){
                            // The index starts at 1 so the first entry of each group is odd and
                            // gets colour type 0. The count restarts for every group, e.g. groups
                            // of 3 and 2 give 0,1,0 then 0,1. A null entry is skipped but still
                            // uses its index.
                            for (int i = 1; i <= handbooks2.size(); i++) {
                                HandbookInfo handbooks3 = handbooks2.get(i-1);
                                if (handbooks3!=null){
                                    if (i%2==1){
                                        handbooks3.setColorType(0);
                                    }else {
                                        handbooks3.setColorType(1);
                                    }
                                    // Each entry carries its group's category name because the
                                    // flattened list no longer keeps the grouping.
                                    handbooks3.setCategoryName(handbooks1.getCategoryName());
                                    handbooks.add(handbooks3);
                                }
                            }
                        }
                    }
                }
            }
            adapter.setNewData(handbooks);
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getHandbookList(1);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child view with id rl_item open the details screen; other child
                // views are ignored.
                if (view.getId() == R.id.rl_item) {
                    // The listener's own adapter parameter hides the field, so the field is
                    // reached through ManualActivity.this to read the typed HandbookInfo.
                    HandbookInfo item = ManualActivity.this.adapter.getItem(position);
                    if (item!=null){
                        // Passes the entry's handbook id, which ManualDetailsActivity reads back
                        // in its initView.
                        startActivity(ManualDetailsActivity.createIntent(ManualActivity.this,item.getHandbookId()));
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarPadding(this, flTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        SpaceItemDecoration decoration = new SpaceItemDecoration(this,0,0,0,0,0);
        recyclerView.addItemDecoration(decoration);
        // The adapter is created here and used by initListener and onHandbooksLoaded, so both
        // depend on initView having run first.
        adapter = new ManualAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.img_back})
    public void onClick() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
