/*
 * Shows a two-pane product category browser: top-level categories in a vertical list on the left,
 * and the selected category's groups and their items on the right. initData asks the presenter for
 * categories with arguments 1 and 100. onCategoriesLoaded stores the result in categories, fills
 * the left adapter and shows the first entry's children. Tapping a left row marks it selected and
 * rebuilds the right list through loadSubCategories. Tapping a right row of view type 0 opens
 * ProductListActivity for that item's id. initListener uses leftAdapter and rightAdapter directly,
 * so initView must have created them first.
 */
package cn.qualator.app.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.GoodsCategoryPresenter;
import cn.qualator.app.ui.mvp.view.CategoryView;
import cn.qualator.app.ui.mall.adapter.ProductCategoryLeftAdapter;
import cn.qualator.app.ui.mall.adapter.ProductCategoryRightAdapter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class ProductCategoryActivity extends BaseActivity<GoodsCategoryPresenter> implements CategoryView{
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Created in initView; initListener and loadSubCategories assume it is non-null.
     */
    private ProductCategoryLeftAdapter leftAdapter;
    private ProductCategoryRightAdapter rightAdapter;
    /**
     * Top-level categories from the last successful load, and null before one arrives;
     * loadSubCategories indexes into it by left-list position.
     */
    private List<GoodsCategory> categories;

    /**
     * Needs no extras, because the screen loads its own data.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ProductCategoryActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_category;
    }

    @Override
    public void initData() {
        // The result arrives through onCategoriesLoaded.
        presenter.loadCategories(1,100);
    }


    @Override
    public void initListener() {
        super.initListener();
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row as selected, then replaces the right list with that
                // category's children.
                leftAdapter.setSelectedPosition(position);
                loadSubCategories(position);
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows of view type 0 open a product list; loadSubCategories tags group rows
                // with item type 1, and those do nothing here. The list opens with isTag false and
                // an empty title.
                if (rightAdapter.getItemViewType(position) == 0) {
                    startActivity(ProductListActivity.newIntent(ProductCategoryActivity.this,rightAdapter.getItem(position).getId(),false,""));
                }
            }
        });
    }

    /**
     * Flattens the children of the category at pos into one list for the right pane. Each child is
     * added as a title row and followed by all of its own children, so children A (a1, a2) and B
     * (b1) give A, a1, a2, B, b1. If categories is null or empty, the entry is null or it has no
     * children, the empty layout is shown and the right adapter gets an empty list.
     */
    private void loadSubCategories(int pos) {
        List<GoodsCategory> subCategories = new ArrayList<>();
        GoodsCategory goodsCategory;
        List<GoodsCategory> children;
        // Short-circuit order matters here: get(pos) runs only on a non-empty list, and
        // getChildren only runs on a non-null entry.
        if (categories!=null&&categories.size()>0&&(goodsCategory = categories.get(pos))!=null
                &&(children = goodsCategory.getChildren())!=null&&children.size()>0) {
            for (GoodsCategory category : children) {
                // group title row
                category.setItemType(1);
                subCategories.add(category);
                subCategories.addAll(category.getChildren());
            }
            layoutEmpty.setVisibility(View.GONE);
        }else{
            layoutEmpty.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so items from the previous category never remain when the new one
        // has none.
        rightAdapter.setNewData(subCategories);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("商品分类");
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new ProductCategoryLeftAdapter(this);
        recyclerViewLeft.setAdapter(leftAdapter);
        recyclerViewRight.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, RecyclerView.VERTICAL));
        rightAdapter = new ProductCategoryRightAdapter(this);
        // Tells RecyclerView that each row keeps one id across data changes.
        rightAdapter.setHasStableIds(true);
        recyclerViewRight.setAdapter(rightAdapter);
    }

    @Override
    protected GoodsCategoryPresenter createPresenter() {
        return new GoodsCategoryPresenter(this);
    }

    @Override
    public void onCategoriesLoaded(BaseResponse<List<GoodsCategory>> response) {
        // On failure nothing changes: categories and both lists keep their previous contents.
        if (response.isSuccess()){
            categories = response.getData();
            leftAdapter.setNewData(categories);
            // Shows the first category's children as the starting state.
            loadSubCategories(0);
        }
    }

    @OnClick({R.id.img_back, R.id.img_right_1})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen.
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler; those fields stay null until this
        // call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onError() {

    }
}
