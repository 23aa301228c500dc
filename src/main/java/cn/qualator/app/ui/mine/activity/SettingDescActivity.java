/*
 * Edits a free-text profile description passed in as the "desc" extra and hands the new text to
 * the presenter. initView loads the original text, shows its length over 100, and starts the save
 * button greyed and unclickable. The text watcher re-enables save whenever the text differs from
 * the original and greys it again when it matches. Saving empty text shows a prompt instead of
 * calling the presenter, and onSaveResult closes the screen only on success.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.SettingDescPresenter;
import cn.qualator.app.ui.mvp.view.SettingDescView;

public class SettingDescActivity extends BaseActivity<SettingDescPresenter> implements SettingDescView {

    @BindView(R.id.txt_title)
    TextView txtTitle;


    @BindView(R.id.edit_desc)
    EditText edit_desc;
    @BindView(R.id.txt_num)
    TextView txt_num;
    @BindView(R.id.txt_save)
    TextView txt_save;

   /**
    * Text from the intent extra; the current text is compared against it after every edit to
    * decide whether save is enabled.
    */
   private String originalDesc;

    public static Intent newDescIntent(Context ctx,String desc) {
        Intent intent = new Intent(ctx, SettingDescActivity.class);
        intent.putExtra("desc",desc);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_desc;
    }

    @Override
    protected SettingDescPresenter createPresenter() {
        return new SettingDescPresenter(this);
    }


    @Override
    public void initListener() {
        super.initListener();
        edit_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本更改之前调用
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 在文本更改之后调用
                txt_num.setText(edit_desc.getText().toString().length()+"/100");
                // The comparison is exact, so typing a character and deleting it returns the
                // button to the disabled state.
                if(originalDesc.equals(edit_desc.getText().toString())){
                    txt_save.setTextColor(ContextCompat.getColor(SettingDescActivity.this, R.color.color_BB));
                    txt_save.setClickable(false);
                }else{
                    txt_save.setTextColor(ContextCompat.getColor(SettingDescActivity.this, R.color.color_6C90C7));
                    txt_save.setClickable(true);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        originalDesc=getIntent().getStringExtra("desc");
          edit_desc.setText(originalDesc);
          // The counter counts characters, so "hello" shows "5/100".
          txt_num.setText(edit_desc.getText().toString().length()+"/100");
        // Set after setText, so the screen opens with save disabled whichever way the watcher
        // reacted to the initial text.
        txt_save.setTextColor(ContextCompat.getColor(SettingDescActivity.this, R.color.color_BB));
        txt_save.setClickable(false);
        }


    @OnClick({R.id.txt_cancel, R.id.txt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            // Save is reached only while the text differs from the original; empty text is still
            // rejected here with a prompt.
            case R.id.txt_save:
                // 保存逻辑处理
                if(!TextUtils.isEmpty(edit_desc.getText().toString()))
                presenter.saveDesc(edit_desc.getText().toString());
                else
                    AppUtils.show("请填写个人简介");
                break;
            case R.id.txt_cancel:
                finish();
                break;
        }
    }

    /**
     * Success shows a toast and closes the screen; failure shows the response message and leaves
     * the edit in place.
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
