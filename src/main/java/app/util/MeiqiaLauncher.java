package app.util;

import android.content.Context;
import android.text.TextUtils;

import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserBean;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

public class MeiqiaLauncher {
    private static HashMap<String, String> customFields = new HashMap<>();

    public static void startChat(Context context, UserBean userBean) {
        if (userBean != null) {
            // The map is static and shared, so it is cleared first to drop the previous user's
            // fields.
            customFields.clear();
            MerchantInfo merchantInfo = userBean.getMerchant_info();
            // The order matters here. An empty nickname always gives "qualator" plus the masked
            // mobile, even for merchants. A merchant id above zero uses the merchant name.
            // Otherwise the nickname is used.
            if (TextUtils.isEmpty(userBean.getNickname()))
                customFields.put("name", "qualator" + AppUtils.maskPhone(userBean.getMobile()));
            else if (merchantInfo != null && merchantInfo.getId() > 0)
                customFields.put("name", merchantInfo.getMerchant_name());
            else
                customFields.put("name", userBean.getNickname());
            customFields.put("avatar", userBean.getAvatar());
            customFields.put("tel", userBean.getMobile());
            context.startActivity(new MQIntentBuilder(context).setCustomizedId(String.valueOf(userBean.getId())).setClientInfo(customFields).build());
        }
    }
}
