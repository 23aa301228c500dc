/*
 * Binds a seller's listed pets, either on sale (status 3) or sold (status 6), showing a photo grid
 * or video cover, a status badge, a date label, the category, the price, and the collect and view
 * counts. Each bind builds a fresh three-column grid and picture adapter, so photo rows share no
 * state, and tapping a picture opens the pet's details only when the adapter was created with type
 * 3. Date labels act as group headers: a row shows its label only when its date differs from the
 * row above. The time of day is read once in the constructor and reused for every row.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.adapter.SoldPetPicAdapter;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SoldAdapter extends BaseQuickAdapter<ProductPet,BaseViewHolder> {

    private Context context;

    private int type;

    private NumberFormat priceFormat;

    private final long dayElapsedMillis;    // 当前时间在当天内已过去的毫秒数（Calendar.HOUR_OF_DAY 为 24 小时制）

    public SoldAdapter(Context context,int type){
        super(R.layout.item_store_sold,null);
        this.context = context;
        this.type = type;
        // The pattern gives two decimals, but no symbols are passed, so the decimal separator
        // follows the device's default locale, unlike the order and record adapters.
        priceFormat = new DecimalFormat("#########0.00");

        Calendar time = Calendar.getInstance(Locale.CHINA);
        // In 24-hour time this is at most (23·3600 + 59·60 + 59)·1000 = 86,399,000 ms, which fits
        // in an int.
        int milli = ((time.get(Calendar.HOUR_OF_DAY) * 60 * 60) +
                (time.get(Calendar.MINUTE) * 60) +
                time.get(Calendar.SECOND)) * 1000;
        dayElapsedMillis = milli;
    }

    /**
     * Returns a new list holding at most the first max entries, e.g. five photos with max 3 give
     * the first three. The loop walks the whole input but copies only indices below max, the input
     * itself is not changed, and a null input throws.
     */
    private List<String> firstItems(List<String> items,int max){
        List<String> temp = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (i < max) temp.add(items.get(i));
        }

        return temp;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductPet pet) {
        RoundTextView roundTextView = (RoundTextView) holder.getView(R.id.txt_sold_type);
        ImageView videoCover = (ImageView) holder.getView(R.id.img_video);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // The layout manager and picture adapter are recreated on each bind, so the click handler
        // below captures this row's pet.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        SoldPetPicAdapter petPicAdapter = new SoldPetPicAdapter(context);
        recyclerView.setAdapter(petPicAdapter);

        petPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 3) context.startActivity(PetDetailsActivity.createIntent(context, pet.getId()));
            }
        });

        List<String> photos = pet.getPhotos();
        if (photos != null && photos.size() > 0){
            videoCover.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Counts of 4–5 and 7–8 are cut to one or two full rows of three, and the real count
            // is passed to the picture adapter, e.g. 5 photos show 3 cells with count 5. Any other
            // count shows every photo with count 0.
            if (photos.size() == 4 || photos.size() == 5){
                petPicAdapter.setCount(photos.size());
                photos = firstItems(photos,3);
                petPicAdapter.setNewData(photos);

            }else if (photos.size() == 7 || photos.size() == 8){
                petPicAdapter.setCount(photos.size());
                photos = firstItems(photos,6);
                petPicAdapter.setNewData(photos);

            }else {
                petPicAdapter.setCount(0);
                petPicAdapter.setNewData(photos);
            }

        }else {
            // Photos take priority, a video snapshot is used only when there are none, and with
            // neither both views are hidden.
            if (!TextUtils.isEmpty(pet.getVideo())){
                videoCover.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                GlideUtils.loadVideoSnapshotIfUrl(context,pet.getVideo(),videoCover,0);
            }else {
                videoCover.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        // Status 3 is shown as on sale in red with the collect and view counters visible, and
        // status 6 as sold in gray with both counters hidden.
        if (pet.getStatus() == 3){
            roundTextView.setStrokeColor(ContextCompat.getColor(context,R.color.color_BC4343));
            roundTextView.setTextColor(ContextCompat.getColor(context,R.color.color_BC4343));

            // The "T" between date and time is replaced with a space before parsing with format
            // code 6. The label's format code then depends on whether the parsed time is before
            // dayElapsedMillis minus one day (86,400,000 ms).
            if (!TextUtils.isEmpty(pet.getPublic_time())){
                long date = FormatUtils.parseDate(
                        pet.getPublic_time().replace("T", " "),
                        6);

                if (date < dayElapsedMillis - 60 * 60 * 24 * 1000){
                    holder.setText(R.id.txt_time,FormatUtils.formatDate(date, 5));
                }else {
                    holder.setText(R.id.txt_time,FormatUtils.formatDate(date, 14));
                }
            }

            roundTextView.setText("在售");
            holder.setVisible(R.id.rl_collect,true);
            holder.setVisible(R.id.txt_look,true);

        }else if (pet.getStatus() == 6){
            roundTextView.setStrokeColor(ContextCompat.getColor(context,R.color.color_9A9A9A));
            roundTextView.setTextColor(ContextCompat.getColor(context,R.color.color_9A9A9A));

            // Same date handling as above, but taken from the sold time.
            if (!TextUtils.isEmpty(pet.getSold_time())){
                long date = FormatUtils.parseDate(
                        pet.getSold_time().replace("T", " "),
                        6);

                if (date < dayElapsedMillis - 60 * 60 * 24 * 1000){
                    holder.setText(R.id.txt_time,FormatUtils.formatDate(date, 5));
                }else {
                    holder.setText(R.id.txt_time,FormatUtils.formatDate(date, 14));
                }
            }

            roundTextView.setText("已售出");
            holder.setVisible(R.id.rl_collect,false);
            holder.setVisible(R.id.txt_look,false);
        }

        TextView textView = holder.getView(R.id.txt_time);
        List<ProductPet> waresList = getData();
        // tem1 is the row above and tem2 the row at this position, and both times are parsed with
        // format code 4 and compared. If either time string is empty, both values stay 0 and the
        // label is hidden.
        if (holder.getLayoutPosition() != 0){
            ProductPet tem1 = waresList.get(holder.getLayoutPosition() - 1);
            ProductPet tem2 = waresList.get(holder.getLayoutPosition());
            long date1 = 0;
            long date2 = 0;

            if (pet.getStatus() == 3){
                if (!TextUtils.isEmpty(tem1.getPublic_time()) && !TextUtils.isEmpty(tem2.getPublic_time())){
                    date1 = FormatUtils.parseDate(
                            tem1.getPublic_time().replace("T", " "),
                            4);

                    date2 = FormatUtils.parseDate(
                            tem2.getPublic_time().replace("T", " "),
                            4);
                }

                if (date1 != date2){
                    textView.setVisibility(View.VISIBLE);
                }else {
                    textView.setVisibility(View.INVISIBLE);
                }

            }else if (pet.getStatus() == 6){
                if (!TextUtils.isEmpty(tem1.getSold_time()) && !TextUtils.isEmpty(tem2.getSold_time())){
                    date1 = FormatUtils.parseDate(
                            tem1.getSold_time().replace("T", " "),
                            4);

                    date2 = FormatUtils.parseDate(
                            tem2.getSold_time().replace("T", " "),
                            4);
                }

                if (date1 != date2){
                    textView.setVisibility(View.VISIBLE);
                }else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }

        }else {
            // The first row always shows its date label.
            textView.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.txt_title,pet.getDesc());

        ProductPet.PetCategory petCategory = pet.getCategory();
        if (petCategory != null){
            holder.setText(R.id.txt_pet_type,petCategory.name);
        }else {
            holder.setText(R.id.txt_pet_type,"");
        }

        holder.setImageResource(R.id.img_collect,pet.isCollected() ? R.drawable
                .icon_collect_sole : R.drawable.icon_uncollect_sole);

        holder.setText(R.id.txt_price,"￥" + priceFormat.format(pet.getPrice()));
        holder.setText(R.id.txt_collect_num,"" + pet.getCollect_num());
        holder.setText(R.id.txt_look,"" + pet.getFootprint_num());

        // Only the collect area reports taps through the child click listener, while picture taps
        // are handled by the inner adapter's listener above.
        holder.addOnClickListener(R.id.rl_collect);
    }
}
