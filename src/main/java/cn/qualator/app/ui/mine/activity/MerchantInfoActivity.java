/*
 * Shows a merchant's information as a vertical list. The user id comes from the launch intent, the
 * presenter fetches that merchant's PetShopDesc entries, and the result replaces the adapter's
 * data. initData sends the request with the id that initView stored, so initView has to run first.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetShopDesc;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.MerchantInfoAdapter;
import cn.qualator.app.ui.mvp.presenter.MerchantInfoPresenter;
import cn.qualator.app.ui.mvp.view.MerchantInfoView;
import cn.qualator.app.widget.SpaceItemDecoration;

import java.util.List;

/**
 * 商家信息
 */
public class MerchantInfoActivity extends BaseActivity<MerchantInfoPresenter> implements MerchantInfoView{

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MerchantInfoAdapter adapter;

    /**
     * This is zero when the intent carries no "userId" extra, and the request is still sent with
     * that zero.
     */
    private int userId;

    /**
     * The extra key must match the one initView reads.
     */
    public static Intent createIntent(Context context,int userId){
        Intent intent = new Intent(context, MerchantInfoActivity.class);
        intent.putExtra("userId", userId);
        return intent;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    @Override
    protected MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getMerchantInfo(userId);
    }

    @Override
    public void initView() {
        super.initView();
        userId = getIntent().getIntExtra("userId", 0);
        txt_title.setText("商家信息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 24, 0, 0));
        adapter = new MerchantInfoAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the back button is wired, and it closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    public void onMerchantInfoResult(BaseResponse<List<PetShopDesc>> listBaseResponse) {
        if (listBaseResponse.isSuccess()){
            List<PetShopDesc> petShopDescList = listBaseResponse.getData();
            adapter.setNewData(petShopDescList);
        }
    }
}
