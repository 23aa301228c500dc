/*
 * Binds pet growth records into item_pet_age rows. Each row shows an age label derived from the
 * record's creation time, its description, a square video player when a video URL exists, and a
 * nested vertical photo list. Each row holder keeps its own AgeImageAdapter, built on its first
 * bind and given the record's photos on every later bind.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetAge;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.banner.MyJzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PetAgeAdapter extends BaseQuickAdapter<PetAge, PetAgeAdapter.ViewHolder> {
    private Context context;
    private final Calendar calendar;
    private int day;
    private long startMillis;

    private long hoursInSeconds;
    private long minutesInSeconds;
    private long secondsOfDay;

    private final int videoSize;

    public PetAgeAdapter(Context context) {
        // No layout id goes to the parent; onCreateDefViewHolder below inflates the row itself.
        super((List<PetAge>) null);
        this.context = context;
        // Side of the square video frame: screen width minus 32dp, e.g. 1080 - 96 = 984 px at
        // density 3.
        videoSize = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context, 32f);
        calendar = Calendar.getInstance(Locale.CHINA);

        calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.HOUR is the 12-hour field, so afternoon times count from noon.
        hoursInSeconds = calendar.get(Calendar.HOUR) * 60 * 60;
        minutesInSeconds = calendar.get(Calendar.MINUTE) * 60;
        secondsOfDay = calendar.get(Calendar.SECOND);

        // Milliseconds since the last midnight or noon when the adapter was built: 3:25:10 PM
        // gives (3*3600 + 25*60 + 10) * 1000 = 12,310,000.
        startMillis = (hoursInSeconds + minutesInSeconds + secondsOfDay) * 1000;
    }

    private void bindTime(BaseViewHolder holder, long timeMillis) {
        holder.setText(R.id.txt_age, formatTime(timeMillis));
    }

    @Override
    protected void convert(ViewHolder holder, PetAge petAge) {
        if (!TextUtils.isEmpty(petAge.getCreated_at())) {
            // The "T" date-time separator is swapped for a space before parsing. With an empty
            // value, txt_age is cleared.
            String date = petAge.getCreated_at().replace("T", " ");
            long offset = FormatUtils.parseDate(date, 6);
            bindTime(holder, offset);
        } else {
            holder.setText(R.id.txt_age, "");
        }

        holder.setText(R.id.txt_desc, petAge.getDesc());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Setup runs once per holder; repeating addItemDecoration on every rebind would stack the
        // spacing.
        if (holder.imageAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(
                    context, 0, 0, 0, 8, 0);
            recyclerView.addItemDecoration(itemDecoration);

            holder.imageAdapter = new AgeImageAdapter(context);
            recyclerView.setAdapter(holder.imageAdapter);
        }
        RelativeLayout rl_video = holder.getView(R.id.rl_video);
        MyJzvdStd myJzvdStd = holder.getView(R.id.myJzvdStd);
        if (!TextUtils.isEmpty(petAge.getVideo())) {
            rl_video.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = rl_video.getLayoutParams();
            layoutParams.width = videoSize;
            layoutParams.height = videoSize;
            rl_video.setLayoutParams(layoutParams);

            myJzvdStd.setUp(petAge.getVideo(), "");// 播放

            myJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            myJzvdStd.fullscreenButton.setVisibility(View.INVISIBLE);
            //封面图片
            GlideUtils.loadVideoSnapshotIfUrl(context, petAge.getVideo(), myJzvdStd.posterImageView, 0);
        } else {
            rl_video.setVisibility(View.GONE);
        }
        // Photos are handed over on every bind, not just the first, so a reused holder shows this
        // record's pictures.
        holder.imageAdapter.setNewData(petAge.getPhotos());
    }

    /**
     * Carries the row's nested photo adapter across rebinds; instances come from
     * onCreateDefViewHolder.
     */
    public class ViewHolder extends BaseViewHolder {
        private AgeImageAdapter imageAdapter;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Turns a time into a label from the absolute gap to now, so future times are read the same
     * way. Under one day gives "1天", 1 to 30 whole days gives "N天前" (3 days 5 hours gives "3天前"),
     * and 31 days or more falls back to a formatted date of timeMillis.
     */
    public String formatTime(long timeMillis) {
        long duration = System.currentTimeMillis() - timeMillis;
        duration = Math.abs(duration);

        long seconds = duration / 1000;

        long months = seconds / (30 * 24 * 60 * 60);

        long days = seconds / (24 * 60 * 60);
        seconds -= days * (24 * 60 * 60);

        long hours = seconds / (60 * 60);
        seconds -= hours * (60 * 60);

        long minutes = seconds / 60;
        seconds -= minutes * 60;

        if (days > 0 && days <= 30) {
            return days + "天前";
        } else if (days > 30) {
            return FormatUtils.formatDate(timeMillis, 14);
        } else if (days == 0) {
            return "1天";
        }
        return "";
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflating here and wrapping the view in this ViewHolder is what gives convert a
        // holder.imageAdapter field.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pet_age, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }
}
