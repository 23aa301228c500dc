/*
 * Screen listing followed users or followers of one user. The intent carries a type and a user id;
 * initView picks the title from the type and puts an AttentionUserFragment built with both values
 * into the container. The screen has no presenter, and the back button finishes it.
 */
package cn.qualator.app.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.group.fragment.AttentionUserFragment;

public class AttentionUserListActivity extends BaseActivity {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    private int userId;

    /**
     * 关注/粉丝页面跳转
     *
     * @param context Context上下文
     * @return Intent
     */
    public static Intent newAttentionUserIntent(Context context,int type, int userId) {
        // type 0 titles the page with the followed-users string and 1 with 粉丝; the same value is
        // passed to the fragment.
        Intent intent = new Intent(context, AttentionUserListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("userId",userId);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_user_list;
    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
        // Missing extras read as 0, which gives the followed-users title and user id 0.
        int type = getIntent().getIntExtra("type", 0);
         userId=getIntent().getIntExtra("userId",0);

        if (type==0){
            txtTitle.setText(R.string.group_followed);

        }else if (type==1){
            txtTitle.setText("粉丝");
        }
        AttentionUserFragment fragment = AttentionUserFragment.newInstance(type,userId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // Allowed even after the state is saved, in which case the transaction can be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
