/*
 * Builds the UI configuration for a one-key login popup dialog from the ShanYan SDK. It loads five
 * drawables from the app resources, then sets the close button, logo, number text, dialog size,
 * verification-code login and privacy checkbox on a ShanYanUIConfig.Builder, and returns the built
 * config. Each call creates a new config with new drawables, and reads no state from elsewhere.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.qualator.app.R;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class LoginDialogFactory {
    public static ShanYanUIConfig createLoginDialog(Context context) {
        // The drawables are looked up through the given context's resources, so the images follow
        // that context's configuration, such as screen density and night mode.
        Drawable themeBg = context.getResources().getDrawable(R.drawable.img_login);
        Drawable closeIcon = context.getResources().getDrawable(R.drawable.icon_cancel_grey);
        Drawable loginBg = context.getResources().getDrawable(R.drawable.bg_key_login);
        Drawable checkedIcon = context.getResources().getDrawable(R.drawable.icon_check);
        Drawable uncheckedIcon = context.getResources().getDrawable(R.drawable.icon_uncheck);

        LayoutInflater.from(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();

        // Numeric values go to the builder exactly as given. Only the other-login height is first
        // converted with AppUtils.dpToPx, so that value is in pixels for the current screen
        // density.
        builder.setNavReturnImgPath(closeIcon)//关闭按钮图片
                .setNavReturnBtnWidth(50)// 关闭按钮的宽度
                .setNavReturnBtnHeight(50)//关闭按钮的高度
                .setNavReturnBtnInside(true)//关闭按钮是否在悬窗对话框内部
                .setDialogDimEnable(true)//背景半透明true是暗，false是亮
                .setOutsideDismiss(false)//是否点击阴影处消失（点击阴影处不会回调取消）
                .setLogoImgPath(themeBg)//主题图片
                .setLogoWidth(165)//主题图片宽度
                .setLogoOffsetY(33)//主题图片离容器上方的距离
                .setLogoOffsetX(65)//主题图片离两边的距离
                .setNavReturnBtnOffsetRightX(150)//关闭按钮位于右上角，可适当加大
                .setNumberColor(Color.parseColor("#656565"))//标题
                .setNumberSize(20)//标题内容字体大小
                .setNumberBold(true)//标题内容是否是粗体true是，false否
                .setDialogContentHeight(320)//对话框内容的高度（各类输入框的高度）
                .setOtherLoginHeight(AppUtils.dpToPx(context,100))//数字代表其他类型验证码登录的view的高度，如果你没有则不输入
                .setLogBtnImgPath(loginBg)//快速点击登录按钮
                .setDialogWidth(260)//对话框宽度
                .setInputTextSize(13)//输入框中的字体大小
                .setPrivacyCheckedColor(Color.parseColor("#9A9A9A"))//已选中所有同意那部分选中的圆形图片信息背景
                    .
                setOutsideCancel(false)//是否点击阴影处消失（点击阴影处会回调取消）
                .setPasswordInputVisible(false)//是否显示输入密码输入框
                .setVerifyCodeLoginVisible(true)// 显示验证码登录方式
                .setPrivacyVisible(true)//显示同意协议选项
                .setPrivacyTextSize(20)//同意选项字体大小
                .setCheckedImgPath(checkedIcon)//勾选中的图片
                .setUncheckedImgPath(uncheckedIcon)//未勾选的图片
                //位于输入相关信息的线的正下方
                .setCheckBoxMargin(0, 0, 5, 0)
                .setAppPrivacyColor(Color.parseColor("#656565"), Color.parseColor("#4299FF"))
                .setPrivacyState(true);

        // Calling build fixes the settings. Any later change needs a new call to this method.
        return builder.build();
    }
}
