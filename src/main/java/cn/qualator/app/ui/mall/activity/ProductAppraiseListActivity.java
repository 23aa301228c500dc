/*
 * Shows a paged list of reviews for one product, with three rating bars at the top. goodsId comes
 * from the launch intent, initData loads page 1 of 20 through GoodsCommentPresenter, and the
 * refresh layout either reloads page 1 or advances pageIndex for the next page. onCommentsLoaded
 * and onError stop the matching refresh or load-more animation and, when a later page fails, step
 * pageIndex back so that the same page is requested again. Page 1 replaces the adapter data and
 * sets the ratings and the empty view; later pages append.
 */
package cn.qualator.app.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommentGoods;
import cn.qualator.app.model.bean.CommentGoodsList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mall.adapter.ProductCommentAdapter;
import cn.qualator.app.ui.mvp.presenter.GoodsCommentPresenter;
import cn.qualator.app.ui.mvp.view.CommentView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 商品评价
 */
public class ProductAppraiseListActivity extends BaseActivity<GoodsCommentPresenter> implements CommentView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rb_star_1)
    RatingBar rbStar1;
    @BindView(R.id.rb_star_2)
    RatingBar rbStar2;
    @BindView(R.id.rb_star_3)
    RatingBar rbStar3;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Set from the intent in initView; it is 0 when the extra is missing. initData needs it to be
     * set already.
     */
    private int goodsId;
    private ProductCommentAdapter commentAdapter;
    /**
     * 1-based number of the last requested page. The response handlers read this field, not the
     * request, to choose between replacing and appending.
     */
    private int pageIndex=1;

    /**
     * The extra key must match the one read in initView.
     */
    public static Intent newIntent(Context context, int goodsId) {
        Intent intent = new Intent(context, ProductAppraiseListActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_appraise_list;
    }

    @Override
    public void initData() {
        presenter.loadComments(goodsId, pageIndex, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Refresh resets to page 1. Load more increments before requesting, for example from 2 to
        // 3; if that request fails, the response handlers undo the increment.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex=1;
                presenter.loadComments(goodsId, pageIndex, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.loadComments(goodsId, pageIndex, 20);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("商品评价");
        goodsId = getIntent().getIntExtra("goodsId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentAdapter = new ProductCommentAdapter(this);
        recyclerView.setAdapter(commentAdapter);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views and the back click through ProductAppraiseListActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected GoodsCommentPresenter createPresenter() {
        return new GoodsCommentPresenter(this);
    }

    @Override
    public void onCommentsLoaded(BaseResponse<List<CommentGoodsList>> response) {
        if(pageIndex==1) {
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
        if(response.isSuccess()){
            List<CommentGoodsList> data = response.getData();
            if(data!=null&&data.size()>0){
                CommentGoodsList commentGoodsList = data.get(0);
                if(commentGoodsList!=null){
                    List<CommentGoods> commentGoodsList1 = commentGoodsList.getList();
                    if(pageIndex==1) {
                        CommentGoodsList.CommentResult result = commentGoodsList.getResult();
                        if (result != null) {
                            rbStar1.setRating(result.quality_score);
                            rbStar2.setRating(result.server_score);
                            rbStar3.setRating(result.apply_score);
                        }
                        // Page 1 with no comments shows the empty view: 0 comments show it, 3 hide
                        // it.
                        layoutEmpty.setVisibility(commentGoodsList1 != null && commentGoodsList1.size() > 0 ? View.GONE : View.VISIBLE);
                        commentAdapter.setNewData(commentGoodsList1);
                    }else if(commentGoodsList1!=null) {
                        commentAdapter.addData(commentGoodsList1);
                    }
                }else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }else if(pageIndex>1) {
            pageIndex--;
        }
    }

    @Override
    public void onError() {
        if(pageIndex==1) {
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }
}
