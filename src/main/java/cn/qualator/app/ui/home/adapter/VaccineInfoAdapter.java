/*
 * Lists vaccination records as numbered doses, each with a date, a vaccine name and a nested
 * horizontal strip of photos. Each custom holder owns its own VaccineInfoImageAdapter, created on
 * that holder's first bind and reused afterwards, so its nested RecyclerView is set up only once.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ChineseNumberUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Vaccine;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VaccineInfoAdapter extends BaseQuickAdapter<Vaccine, VaccineInfoAdapter.ViewHolder> {

    private Context context;

    public VaccineInfoAdapter(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, Vaccine data) {
        CheckBox cb = holder.getView(R.id.checkbox_stitch);
        // The checkbox is always shown checked, and its label gives the dose number as the layout
        // position plus one, written by ChineseNumberUtils.
        cb.setChecked(true);
        cb.setText("第" + ChineseNumberUtils.numberToChinese(holder.getLayoutPosition() + 1) + "针");
        holder.setText(R.id.txt_stitch_time, data.getDate());
        holder.setText(R.id.txt_stitch_vaccine, data.getName());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Setup runs once per holder; adding the spacing decoration on every bind would stack the
        // gaps.
        if (holder.imageAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(context, 16, 0, 0, 0, 0));
            holder.imageAdapter = new VaccineInfoImageAdapter(context);
            recyclerView.setAdapter(holder.imageAdapter);
        }
        List<String> photos = data.getPhotos();
        if (photos != null && photos.size() > 0) {
            holder.setVisible(R.id.recyclerView, true);
        } else {
            holder.setVisible(R.id.recyclerView, false);
        }
        // The photo list is handed over on every bind, replacing whatever the reused holder showed
        // before.
        holder.imageAdapter.setNewData(photos);
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vaccine_info, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {

        private VaccineInfoImageAdapter imageAdapter;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
