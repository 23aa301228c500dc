/*
 * Edits the profile's sex code and whether it is shown publicly, then sends both to the presenter
 * when save is tapped. initView reads the UserProfile extra, marks the man or woman row for codes
 * 1 or 2, and sets the visibility icon. The row clicks change sex and the check marks together,
 * and the icon click flips sexShown. onSaveResult closes the screen only when the response
 * succeeds.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserProfile;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.SettingGenderPresenter;
import cn.qualator.app.ui.mvp.view.SettingGenderView;

public class SettingGenderActivity extends BaseActivity<SettingGenderPresenter> implements SettingGenderView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txt_right_title;

    @BindView(R.id.img_choose_man)
    ImageView img_choose_man;
    @BindView(R.id.img_choose_woman)
    ImageView img_choose_woman;
    @BindView(R.id.img_select)
    ImageView img_select;

    /**
     * 1 for the man row, 2 for the woman row. Any other value, including the default 0 when no
     * profile is passed, shows neither mark and is sent unchanged on save.
     */
    private int sex;
    /**
     * Public visibility flag; it is false by default when no profile arrives, unlike the birthday
     * screen, whose flag starts true.
     */
    private boolean sexShown;


        /**
         * Passes the whole profile under "userProfile", the key initView reads.
         */
        public static Intent newGenderIntent(Context ctx, UserProfile userProfile) {
            Intent intent = new Intent(ctx, SettingGenderActivity.class);
            intent.putExtra("userProfile",userProfile);
            return intent;
        }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_gender;
    }

    @Override
    protected SettingGenderPresenter createPresenter() {
        return new SettingGenderPresenter(this);
    }


    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("编辑性别");
        txt_right_title.setText("保存");
        txt_right_title.setTextColor(ContextCompat.getColor(this, R.color.color_6C90C7));
        txt_right_title.setVisibility(View.VISIBLE);

        UserProfile profile=(UserProfile)getIntent().getSerializableExtra("userProfile");
        if(profile!=null){
            sex=profile.getSex();
            if(sex==1){
                img_choose_man.setVisibility(View.VISIBLE);
                img_choose_woman.setVisibility(View.GONE);
            }else if(sex==2){
                img_choose_man.setVisibility(View.GONE);
                img_choose_woman.setVisibility(View.VISIBLE);
            }else{
                // An unrecognised code such as 0 leaves both marks hidden, so nothing looks
                // selected until the user picks a row.
                img_choose_man.setVisibility(View.GONE);
                img_choose_woman.setVisibility(View.GONE);
            }
            sexShown=profile.isSexShowed();
            if(sexShown){
                img_select.setImageResource(R.drawable.icon_selected);
            }else{
                img_select.setImageResource(R.drawable.icon_unselected);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.txt_right_title,
            R.id.rl_man, R.id.rl_woman, R.id.img_select})
    public void onClick(View view) {
        // 点击事件的处理逻辑
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Sends the current sex code and visibility flag, only when AppUtils.canClick() allows
            // it; the outcome comes back through onSaveResult.
            case R.id.txt_right_title:
                // 保存按钮点击逻辑
                if(AppUtils.canClick())
                    presenter.saveGender(sex,sexShown);
                break;
            // Choosing a row only updates local state; nothing is sent until save.
            case R.id.rl_man:
                sex=1;
                img_choose_man.setVisibility(View.VISIBLE);
                img_choose_woman.setVisibility(View.GONE);
                break;
            case R.id.rl_woman:
                sex=2;
                img_choose_man.setVisibility(View.GONE);
                img_choose_woman.setVisibility(View.VISIBLE);
                break;
            // Unlike the birthday screen, toggling visibility here changes only the icon; the sex
            // rows stay usable.
            case R.id.img_select:
                if(sexShown){
                    sexShown=false;
                    img_select.setImageResource(R.drawable.icon_unselected);
                }else{
                    sexShown=true;
                    img_select.setImageResource(R.drawable.icon_selected);
                }
                break;
        }
    }

    /**
     * Success shows a toast and closes the screen; failure shows the response message and stays
     * open.
     */
    @Override
    public void onSaveResult(BaseResponse resp) {
        if(resp.isSuccess()){
            AppUtils.show("保存成功");
            finish();
        }else{
            AppUtils.show(resp.getMsg());
        }
    }
}
