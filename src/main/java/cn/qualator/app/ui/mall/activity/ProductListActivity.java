/*
 * Hosts a product list screen. newIntent packs a category id, a tag flag and a title into the
 * intent. initView reads them back, shows the title, and places a ProductListFragment built from
 * the id and flag into rl_content. The back button closes the screen.
 */
package cn.qualator.app.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mall.fragment.ProductListFragment;

public class ProductListActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * These fields are filled from the launching intent in initView.
     */
    private String titleName;
    private int categoryId;
    private boolean isTag;

    /**
     * The extra keys used here must match the ones read back in initView.
     */
    public static Intent newIntent(Context context, int categoryId, boolean isTag, String titleName) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("isTag", isTag);
        intent.putExtra("titleName", titleName);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    public void initView() {
        super.initView();
        titleName = getIntent().getStringExtra("titleName");
        txtTitle.setText(titleName);
        // A missing extra falls back to false and 0.
        isTag = getIntent().getBooleanExtra("isTag", false);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        ProductListFragment productListFragment = ProductListFragment.newInstance(categoryId, isTag);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in rl_content before adding the new one.
        fragmentTransaction.replace(R.id.rl_content, productListFragment);
        // This commits even when the activity state has already been saved, and accepts that the
        // change may be lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter.
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // txtTitle is null until this binding runs.
        ButterKnife.bind(this);
    }
}
