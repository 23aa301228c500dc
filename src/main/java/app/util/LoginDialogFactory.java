package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.qualator.app.R;

import d.e.a.g.b_2;

public class LoginDialogFactory {
    public static b_2 createLoginDialog(Context context) {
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

        b_2.b_3 builder = new b_2.b_3();

        builder.Z1(closeIcon)//关闭按钮图片
                .Y1(50)// 关闭按钮的宽度
                .X1(50)//关闭按钮的高度
                .m2(true)//关闭按钮是否在悬窗对话框内部
                .L1(true)//背景半透明true是暗，false是亮
                .T1(false)//是否点击阴影处消失（点击阴影处不会回调取消）
                .U1(themeBg)//主题图片
                .W1(165)//主题图片宽度
                .S1(33)//主题图片离容器上方的距离
                .V1(65)//主题图片离两边的距离
                .b2(150)//关闭按钮位于右上角，可适当加大
                .d2(Color.parseColor("#656565"))//标题
                .a2(20)//标题内容字体大小
                .c2(true)//标题内容是否是粗体true是，false否
                .Q1(320)//对话框内容的高度（各类输入框的高度）
                .R1(AppUtils.dpToPx(context,100))//数字代表其他类型验证码登录的view的高度，如果你没有则不输入
                .P1(loginBg)//快速点击登录按钮
                .j2(260)//对话框宽度
                .l2(13)//输入框中的字体大小
                .k2(Color.parseColor("#9A9A9A"))//已选中所有同意那部分选中的圆形图片信息背景
                    .
                M1(false)//是否点击阴影处消失（点击阴影处会回调取消）
                .i2(false)//是否显示输入密码输入框
                .g2(true)// 显示验证码登录方式
                .e2(true)//显示同意协议选项
                .f2(20)//同意选项字体大小
                .O1(checkedIcon)//勾选中的图片
                .n2(uncheckedIcon)//未勾选的图片
                //位于输入相关信息的线的正下方
                .N1(0, 0, 5, 0)
                .K1(Color.parseColor("#656565"), Color.parseColor("#4299FF"))
                .h2(true);

        // A new builder is created on each call, so settings never carry over between dialogs.
        return builder.J1();
    }
}
