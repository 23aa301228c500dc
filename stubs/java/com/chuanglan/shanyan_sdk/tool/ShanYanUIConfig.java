// Stand-in for the ShanYan one-key-login SDK's auth-page config (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig; called
// obfuscated as d.e.a.g.b_2 / b_2.b_3). The setter names follow what each call in LoginDialogFactory sets (its comments):
// the vendor's own names for them are not known here. The stand-in draws no auth page; it keeps the values.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class ShanYanUIConfig {
    private final Map<String, Object> values;

    private ShanYanUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setNavReturnImgPath(Drawable value) {
            return put("navReturnImgPath", value);
        }

        public Builder setNavReturnBtnWidth(int value) {
            return put("navReturnBtnWidth", value);
        }

        public Builder setNavReturnBtnHeight(int value) {
            return put("navReturnBtnHeight", value);
        }

        public Builder setNavReturnBtnInside(boolean value) {
            return put("navReturnBtnInside", value);
        }

        public Builder setDialogDimEnable(boolean value) {
            return put("dialogDimEnable", value);
        }

        public Builder setOutsideDismiss(boolean value) {
            return put("outsideDismiss", value);
        }

        public Builder setLogoImgPath(Drawable value) {
            return put("logoImgPath", value);
        }

        public Builder setLogoWidth(int value) {
            return put("logoWidth", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("logoOffsetY", value);
        }

        public Builder setLogoOffsetX(int value) {
            return put("logoOffsetX", value);
        }

        public Builder setNavReturnBtnOffsetRightX(int value) {
            return put("navReturnBtnOffsetRightX", value);
        }

        public Builder setNumberColor(int value) {
            return put("numberColor", value);
        }

        public Builder setNumberSize(int value) {
            return put("numberSize", value);
        }

        public Builder setNumberBold(boolean value) {
            return put("numberBold", value);
        }

        public Builder setDialogContentHeight(int value) {
            return put("dialogContentHeight", value);
        }

        public Builder setOtherLoginHeight(int value) {
            return put("otherLoginHeight", value);
        }

        public Builder setLogBtnImgPath(Drawable value) {
            return put("logBtnImgPath", value);
        }

        public Builder setDialogWidth(int value) {
            return put("dialogWidth", value);
        }

        public Builder setInputTextSize(int value) {
            return put("inputTextSize", value);
        }

        public Builder setPrivacyCheckedColor(int value) {
            return put("privacyCheckedColor", value);
        }

        public Builder setOutsideCancel(boolean value) {
            return put("outsideCancel", value);
        }

        public Builder setPasswordInputVisible(boolean value) {
            return put("passwordInputVisible", value);
        }

        public Builder setVerifyCodeLoginVisible(boolean value) {
            return put("verifyCodeLoginVisible", value);
        }

        public Builder setPrivacyVisible(boolean value) {
            return put("privacyVisible", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return put("privacyTextSize", value);
        }

        public Builder setCheckedImgPath(Drawable value) {
            return put("checkedImgPath", value);
        }

        public Builder setUncheckedImgPath(Drawable value) {
            return put("uncheckedImgPath", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("privacyState", value);
        }

        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
            return put("checkBoxMargin", new int[]{left, top, right, bottom});
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return put("appPrivacyColor", new int[]{baseColor, privacyColor});
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(new HashMap<>(values));
        }
    }
}
