/*
 * Shows the goods of one order as a review list, collects per-item scores from the adapter and
 * submits them through CommentGoodsPresenter. Callers build the launch Intent with getStartIntent,
 * or with createIntent, which first turns shop products into GoodsSnapshot items. initView reads
 * the order id, status and snapshot back and gives the snapshot's items to the adapter. Pressing
 * submit turns each adapter item into a CommentGoodsInfo and sends the batch. onResult then either
 * closes the page and posts a RefreshGoodsOrderListEvent carrying the launch status, or shows the
 * server message and stays, while back asks for confirmation through a reusable dialog.
 */
package cn.qualator.app.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.CommentGoodsInfo;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.GoodsSnapshot;
import cn.qualator.app.model.bean.ShopProduct;
import cn.qualator.app.model.event.RefreshGoodsOrderListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.CommentGoodsPresenter;
import cn.qualator.app.ui.mvp.view.ResultView;
import cn.qualator.app.ui.mall.adapter.AppraiseGoodsAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品评价
 */
public class AppraiseActivity extends BaseActivity<CommentGoodsPresenter> implements ResultView {

    /**
     * 订单id
     * */
    private int orderId;

    /**
     * 订单状态
     * */
    private int orderStatus;

    /**
     * 商品快照
     * */
    private GoodsSnapshot goodsSnapshot;

    /**
     * 商品信息
     * */
    private List<GoodsSnapshot.GoodsInfo> goodsInfos;

    /**
     * Reused between submit presses: it is created on the first submit and cleared before each
     * rebuild, so a retry after a failed response sends only the current items rather than an
     * accumulation.
     */
    private List<CommentGoodsInfo> comments;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 评价商品适配器
     * */
    private AppraiseGoodsAdapter adapter;

    /**
     * Created on first use and kept until onDestroy, where it is dismissed and dropped.
     */
    private CustomRoundDialog discardDialog;

    private void showDiscardDialog() {
        // The dialog instance is reused across back presses, but its texts, gravity and both
        // listeners are set again on every call.
        if (discardDialog == null) {
            discardDialog = new CustomRoundDialog(this, 2);
        }
        discardDialog.setTitleText("您的评价很重要");
        discardDialog.setContentText("确定要放弃评价吗？");
        discardDialog.setTitleGravity(Gravity.LEFT);
        discardDialog.setContentGravity(Gravity.LEFT);
        // The confirm button only dismisses, leaving the user on the review page; the cancel
        // button below dismisses and then finishes the activity, discarding any scores entered.
        discardDialog.setConfirmButton("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discardDialog.dismiss();
            }
        });
        discardDialog.setCancelButton("确认取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discardDialog.dismiss();
                finish();
            }
        });

        discardDialog.show();
    }

    /**
     * The three extra keys must match the ones initView reads; the snapshot is read back there
     * with getSerializableExtra and cast to GoodsSnapshot.
     */
    public static Intent getStartIntent(Context context, int orderId, int orderStatus, GoodsSnapshot goodsSnapshot) {
        Intent intent = new Intent(context, AppraiseActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("goods", goodsSnapshot);
        return intent;
    }

    /**
     * A goods sub-order: each of its products becomes a goods item to review. The order lists
     * all reload after the review (status -1).
     */
    public static Intent createIntent(Context context, int subOrderId, String subOrderNo, List<ShopProduct> products) {
        List<GoodsSnapshot.GoodsInfo> items = new ArrayList<>();
        if (products != null) {
            for (ShopProduct product : products) {
                GoodsSnapshot.GoodsInfo item = new GoodsSnapshot.GoodsInfo();
                // Each item gets fresh GoodsDetails and GoodsSku objects with only ids, names,
                // image and quantity filled, so the scores and the anonymous flag start at their
                // field defaults.
                item.goods = new GoodsDetails();
                item.goods.setId(product.getSpuId());
                item.goods.setName(product.getSpuName());
                item.sku = new GoodsSku();
                item.sku.setId(product.getSkuId());
                // The sku's goods id is set to the product's spu id because submit reads the goods
                // id from sku.getGoods_id(), not from item.goods. Example: a product with spu 7
                // and sku 31 is submitted as goods 7, sku 31.
                item.sku.setGoods_id(product.getSpuId());
                item.sku.setName(product.getSkuName());
                item.sku.setImage_url(product.getSkuImageUrl());
                item.quantity = product.getProductCount();
                items.add(item);
            }
        }
        // A null or empty product list still yields a snapshot with an empty item list, so the
        // page opens with nothing to review and submit sends nothing.
        GoodsSnapshot snapshot = new GoodsSnapshot();
        snapshot.setItems_info(items);
        return getStartIntent(context, subOrderId, -1, snapshot);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    public void onResult(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("评价完成");
            // The event carries the status the page was launched with, which is -1 for pages
            // opened through createIntent, so listeners can tell which order list to reload.
            EventBus.getDefault().post(new RefreshGoodsOrderListEvent(orderStatus));
            finish();
        } else {
            // On failure the page stays open with the entered scores, so the user can press submit
            // again.
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("商品评价");
        // Defaults apply when an extra is absent: order id 0 and status -1.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderStatus = getIntent().getIntExtra("orderStatus", -1);
        goodsSnapshot = (GoodsSnapshot) getIntent().getSerializableExtra("goods");

        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 12, 0, 0));
        adapter = new AppraiseGoodsAdapter(this);
        recyclerView.setAdapter(adapter);

        // Without a snapshot the adapter gets no data, and the submit branch then returns without
        // calling the presenter.
        if (goodsSnapshot != null) {
            goodsInfos = goodsSnapshot.getItems_info();
            adapter.setNewData(goodsInfos);
        }
    }

    @Override
    protected CommentGoodsPresenter createPresenter() {
        return new CommentGoodsPresenter(this);
    }

    @OnClick({R.id.img_back, R.id.txt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                showDiscardDialog();
                break;
            case R.id.txt_submit:
                if (adapter != null) {
                    // Scores and the anonymous flag are read from the adapter's items as they
                    // stand at the moment of the press; this activity never writes them itself.
                    List<GoodsSnapshot.GoodsInfo> data = adapter.getData();
                    if (data != null && data.size() > 0) {
                        if (comments == null) {
                            comments = new ArrayList<>();
                        }
                        comments.clear();
                        // Null items and items without a sku are skipped silently; if every item
                        // is skipped, submitComments is still called with an empty list.
                        for (GoodsSnapshot.GoodsInfo goodsInfo : data) {
                            if (goodsInfo == null) {
                                continue;
                            }
                            GoodsSku sku = goodsInfo.sku;
                            if (sku == null) {
                                continue;
                            }

                            CommentGoodsInfo commentGoodsInfo = new CommentGoodsInfo();
                            commentGoodsInfo.setGoods(sku.getGoods_id());
                            commentGoodsInfo.setSku(sku.getId());
                            commentGoodsInfo.setQuality_score(goodsInfo.quality_score);
                            commentGoodsInfo.setServer_score(goodsInfo.server_score);
                            commentGoodsInfo.setApply_score(goodsInfo.apply_score);
                            commentGoodsInfo.setIs_anonymous(goodsInfo.is_anonymous);
                            comments.add(commentGoodsInfo);
                        }
                        // Reached only when the adapter holds at least one item; the outcome comes
                        // back later through onResult.
                        presenter.submitComments(orderId, comments);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null, and the OnClick handlers stay unwired, until
        // this call binds them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if (discardDialog != null) {
            discardDialog.dismiss();
            discardDialog = null;
        }
    }
}
