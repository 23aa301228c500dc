/*
 * Shows the privileges of the user's current grade. initData asks GrowingPresenter for the growing
 * info, and onGetGrowingInfo picks the grade config that matches the member grade. It then sets
 * the grade name and fills a four-column grid with that config's equity list. The guide and detail
 * callbacks of GrowingView do nothing here.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GrowingDetail;
import cn.qualator.app.model.bean.GrowingGrade;
import cn.qualator.app.model.bean.GrowingGradeConfigs;
import cn.qualator.app.model.bean.GrowingGuide;
import cn.qualator.app.model.bean.GrowingInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.GrowingPrivilegeAdapter;
import cn.qualator.app.ui.mvp.presenter.GrowingPresenter;
import cn.qualator.app.ui.mvp.view.GrowingView;

import java.util.List;

/**
 * 我享有的特权：当前等级的全部特权（我的等级页规则弹窗进入）
 */
public class EnjoyPrivilegeActivity extends BaseActivity<GrowingPresenter> implements GrowingView {

    private GrowingPrivilegeAdapter adapter;

    public static void JumpTo(Activity activity) {
        activity.startActivity(new Intent(activity, EnjoyPrivilegeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enjoy_privilege;
    }

    @Override
    protected GrowingPresenter createPresenter() {
        return new GrowingPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.txt_title)).setText("我的特权");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Privileges are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new GrowingPrivilegeAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadGrowingInfo();
    }

    @Override
    public void onGetGrowingInfo(BaseResponse<List<GrowingInfo>> response) {
        // Only the first GrowingInfo is used. A failed, null or empty response leaves the screen
        // as it is.
        if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
            GrowingInfo info = response.getData().get(0);
            GrowingGrade grade = info.getMemberGrade();
            List<GrowingGradeConfigs> configs = info.getGradeConfigs();
            // Grades are numbered from 1 and index configs from 0. A grade of 0 or below, or one
            // past the size of the list, shows nothing.
            if (grade != null && configs != null && grade.getGrade() > 0 && grade.getGrade() <= configs.size()) {
                // For example, grade 2 reads configs.get(1).
                GrowingGradeConfigs config = configs.get(grade.getGrade() - 1);
                ((TextView) findViewById(R.id.txt_grade_name)).setText(config.getGradeName());
                adapter.setNewData(config.getGradeConfigEquitys());
            }
        }
    }

    @Override
    public void onGetGrowingGuide(BaseResponse<List<GrowingGuide>> response) {
    }

    @Override
    public void onGetGrowingDetail(BaseResponse<List<GrowingDetail>> response) {
    }
}
