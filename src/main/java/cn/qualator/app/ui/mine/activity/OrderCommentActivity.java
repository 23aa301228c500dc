/*
 * Shows the trade-review screen: a page titled from the topic_comment string, with a refresh
 * layout and a list bound from the layout, and a back icon that closes it. The activity acts as
 * the MainView for the MainPresenter created in createPresenter.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.MainPresenter;
import cn.qualator.app.ui.view.MainView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Description: 交易评价
 */
public class OrderCommentActivity extends BaseActivity<MainPresenter> implements MainView{

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Needs no extras; the screen is opened with just a context.
     */
    public static Intent createIntent(Context context){
        return new Intent(context,OrderCommentActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    public void initView() {
        super.initView();
        // The title comes from a string resource here, where the sibling screens use literals.
        txtTitle.setText(R.string.topic_comment);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected MainPresenter createPresenter() {
        // Passes this activity as the presenter's MainView so the presenter can call back into the
        // screen.
        return new MainPresenter(this);
    }
}
