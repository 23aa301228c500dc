/*
 * Shows a paged, pull-to-refresh list of Message items. Tapping an item's content opens the
 * related pet product or moments screen, and tapping either avatar opens a profile screen chosen
 * by the sender's certification_type. The page counter is shared between the refresh listener,
 * which changes it, and the presenter callbacks showMessages and onError, which read it to decide
 * whether to end a refresh or a load-more, whether to replace or append data, and when to roll it
 * back. initView must run before initListener, because the listener setup uses the adapter created
 * there.
 */
package cn.qualator.app.ui.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.message.presenter.ProfilePresenter;
import cn.qualator.app.ui.message.adapter.LikeMessageAdapter;
import cn.qualator.app.ui.message.view.MessageStatusView;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LikeMessageActivity extends BaseActivity<ProfilePresenter> implements MessageStatusView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private LikeMessageAdapter messageAdapter;
    /**
     * 1-based page number: 1 means the next result replaces the list, anything higher means it is
     * appended. The refresh listener changes it and the failure paths step it back.
     */
    private int page = 1;

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the back-button click through
        // LikeMessageActivity_ViewBinding, so the current layout must contain every bound id.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_message;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the next showMessages replaces
                // the list and ends the refresh.
                page = 1;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page so the next response is appended; a failure in
                // showMessages or onError moves it back.
                page++;
            }
        });

        // messageAdapter is created in initView, which must already have run or this call has no
        // adapter to use.
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl_content:
                        // A null item ignores the tap.
                        Message item  = messageAdapter.getItem(position);
                        if(item == null)return;
                        // refer_type picks the destination: article does nothing, product opens
                        // pet details for the product id, moments opens the moments detail. Any
                        // other value, or missing nested info, does nothing.
                        if("article".equals(item.getRefer_type())){
                            //入驻文章
                        }else if("product".equals(item.getRefer_type())){
                            //宠物详情
                            Message.MessagePetProduct product = item.getPet_product_info();
                            if(product == null)return;
                            LikeMessageActivity.this.startActivity(PetDetailsActivity.createIntent(LikeMessageActivity.this,product.id));
                        }else if("moments".equals(item.getRefer_type())){
                            //动态详情
                            Message.MessageMoments moments = item.getMoments_info();
                            if(moments == null)return;
                            LikeMessageActivity.this.startActivity(TrendDetailsActivity.buildIntent(LikeMessageActivity.this,moments.id,-1));
                        }

                        break;
                    case R.id.img_head:
                        // Routes by the sender's certification_type. 1 opens the personal merchant
                        // page. 2 opens the merchant home only when merchant_info exists with a
                        // positive id, and otherwise user info; for example, type 2 with merchant
                        // id 0 goes to UserInfoActivity. 99 opens user info, and any other value
                        // does nothing.
                        Message.MessageUserInfo dataHead = messageAdapter.getItem(position).getFrom_user_info();
                        if(dataHead == null)return;
                        MerchantInfo merchant_info = dataHead.merchant_info;
                        switch (dataHead.certification_type){
                            case 1:
                                LikeMessageActivity.this.startActivity(PersonalMerchantActivity.createIntent(LikeMessageActivity.this,dataHead.id));
                                break;
                            case 2:
                                //商户
                                if(merchant_info == null || merchant_info.getId() <= 0){
                                    LikeMessageActivity.this.startActivity(UserInfoActivity.newIntent(LikeMessageActivity.this,dataHead.id));
                                }else{
                                    LikeMessageActivity.this.startActivity(MerchantHomeActivity.createIntent(LikeMessageActivity.this,dataHead.id));
                                }
                                break;
                            case 99:
                                LikeMessageActivity.this.startActivity(UserInfoActivity.newIntent(LikeMessageActivity.this,dataHead.id));
                                break;
                        }
                        break;
                    case R.id.img_comment_head:
                        // Same routing as the avatar case above, driven by the same from_user_info
                        // of the item.
                        Message.MessageUserInfo data = messageAdapter.getItem(position).getFrom_user_info();
                        if(data == null)return;
                        MerchantInfo merchant_info_comment = data.merchant_info;
                        switch (data.certification_type){
                            case 1:
                                LikeMessageActivity.this.startActivity(PersonalMerchantActivity.createIntent(LikeMessageActivity.this,data.id));
                                break;
                            case 2:
                                //商户
                                if(merchant_info_comment == null || merchant_info_comment.getId() <= 0){
                                    LikeMessageActivity.this.startActivity(UserInfoActivity.newIntent(LikeMessageActivity.this,data.id));
                                }else{
                                    LikeMessageActivity.this.startActivity(MerchantHomeActivity.createIntent(LikeMessageActivity.this,data.id));
                                }
                                break;
                            case 99:
                                LikeMessageActivity.this.startActivity(UserInfoActivity.newIntent(LikeMessageActivity.this,data.id));
                                break;
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("点赞和收藏");
        // Vertical, non-reversed list; the decoration is given zero for every spacing argument.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this,0,0,0,0,0));

        // Created here and then used by initListener and by the presenter callbacks.
        messageAdapter = new LikeMessageAdapter(this);
        recyclerView.setAdapter(messageAdapter);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        // Reached from the back image through the binding's debouncing listener.
        finish();
    }

    @Override
    public void showMessages(BaseResponse<List<Message>> response) {
        // Which spinner to stop depends on page: 1 ends the refresh, any later page ends the
        // load-more.
        if(page == 1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
        }

        if(response.isSuccess()){
            if(response.isSuccess()){
                List<Message> data = response.getData();

                if(page == 1){//刷新
                    // On the first page, the empty layout is shown when data is null or empty and
                    // hidden otherwise, and the adapter contents are replaced with data.
                    layoutEmpty.setVisibility((data !=null && data.size()>0)?View.GONE:View.VISIBLE);
                    messageAdapter.setNewData(data);
                }else{
                    //加载更多
                    if(data !=null && data.size()>0){
                        // Only a non-empty later page is appended; a null or empty one leaves the
                        // list as it was.
                        messageAdapter.addData(data);
                    }
                }
            }
        }else{
            // A rejected load-more rolls page back, so the next load-more asks for the same page
            // again; for example, a failed page 3 returns to 2. A rejected refresh leaves page at
            // 1.
            if(page > 1) page--;
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError() {
        if(page == 1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
            // A failed load-more is undone in the same way; a failed refresh keeps page at 1.
            page--;
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {

    }

    @Override
    public void onDetailLoaded(BaseResponse response) {

    }
}
