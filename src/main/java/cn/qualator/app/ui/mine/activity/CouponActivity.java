/*
 * Shows the user's coupons in a paged list with pull-to-refresh and load-more, a detail popup per
 * coupon, and links to usage rules and coupon history. initView builds the list and its adapter,
 * initListener wires the refresh layout and item taps to that adapter, and initData asks the
 * presenter for the first page. The presenter answers through showCouponData or onError, which
 * close the matching refresh or load-more animation and keep the shared page counter in step with
 * what is shown.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.bean.CouponInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.CouponAdapter;
import cn.qualator.app.ui.mine.presenter.CouponPresenter;
import cn.qualator.app.ui.view.CouponDataView;
import cn.qualator.app.web.WebProtocolActivity;
import cn.qualator.app.widget.SpaceItemDecoration;
import app.popup.CouponPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponDataView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Page last requested from the presenter, starting at 1; page 1 means the reply replaces the
     * list, any higher page means the reply is appended.
     */
    private int page = 1;
    private CouponAdapter adapter;
    /**
     * Created on the first detail tap and reused for every later one.
     */
    private CouponPopup infoPopup;

    /**
     * 显示优惠卷详情
     */
    private void showCouponDetail(View view, CouponInfo info) {
        // The same popup is rebound with the tapped coupon each time and shown as a drop-down
        // below the tapped view.
        if (infoPopup == null) infoPopup = new CouponPopup(this);
        // 绑定参数
        infoPopup.bindCoupon(info);
        PopupWindow popupWindow = infoPopup.getPopupWindow();
        popupWindow.showAsDropDown(view);
    }

    /**
     * Plain explicit intent with no extras, since the screen reads nothing from its caller.
     */
    public static Intent createCouponIntent(Context context){
        return new Intent(context,CouponActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the first page, because page still holds its initial value 1 here.
        presenter.fetchCoupons(0,page,20);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 so the reply replaces the whole list.
                page = 1;
                presenter.fetchCoupons(0,page,20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request; if it fails, onError or
                // showCouponData steps it back, e.g. 2 becomes 3 and returns to 2, so the next
                // load-more asks for page 3 again.
                page = page +1;
                presenter.fetchCoupons(0,page,20);
            }
        });
        // Uses the adapter created in initView, so initView must have run before this method or
        // this line throws a NullPointerException.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl_explain:
                        // The callback's own adapter parameter shadows the field, so the
                        // activity's adapter is named explicitly; a null item opens no popup.
                        CouponData couponData = CouponActivity.this.adapter.getItem(position);
                        if (couponData!=null) showCouponDetail(view,couponData.getCoupon_info());
                        break;
                    case R.id.txt_use:
                        // Closes this screen and then calls MainActivity's static
                        // expandBottomSheet.
                        finish();
                        MainActivity.expandBottomSheet();
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("我的卡券");
        txtRightTitle.setText("使用规则");
        txtRightTitle.setVisibility(View.VISIBLE);
        txtRightTitle.setTextColor(ContextCompat.getColor(this,R.color.color_99));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        // Created here so it exists before initListener attaches the item-child click listener to
        // it.
        adapter = new CouponAdapter(this,0);
        recyclerView.setAdapter(adapter);

        txtContent.setText("暂无优惠券可用～");
        imgEmpty.setImageResource(R.drawable.img_coupon_empty);
    }

    @OnClick({R.id.img_back,R.id.txt_right_title,R.id.txt_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right_title:
                //使用规则
                startActivity(WebProtocolActivity.createIntent(this,0, 13));
                break;
            case R.id.txt_history:
                //历史优惠券
                startActivity(CouponHistoryActivity.createHistoryIntent(this));
                break;
        }
    }

    @Override
    public void onError() {
        // A failed first page only stops the refresh animation; a failed later page also rolls
        // page back one step so the same page is requested again.
        if (page==1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
            page = page - 1;
        }
    }

    @Override
    public void showCouponData(BaseResponse<List<CouponData>> result) {
        // The animation matching the request kind is closed before the result is checked, so it
        // also stops on an unsuccessful reply.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (result.isSuccess()) {
            List<CouponData> couponList = result.getData();
            if (page == 1) {
                // On page 1 the empty-state layout appears for a null or empty list and hides
                // otherwise, and the list is replaced even when the new data is empty.
                layoutEmpty.setVisibility(couponList != null && couponList.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(couponList);
            } else {
                if (couponList != null && couponList.size() > 0) {
                    // Later pages append only non-empty results; an empty page leaves both the
                    // list and the counter unchanged.
                    adapter.addData(couponList);
                }
            }
        } else if (page > 1) {
            // An unsuccessful reply for a later page undoes the increment made in onLoadMore.
            page = page - 1;
        }
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }
}
