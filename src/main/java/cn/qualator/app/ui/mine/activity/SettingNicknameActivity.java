/*
 * Edits the nickname passed to createIntent. Input is limited to letters, digits and CJK
 * ideographs, a count out of 16 is shown, and save works only when the text differs from the
 * starting nickname. initView sets the starting text and installs MaxLengthFilter(16). The watcher
 * added in initListener reads originalNickname and nicknameFilter, so both must be set before any
 * text change reaches it. Saving requires at least two characters after trimming and then hands
 * the text to the presenter; onSaveResult closes the screen on success.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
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
import cn.qualator.app.ui.mvp.presenter.SettingNicknamePresenter;
import cn.qualator.app.ui.mvp.view.SettingNicknameView;
import cn.qualator.app.widget.MaxLengthFilter;

/**
 * 编辑昵称
 */
public class SettingNicknameActivity extends BaseActivity<SettingNicknamePresenter>
        implements SettingNicknameView {

    @BindView(R.id.txt_cancel)
    TextView txt_cancel;//取消
    @BindView(R.id.txt_title)
    TextView txtTitle;//标题
    @BindView(R.id.txt_save)
    TextView txt_save;//保存
    @BindView(R.id.edit_nickname)
    EditText edit_nickname;//编辑昵称
    @BindView(R.id.txt_num)
    TextView txt_num;//昵称字数
    @BindView(R.id.txt_hint)
    TextView txt_hint;//提示

    /**
     * One filter instance both caps input length and counts length for the "n/16" label, so the
     * limit and the count agree.
     */
    private MaxLengthFilter nicknameFilter;
    /**
     * The nickname the screen opened with; save stays disabled while the text equals it.
     */
    private String originalNickname;

    public static Intent createIntent(Context context, String nickname) {
        Intent intent=new Intent(context, SettingNicknameActivity.class);
        intent.putExtra("nickname",nickname);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected SettingNicknamePresenter createPresenter() {
        return new SettingNicknamePresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        edit_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Strips disallowed characters, updates the count and turns save on or off.
            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // Each run of characters outside a-z, A-Z, 0-9 and U+4E00 to U+9FA5 is removed;
                // for example "ab@c 中" becomes "abc中".
                String regexStr = "[^a-zA-Z0-9\u4E00-\u9FA5]+";
                String realAge = content.replaceAll(regexStr, "");
                if (!content.equals(realAge)) {
                    // setText calls this watcher again, but the second pass finds nothing to
                    // strip, so it does not loop.
                    edit_nickname.setText(realAge);
                    // Moves the caret to the end, because replacing the text would otherwise move
                    // it.
                    edit_nickname.setSelection(realAge.length());
                }
                txt_num.setText(nicknameFilter.countLength(edit_nickname.getText().toString()) + "/16");
                // The comparison uses the cleaned text, so typing and then deleting back to the
                // original disables save again.
                if (originalNickname.equals(edit_nickname.getText().toString())) {
                    txt_save.setTextColor(ContextCompat.getColor(SettingNicknameActivity.this, R.color.color_BB));
                    txt_save.setClickable(false);
                } else {
                    txt_save.setTextColor(ContextCompat.getColor(SettingNicknameActivity.this, R.color.color_6C90C7));
                    txt_save.setClickable(true);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        originalNickname = getIntent().getStringExtra("nickname");
        // This setText comes before the filter is installed, so the starting nickname is not cut
        // to the limit.
        edit_nickname.setText(originalNickname);
        nicknameFilter = new MaxLengthFilter(16);
        edit_nickname.setFilters(new InputFilter[]{nicknameFilter});
        txt_num.setText(nicknameFilter.countLength(originalNickname) + "/16");
        txt_hint.setText("请设置2-16个字符，不包含@<>/等无效字符哦");
        txt_save.setTextColor(ContextCompat.getColor(this, R.color.color_BB));
        // Save starts disabled because the text still equals the original.
        txt_save.setClickable(false);
    }

    @OnClick({R.id.txt_cancel, R.id.txt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_save:
                // The two-character minimum is checked on trimmed text, but the untrimmed text is
                // what gets saved.
                if (edit_nickname.getText().toString().trim().length() < 2) {
                    AppUtils.show("请设置2-16个字符，不包含@<>/等无效字符哦");
                    return;
                }
                presenter.saveNickname(edit_nickname.getText().toString());
                break;
        }
    }

    /**
     * On failure the screen stays open and shows the server message.
     */
    @Override
    public void onSaveResult(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.show("保存成功");
            finish();
        } else {
            AppUtils.show(response.getMsg());
        }
    }
}
