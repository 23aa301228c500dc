package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.utils.glide.ImageLoader;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年龄区间：两个滚轮（1~24 个月；第二个另有“25个月及以上”），确认后记入买手属性缓存
 */
public class AgeDialog {

    private Activity activity;
    private View view;
    private Dialog dialog;
    private OnConfirmListener listener;
    private WheelView options1, options2;

    private AgeDialog(Activity activity, String pictureUrl) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_buyer_age, null);
        ImageLoader.load(activity, pictureUrl, (ImageView) view.findViewById(R.id.img), 0);
        options1 = view.findViewById(R.id.options1);
        options2 = view.findViewById(R.id.options2);
        List<String> items = new ArrayList<>();
        List<String> items2 = new ArrayList<>();
        for (int i = 1; i < 26; i++) {
            if (i == 25) {
                items2.add("25个月及以上");
            } else {
                items.add(i + "个月");
                items2.add(i + "个月");
            }
        }
        options1.setCyclic(false);
        options2.setCyclic(false);
        options1.setAdapter(new ArrayWheelAdapter<>(items));
        options2.setAdapter(new ArrayWheelAdapter<>(items2));
        BuyerAttributeCache cache = UserManager.getBuyerCache();
        options1.setCurrentItem(cache != null ? cache.getAgeOptions1() : 1);
        options2.setCurrentItem(cache != null ? cache.getAgeOptions2() : 3);
    }

    public static AgeDialog create(Activity activity, String pictureUrl) {
        return new AgeDialog(activity, pictureUrl);
    }

    public AgeDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(activity).setCancelable(true).setWidthRatio(1f)
                .setGravity(Gravity.BOTTOM).show(view);
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            BuyerAttributeCache cache = UserManager.getBuyerCache();
            if (cache == null) {
                cache = new BuyerAttributeCache();
            }
            cache.setAgeOptions1(options1.getCurrentItem());
            cache.setAgeOptions2(options2.getCurrentItem());
            UserManager.saveBuyerCache(cache);
            dialog.dismiss();
            listener.onConfirm(dialog);
        });
        return dialog;
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
