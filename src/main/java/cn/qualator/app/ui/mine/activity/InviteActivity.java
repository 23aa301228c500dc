/*
 * Shows the invite screen: it reads an invite code from the launching Intent, encodes a download
 * URL carrying that code as a QR image, and offers three actions. The share icon opens a share
 * dialog for the same URL. The right title opens the invite record list. A long press on the body
 * requests storage permissions and then saves the body as a picture. The code is read in initView
 * and kept in shareCode, and showShareDialog later reuses it, so the QR code and the shared link
 * always carry the same code.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.BitmapSaver;
import app.util.QrCodeGenerator;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

public class InviteActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    @BindView(R.id.ll_body)
    LinearLayout llBody;

    /**
     * Invite code read from the launching Intent in initView. If the extra is missing it is null,
     * and string concatenation then puts the text "null" into both URLs.
     */
    private String shareCode;

    /**
     * Stores the code under "invite_code", the same key initView reads back, so the two must stay
     * in step.
     */
    public static Intent newIntent(Context context, String inviteCode) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("invite_code", inviteCode);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The whole body is the long-press target, so the saved image is whatever llBody contains,
        // including the QR code. Returning false reports the long click as not consumed.
        llBody.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                requestSavePermission();
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("邀请好友");
        imgRight1.setVisibility(View.VISIBLE);
        imgRight1.setImageResource(R.drawable.icon_share_black);
        txtRightTitle.setText("邀请记录");
        txtRightTitle.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
        txtRightTitle.setVisibility(View.VISIBLE);
        shareCode = getIntent().getStringExtra("invite_code");
        // The same URL is built again in showShareDialog, so a change to the link here must be
        // repeated there.
        String content = "https://download.example/down?share_code=" + shareCode;
        int width = AppUtils.dpToPx(this, 68.0F);
        Bitmap bitmap = QrCodeGenerator.createQrBitmap(content, width);
        imgQrCode.setImageBitmap(bitmap);
    }

    @OnClick({R.id.img_back, R.id.img_right_1, R.id.txt_right_title})
    public void onClick(View v) {
        // The three ids handled here are exactly the ones InviteActivity_ViewBinding wires to this
        // method. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right_1:
                showShareDialog();
                break;
            case R.id.txt_right_title:
                startActivity(InviteRecordActivity.newIntent(this));
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because nothing in this class uses a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views must already be in the content view by
        // then. InviteActivity_ViewBinding fills the @BindView fields and attaches the click
        // forwarders.
        ButterKnife.bind(this);
    }

    private void requestSavePermission() {
        // Only onUploadStart is acted on, and it triggers the save. The cancel and files callbacks
        // are left empty, so a refusal ends silently.
        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, new UploadListener() {
            @Override
            public void onUploadStart() {
                saveLayoutImage();
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] files) {

            }
        });
    }

    private void saveLayoutImage() {
        try {
            // Captures the current on-screen rendering of llBody, so the saved image matches what
            // the user sees.
            Bitmap bitmap = BitmapSaver.captureView(llBody);
            boolean isSuccess = BitmapSaver.saveBitmap(this, bitmap);
            // A false result or an exception shows a failure message. An exception is also printed
            // to the stack trace.
            if (isSuccess) {
                AppUtils.showToast("保存成功");
            } else {
                AppUtils.showToast("保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast("保存失败");
        }
    }

    private void showShareDialog() {
        // The title and description are fixed text, and the URL matches the QR code. The listener
        // is an empty lambda, so a choice in the dialog triggers nothing in this class.
        ShareDialogBuilder builder = ShareDialogBuilder.create(this, 4);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("集宠区");
        shareInfo.setContent("全类别宠物交易平台");
        shareInfo.setUrl("https://download.example/down?share_code=" + shareCode);
        builder.setShareInfo(shareInfo);
        builder.setListener((dialog, which) -> {})
                .buildDialog();
    }
}
