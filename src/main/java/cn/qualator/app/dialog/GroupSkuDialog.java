/*
 * Bottom sheet for choosing a pet spec, one of its sub-specs and a quantity. The top list shows
 * the pet's skus and the lower list the children of the selected sku. format and size hold the
 * selected indexes, starting from the values passed in. Confirm does not close the sheet. It
 * reports the sku, the quantity and a list holding the chosen child, and leaves dismissal to the
 * listener. buyNow only changes the confirm label.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.PetSku;
import cn.qualator.app.ui.home.adapter.PetFormatAdapter;
import cn.qualator.app.ui.home.adapter.PetSizeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 宠物多规格选择（活动下单前）：先选规格，再选其下的子规格，选数量确认；回调给出规格、数量和所选子规格
 */
public class GroupSkuDialog {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, PetSku sku, int num, List<PetSku> children);
    }

    private final Activity activity;
    private final PetDetailsNew pet;
    /**
     * Index into pet.getSkus(), changed by taps on the spec list.
     */
    private int format;
    /**
     * Index into the selected spec's children, reset to 0 whenever the spec changes.
     */
    private int size;
    private final boolean buyNow;
    private OnConfirmListener listener;
    /**
     * Quantity shown in txt_num, never below 1.
     */
    private int num = 1;

    private GroupSkuDialog(Activity activity, PetDetailsNew pet, int format, int size, boolean buyNow) {
        this.activity = activity;
        this.pet = pet;
        this.format = format;
        this.size = size;
        this.buyNow = buyNow;
    }

    public static GroupSkuDialog create(Activity activity, PetDetailsNew pet, int format, int size, boolean buyNow) {
        return new GroupSkuDialog(activity, pet, format, size, buyNow);
    }

    public static GroupSkuDialog newInstance(Activity activity, PetDetailsNew pet, int format, int size, boolean buyNow) {
        return create(activity, pet, format, size, buyNow);
    }

    public GroupSkuDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns the children of the sku at format, or a new empty list when skus is null, format is
     * past the end, or that sku has no children. Callers can therefore use size() without a null
     * check. With 3 skus and format 3 it returns an empty list.
     */
    private List<PetSku> children(List<PetSku> skus) {
        List<PetSku> children = skus != null && format < skus.size() ? skus.get(format).getChildren() : null;
        return children == null ? new ArrayList<>() : children;
    }

    public Dialog show() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_activity_sku, null);
        List<PetSku> skus = pet.getSkus();
        RecyclerView formats = view.findViewById(R.id.recyclerView);
        formats.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        PetFormatAdapter formatAdapter = new PetFormatAdapter(activity);
        formats.setAdapter(formatAdapter);
        formatAdapter.setSelectedPosition(format);
        formatAdapter.setNewData(skus);
        RecyclerView sizes = view.findViewById(R.id.sizeRecyclerView);
        sizes.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        PetSizeAdapter sizeAdapter = new PetSizeAdapter(activity);
        sizes.setAdapter(sizeAdapter);
        sizeAdapter.setSelectedPosition(size);
        sizeAdapter.setNewData(children(skus));
        // Resets size and the size adapter's selection together, so after a spec change the
        // confirmed child matches the highlighted one.
        formatAdapter.setOnItemClickListener((a, v, position) -> {
            format = position;
            size = 0;
            formatAdapter.setSelectedPosition(position);
            formatAdapter.notifyDataSetChanged();
            sizeAdapter.setSelectedPosition(0);
            sizeAdapter.setNewData(children(skus));
        });
        sizeAdapter.setOnItemClickListener((a, v, position) -> {
            size = position;
            sizeAdapter.setSelectedPosition(position);
            sizeAdapter.notifyDataSetChanged();
        });
        TextView numText = view.findViewById(R.id.txt_num);
        // With num at 1, subtract keeps it at 1, and at 3 it gives 2. The new value is shown at
        // once.
        view.findViewById(R.id.img_subtract).setOnClickListener(v -> numText.setText(String.valueOf(num = Math.max(1, num - 1))));
        view.findViewById(R.id.img_increase).setOnClickListener(v -> numText.setText(String.valueOf(++num)));
        ((TextView) view.findViewById(R.id.txt_confirm)).setText(buyNow ? "立即购买" : "确定");
        Dialog dialog = DialogBuilder.create(activity).setGravity(Gravity.BOTTOM).setWidthRatio(1.0f).show(view);
        view.findViewById(R.id.img_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            List<PetSku> children = children(skus);
            // Nothing is reported without a listener or when format is out of range. If size is
            // out of range, the children list is sent empty.
            if (listener != null && skus != null && format < skus.size()) {
                List<PetSku> chosen = new ArrayList<>();
                if (size < children.size()) chosen.add(children.get(size));
                listener.onConfirm(dialog, skus.get(format), num, chosen);
            }
        });
        return dialog;
    }
}
