/*
 * Lets the user choose interest labels from a two-column staggered grid and submit them. initData
 * asks the presenter for labels, and showLabels keeps the returned list and hands it to the
 * adapter. Confirm reads each label's isSelected flag and submits 1 to 3 tag ids through
 * presenter.updateTags. onLabelUpdated then, on success, records the user's mobile and closes the
 * screen. Skip records the mobile and closes at once without sending labels.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Label;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.message.presenter.LabelPresenter;
import cn.qualator.app.ui.message.view.LabelView;
import cn.qualator.app.ui.mine.adapter.LabelAdapter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelActivity extends BaseActivity<LabelPresenter> implements LabelView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LabelAdapter adapter;
    /**
     * The list given to the adapter by showLabels, which confirm scans for selections. It stays
     * null until a successful response arrives.
     */
    private List<Label> labels;

    public static Intent newIntent(Context context) {
        return new Intent(context, LabelActivity.class);
    }

    // Stores the current user's mobile keyed by user id
    private void saveUserMobile() {
        // Reads the stored map, or starts a new one if none exists, maps the current user's id to
        // their mobile and writes the map back. An existing entry for that id is replaced. With no
        // current user nothing is written.
        Map<Integer, String> hashMap = UserManager.getMobileMap();
        UserBean userBean = UserManager.getUser();
        if (userBean != null) {
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }
            hashMap.put(userBean.getId(), userBean.getMobile());
            UserManager.saveMobileMap(hashMap);
        }
    }

    @Override
    public void showLabels(BaseResponse<List<Label>> response) {
        // A failed response leaves both the previous list and the adapter unchanged.
        if (response.isSuccess()) {
            labels = response.getData();
            adapter.setNewData(labels);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadLabels();
    }

    @Override
    public void initView() {
        super.initView();
        // The grid has two columns that fill vertically.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 2,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this,
                0, 0, 0, 40, 0,2));
        adapter = new LabelAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected LabelPresenter createPresenter() {
        return new LabelPresenter(this);
    }

    @Override
    public void onLabelUpdated(BaseResponse response) {
        // Only a successful update saves the mobile and closes the screen. On failure the user
        // stays here and can try again.
        if (response.isSuccess()) {
            saveUserMobile();
            finish();
        }
    }

    // The back key is swallowed: the screen is left only by confirming or skipping
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.txt_jump_over, R.id.txt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_jump_over:
                saveUserMobile();
                finish();
                break;
            case R.id.txt_confirm:
                // Collects the tag ids of selected labels. If no labels have loaded, the list
                // stays empty and the "no selection" message is shown.
                List<Integer> selectLabels = new ArrayList<>();
                if (labels != null && labels.size() > 0) {
                    for (Label label : labels) {
                        if (label.isSelected()) {
                            selectLabels.add(label.getTagId());
                        }
                    }
                }
                String errorTips = "";
                // Valid counts are 1 to 3. For example, 2 selected calls updateTags and returns,
                // while 0 or 4 selected set a message that the toast below shows.
                if (selectLabels.size() == 0) {
                    errorTips = "请点亮你的兴趣标签";
                } else if (selectLabels.size() > 3) {
                    errorTips = "最多点亮3个兴趣标签";
                } else {
                    presenter.updateTags(selectLabels);
                    return;
                }
                AppUtils.showToast(errorTips);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
