/*
 * Shows the user's sign-in grade and medal page. initView fills the header from the SignGrade
 * passed in the launching Intent and from the cached user info. initData asks the presenter for
 * the list of grades, which comes back through showSignGrades into an adapter shown as a
 * three-column staggered grid. showSignGrades uses the adapter that initView creates, so view
 * setup has to happen before the presenter's response arrives.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SignGrade;
import cn.qualator.app.model.bean.SignGradeList;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.IntegralMedalAdapter;
import cn.qualator.app.ui.mvp.presenter.IntegralMedalPresenter;
import cn.qualator.app.ui.mvp.view.IntegralMedalView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.csdn.roundview.RoundImageView;

import java.util.List;

public class IntegralMedalActivity extends BaseActivity<IntegralMedalPresenter> implements IntegralMedalView {

    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_experience)
    TextView txtExperience;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_grade)
    TextView txtGrade;

    /**
     * The extra key "signGrade" must match the one initView reads. Because initView uses
     * getSerializableExtra, SignGrade travels in its Serializable form.
     */
    public static Intent createIntent(Context context, SignGrade signGrade) {
        Intent intent =new Intent(context,IntegralMedalActivity.class);
        intent.putExtra("signGrade", signGrade);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_medal;
    }

    @Override
    public void showSignGrades(BaseResponse<List<SignGradeList>> listBaseResponse) {
        // Only a successful response replaces the adapter's data; a failed one leaves the current
        // list as it is.
        if(listBaseResponse.isSuccess()){
            List<SignGradeList> list = listBaseResponse.getData();
            adapter.setNewData(list);
        }
    }

    private IntegralMedalAdapter adapter;

    @Override
    protected IntegralMedalPresenter createPresenter() {
        return new IntegralMedalPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getSignGradeList();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.fitStatusBar(this, imgBack);
        // Without a SignGrade extra, the header keeps what the layout defines and only the list is
        // set up.
        SignGrade signGrade = (SignGrade) getIntent().getSerializableExtra("signGrade");
        if(signGrade!=null){
             UserBasicInfo userBasicInfo = UserManager.getUserBasicInfo();
             if(userBasicInfo!=null){
                 txtNickname.setText(userBasicInfo.getNickname());
                 ImageLoader.loadImage(this,userBasicInfo.getAvatar(), imgHead,R.drawable.icon_default_avatar);
             }
             txtExperience.setText(""+signGrade.getUpgradeValue());
             // The threshold check guards the division: with no threshold, or one of zero, the bar
             // keeps its current progress. A null upgrade value counts as zero. Integer math
             // truncates, e.g. 45 points toward a threshold of 120 gives 4500 / 120 = 37.
             if(signGrade.getNextThreshold()!=null&&signGrade.getNextThreshold()>0){
                 int temp = (signGrade.getUpgradeValue()==null?0:signGrade.getUpgradeValue())*100
                         /(signGrade.getNextThreshold()==null?0:signGrade.getNextThreshold());
                 progressBar.setProgress(temp);
             }
             txtDesc.setText("距离升级"+signGrade.getUpgradeValue()+"还需要"+signGrade.getNeedUpgradeValue());
             if(!TextUtils.isEmpty(signGrade.getBorderColor())){
                 // The track tint is set only for values containing '#', since the replace depends
                 // on it; e.g. "#FF8800" becomes "#33FF8800", the ARGB form parseColor accepts. A
                 // value without '#' still sets the full-strength progress tint below.
                 if(signGrade.getBorderColor().contains("#")) {
                     // same color at about 20% alpha for the progress track
                     String bgColor = signGrade.getBorderColor().replace("#", "#33");
                     progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(bgColor)));
                 }
                 progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(signGrade.getBorderColor())));
             }
             txtGrade.setText(signGrade.getGradeAnotherName());
             if(!TextUtils.isEmpty(signGrade.getTextColor())){
                 txtGrade.setTextColor(Color.parseColor(signGrade.getTextColor()));
             }
             if(!TextUtils.isEmpty( signGrade.getTextColor())){
                 txtExperience.setTextColor(Color.parseColor(signGrade.getTextColor()));
             }
             ImageLoader.loadImage(this,signGrade.getIconUrl(), imgMedal,0);
        }
        // Three columns with vertical scrolling; the adapter is attached last, after the layout
        // manager and decoration.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this,3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 0, 0, 30, 0,3));
        adapter = new IntegralMedalAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
