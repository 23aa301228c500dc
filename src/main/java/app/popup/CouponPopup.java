/*
 * Inflates a full-width coupon popup and fills its two text lines from a CouponInfo.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponInfo;

/**
 * 优惠券弹窗
 */
public class CouponPopup {

    private Context context;
    private PopupWindow popupWindow;
    private TextView platformText;
    private TextView descText;

    public CouponPopup(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_coupon, null);
        popupWindow = PopupBuilder.create(context).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).build(view);

        platformText = view.findViewById(R.id.txt_desc_1);
        descText = view.findViewById(R.id.txt_desc_2);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Puts 适用平台 (applicable platform) before the platform text and 适用说明 (usage notes) before the
     * description. The views exist once the constructor returns, so this can be called at any time
     * after that, and again to rebind.
     */
    public void bindCoupon(CouponInfo info) {
        platformText.setText("适用平台：" + info.getPlatform_text());
        descText.setText("适用说明：" + info.getDesc());
    }
}
