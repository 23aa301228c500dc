/*
 * Bottom sheet with a picture and three gender options, and no separate confirm step. Tapping an
 * option writes its value into the buyer attribute cache through UserManager, closes the sheet and
 * reports the value. The options are wired in show(), after the dialog exists.
 */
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

/**
 * 选择性别：1 公、2 母、3 不限；选中的性别记入买手属性缓存
 */
public class GenderDialog {

    private Activity activity;
    private View view;
    private Dialog dialog;
    private OnSelectedListener listener;

    private GenderDialog(Activity activity, String pictureUrl) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_buyer_gender, null);
        ImageLoader.load(activity, pictureUrl, (ImageView) view.findViewById(R.id.img), 0);
    }

    public static GenderDialog create(Activity activity, String pictureUrl) {
        return new GenderDialog(activity, pictureUrl);
    }

    public GenderDialog setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(activity).setCancelable(true).setWidthRatio(1f)
                .setGravity(Gravity.BOTTOM).show(view);
        // These three rows give the values 1, 2 and 3, which go unchanged to the cache and to the
        // listener.
        view.findViewById(R.id.txt_male).setOnClickListener(v -> select(1));
        view.findViewById(R.id.txt_female).setOnClickListener(v -> select(2));
        view.findViewById(R.id.txt_unlimited).setOnClickListener(v -> select(3));
        return dialog;
    }

    /**
     * Reads the stored cache on each tap, or creates a new one if none is stored. Only the gender
     * type is changed before it is saved.
     */
    private void select(int gender) {
        BuyerAttributeCache cache = UserManager.getBuyerCache();
        if (cache == null) {
            cache = new BuyerAttributeCache();
        }
        cache.setGenderType(gender);
        UserManager.saveBuyerCache(cache);
        dialog.dismiss();
        listener.onSelected(dialog, gender);
    }

    public interface OnSelectedListener {
        void onSelected(Dialog dialog, int gender);
    }
}
