/*
 * Confirmation screen shown before account cancellation. The hint text is built from an HTML
 * string resource, and the phrase 《注销须知》 inside it becomes a clickable link to the notice page. An
 * image acts as an agreement checkbox, with its selected state as the only record of agreement,
 * and the confirm button moves on to LogoutApplyActivity only when it is selected. The screen has
 * no presenter.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.text.span.ClickableSpanUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.web.WebProtocolActivity;

import kotlin.Unit;

public class AccountCancelActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.txt_hint)
    TextView txtHint;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AccountCancelActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancel;
    }

    /**
     * Returning null means the screen runs with no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText("注销确认");
        // The string resource is parsed as HTML in legacy mode, so its markup is shown as styled
        // text.
        txtHint.setText(Html.fromHtml(getString(R.string.account_cancel),Html.FROM_HTML_MODE_LEGACY));
        // Turns the 《注销须知》 phrase in the hint black and clickable; a tap calls showCancelNotice.
        ClickableSpanUtils.setClickableText(txtHint, Color.parseColor("#000000"), "《注销须知》",true,false,(textView, s) -> showCancelNotice());
    }

    /**
     * Returns Kotlin's Unit so it can end the Kotlin callback passed above; the returned value is
     * null.
     */
    public Unit showCancelNotice() {
        openCancelNotice();
        return null;
    }

    private Unit openCancelNotice() {
        // The notice page opens only when AppUtils.isValidClick() returns true.
        if(AppUtils.isValidClick()){
            startActivity(WebProtocolActivity.createIntent(this,0, 9));
        }
        return null;
    }

    @OnClick({R.id.img_back, R.id.img_select ,R.id.txt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_select:
                // Each tap flips the selected state and swaps the icon to match: icon_hook when
                // agreed, icon_unhook otherwise.
                if (imgSelect.isSelected()) {
                    imgSelect.setSelected(false);
                    imgSelect.setImageResource(R.drawable.icon_unhook);
                } else {
                    imgSelect.setSelected(true);
                    imgSelect.setImageResource(R.drawable.icon_hook);
                }
                break;
            case R.id.txt_confirm:
                // Without agreement only a reminder toast appears; with it the logout application
                // screen opens and this screen stays open.
                if(!imgSelect.isSelected()){
                    AppUtils.showToast("请阅读并同意《注销须知》");
                }else{
                    startActivity(LogoutApplyActivity.createIntent(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three fields and routes the three clickable ids to onClick.
        ButterKnife.bind(this);
    }


}
