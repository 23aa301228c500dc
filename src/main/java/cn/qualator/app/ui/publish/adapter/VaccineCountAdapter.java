/*
 * Lists Vaccine dose records. Each row shows a dose label taken from its position, the date, the
 * name and a nested three-column grid of that dose's photos. The nested adapter is created once
 * per ViewHolder, kept on the holder and refilled with the photo list on every bind. Taps inside
 * the grid are forwarded to childClickListener with the row and photo positions, while taps on
 * date, name and delete go through BaseQuickAdapter child clicks.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Vaccine;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 疫苗接种
 */
public class VaccineCountAdapter extends BaseQuickAdapter<Vaccine, VaccineCountAdapter.ViewHolder> {

    private Context context;
    public VaccineCountAdapter.OnVaccineImageChildClickListener childClickListener;
    public VaccineCountAdapter(Context context) {
        // No layout id is passed; rows are inflated by onCreateDefViewHolder instead.
        super(null);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, Vaccine item) {
        // Positions 0 to 2 get a written-out dose label. From position 3 on, the label uses the
        // dose number in digits.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.txt_count, "第一针");
        } else if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.txt_count, "第二针");
        } else if (helper.getLayoutPosition() == 2) {
            helper.setText(R.id.txt_count, "第三针");
        } else {
            // For example, position 3 shows 第4针.
            helper.setText(R.id.txt_count, "第" + (helper.getLayoutPosition() + 1) + "针");
        }
        helper.setText(R.id.txt_time, item.getDate());
        helper.setText(R.id.txt_brand, item.getName());
        TextView txtDelete = helper.getView(R.id.txt_delete);
        int visibility;
        // Delete shows only on the last row and never on row 0: with three rows only position 2
        // has it, and a single row has none. INVISIBLE keeps its space.
        if (helper.getLayoutPosition()>0 && helper.getLayoutPosition() == getItemCount() - 1) visibility = View.VISIBLE;
        else visibility = View.INVISIBLE;
        txtDelete.setVisibility(visibility);
        helper.addOnClickListener(R.id.txt_time);
        helper.addOnClickListener(R.id.txt_brand);
        helper.addOnClickListener(R.id.txt_delete);

        RecyclerView vaccineImgRecyclerView = helper.getView(R.id.vaccineImgRecyclerView);
        // Setup runs once per holder, because repeating it on a rebind would stack another item
        // decoration each time.
        if (helper.imageAdapter == null) {
            vaccineImgRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(context, 3, StaggeredGridLayoutManager.VERTICAL));
            vaccineImgRecyclerView.addItemDecoration(new StaggerGridItemDecoration(context, 0, 10, 0, 5, 0, 3));
            helper.imageAdapter = new VaccineImageAdapter(context);
            vaccineImgRecyclerView.setAdapter(helper.imageAdapter);
        }
        helper.imageAdapter.setNewData(item.getPhotos());
        // The listener is set on each bind, and the row position is read when the tap happens, so
        // a moved row reports its current position.
        helper.imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                childClickListener.onChildClick(helper.imageAdapter, view, helper.getLayoutPosition(), position);
            }
        });
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vaccine_count, parent, false);
        return new ViewHolder(view);
    }

    public interface OnVaccineImageChildClickListener {
        /**
         * @param vaccinePosition 疫苗项的位置
         * @param photoIndex      图片的位置
         */
        void onChildClick(VaccineImageAdapter adapter, View view, int vaccinePosition, int photoIndex);
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * Null until the holder's first bind, then reused for every item this holder shows.
         */
        private VaccineImageAdapter imageAdapter;

        public ViewHolder(View view) {
            super(view);
        }

    }

    public void setChildClickListener(OnVaccineImageChildClickListener listener) {
        // A null listener is ignored, keeping the current one.
        if (listener != null)
            childClickListener = listener;
    }
}
