/*
 * Binds the user's published pet listings into item_publish_pet_list rows, and the constructor's
 * status fixes which controls every row shows. In status 0, each item's own status also picks a
 * review line, a rejection line or an age-based prompt built with formatAge. Every row shows a
 * title, a price and a cover taken from the first photo or else the video. Edit, delete,
 * replenish, reason and shelves clicks are registered as child clicks for the owner to handle.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.utils.glide.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PublishPetListAdapter extends BaseQuickAdapter<ProductPet, BaseViewHolder> {

    private NumberFormat priceFormat;
    private Context context;
    /**
     * Fixed for the adapter's lifetime. Values 0, 1 and 2 select the control sets in convert, and
     * any other value only gets txt_shelves hidden.
     */
    private int status;

    public PublishPetListAdapter(Context context, int status) {
        super(R.layout.item_publish_pet_list, null);
        this.context = context;
        this.status = status;
        // Always two decimals. Because no symbols are passed, the decimal separator follows the
        // device's default locale.
        priceFormat = new DecimalFormat("##########0.00");
    }

    /**
     * Computes the same field-by-field span as a birth-date age: negative days borrow from the
     * previous month and negative months borrow a year. When every part is zero it returns a
     * one-day text, so a birth date of today never gives an empty string.
     */
    private String formatAge(long birthday) {

        Calendar c = Calendar.getInstance();

        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int currentDay = c.get(Calendar.DAY_OF_MONTH);

        c.setTime(new Date(birthday));

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        int age = currentYear - year;
        int m = currentMonth - month;
        int d = currentDay - day;

        if (d < 0) {
            m -= 1;
            // In January, month index -1 rolls back to December of the previous year, because
            // Calendar is lenient by default.
            c.set(currentYear, currentMonth - 2, 1);
            d += Math.max(c.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        }

        if (m < 0) {
            m = 12 + m;
            m = m % 12;
            age -= 1;
        }
        StringBuilder sb = new StringBuilder();
        if (age > 0) {
            sb.append(age + "年");
        }
        if (m > 0) {
            sb.append(m + "个月");
        }
        if (d > 0) {
            sb.append(d + "天");
        }
        if (age == 0 && m == 0 && d == 0) {
            sb.append("1天");
        }
        return sb.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPet item) {
        RelativeLayout rl_status = helper.getView(R.id.rl_status);
        RelativeLayout rl_replenish = helper.getView(R.id.rl_replenish);
        ImageView img_edit = helper.getView(R.id.img_edit);
        TextView txt_replenish = helper.getView(R.id.txt_replenish);
        TextView txt_shelves = helper.getView(R.id.txt_shelves);
        ImageView img_delete = helper.getView(R.id.img_delete);
        RelativeLayout rl_reason = helper.getView(R.id.rl_reason);

        ProductPet.PetCategory category = item.getCategory();

        // Hidden up front because only status 2 shows it again.
        txt_shelves.setVisibility(View.GONE);

        switch (status) {
            case 0:
                img_delete.setVisibility(View.VISIBLE);
                rl_replenish.setVisibility(View.GONE);
                rl_status.setVisibility(View.GONE);
                img_edit.setVisibility(View.VISIBLE);
                // Status 1 shows the review line. Status 2 shows the replenish area with its
                // button hidden, plus a rejection text. Status 3 always shows the button, but
                // shows the area only for categories that need vaccines.
                if (item.getStatus() == 1) {
                    rl_status.setVisibility(View.VISIBLE);
                    rl_replenish.setVisibility(View.GONE);
                    helper.setText(R.id.txt_status, "待审核");
                } else if (item.getStatus() == 2) {
                    rl_status.setVisibility(View.GONE);
                    rl_replenish.setVisibility(View.VISIBLE);
                    txt_replenish.setVisibility(View.GONE);
                    helper.setText(R.id.txt_status, "未通过");
                    helper.setText(R.id.txt_status_desc, "审核未能通过，快去重新发布商品吧");
                } else if (item.getStatus() == 3) {
                    if (category != null && category.need_vaccine) {
                        rl_replenish.setVisibility(View.VISIBLE);
                    } else {
                        rl_replenish.setVisibility(View.GONE);
                    }
                    txt_replenish.setVisibility(View.VISIBLE);
                    // Without a birthdate, txt_status_desc is cleared.
                    if (!TextUtils.isEmpty(item.getBirthdate())) {
                        helper.setText(R.id.txt_status_desc, formatAge(FormatUtils.parseDate(item.getBirthdate(), 4)) + "到了需进行宠物信息补充");
                    } else {
                        helper.setText(R.id.txt_status_desc, "");
                    }
                }
                break;
            case 1:
                img_delete.setVisibility(View.VISIBLE);
                img_edit.setVisibility(View.GONE);
                rl_replenish.setVisibility(View.GONE);
                rl_status.setVisibility(View.VISIBLE);
                helper.setText(R.id.txt_status, "已售出");
                break;
            case 2:
                img_delete.setVisibility(View.GONE);
                img_edit.setVisibility(View.GONE);
                rl_replenish.setVisibility(View.GONE);
                txt_shelves.setVisibility(View.VISIBLE);
                break;
        }

        helper.setText(R.id.txt_title, item.getTitle());
        // The price is prefixed with a fullwidth yen sign, so 5 shows as ￥5.00.
        helper.setText(R.id.txt_price, "￥" + priceFormat.format(item.getPrice()));

        List<String> photos = item.getPhotos();
        // The first photo wins, and the video snapshot is used only when there are no photos. With
        // neither, img_head is cleared.
        if (photos != null && photos.size() > 0) {
            GlideUtils.loadImage(context, photos.get(0), (ImageView) helper.getView(R.id.img_head), 0);
        } else if (!TextUtils.isEmpty(item.getVideo())) {
            GlideUtils.loadVideoSnapshotIfUrl(context, item.getVideo(), (ImageView) helper.getView(R.id.img_head), 0);
        } else {
            // Clearing through Glide cancels any load still pending for this recycled view, so
            // that load cannot fill the image after it has been emptied.
            Glide.with(context).clear((ImageView) helper.getView(R.id.img_head));
            ((ImageView) helper.getView(R.id.img_head)).setImageDrawable(null);
        }

        // Child clicks reach the adapter's child click listener. They are registered even when a
        // control is hidden for this row.
        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.txt_replenish);
        helper.addOnClickListener(R.id.rl_reason);
        helper.addOnClickListener(R.id.txt_shelves);
    }
}
