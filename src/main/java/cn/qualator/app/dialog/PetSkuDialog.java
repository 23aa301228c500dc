/*
 * Full-width bottom sheet that lists a pet's SKUs horizontally through PetFormatAdapter. Tapping a
 * row records its position in selected and highlights it. Confirm reports the SKU at that position
 * with the quantity fixed at 1. The size list and quantity row of the dialog_activity_sku layout
 * are hidden, because that layout is shared with ProductSkuDialog. Confirm does not close the
 * sheet; only the cancel image does.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.PetSku;
import cn.qualator.app.ui.home.adapter.PetFormatAdapter;

import java.util.List;

/**
 * 宠物单规格选择（活动下单前）：列出宠物的规格，选中一个确认；宠物一次买一只
 */
public class PetSkuDialog {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, PetSku sku, int num);
    }

    private final Activity activity;
    private final PetDetailsNew pet;
    private OnConfirmListener listener;
    /**
     * Starts at 0 and is kept across show calls on the same instance. Confirming without any tap
     * therefore picks the first SKU.
     */
    private int selected;

    private PetSkuDialog(Activity activity, PetDetailsNew pet) {
        this.activity = activity;
        this.pet = pet;
    }

    public static PetSkuDialog create(Activity activity, PetDetailsNew pet) {
        return new PetSkuDialog(activity, pet);
    }

    /**
     * Same as create, under a second name.
     */
    public static PetSkuDialog newInstance(Activity activity, PetDetailsNew pet) {
        return create(activity, pet);
    }

    public PetSkuDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_activity_sku, null);
        // pet must be non-null; its SKU list may be null, which confirm guards against.
        List<PetSku> skus = pet.getSkus();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        PetFormatAdapter adapter = new PetFormatAdapter(activity);
        list.setAdapter(adapter);
        adapter.setNewData(skus);
        // The field and the adapter's highlight are updated together. notifyDataSetChanged redraws
        // every row so that the previous highlight clears.
        adapter.setOnItemClickListener((a, v, position) -> {
            selected = position;
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.sizeRecyclerView).setVisibility(View.GONE);
        view.findViewById(R.id.ll_num).setVisibility(View.GONE);
        Dialog dialog = DialogBuilder.create(activity).setGravity(Gravity.BOTTOM).setWidthRatio(1.0f).show(view);
        view.findViewById(R.id.img_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            // Nothing happens without a listener or a list, or when the position is out of range.
            // Example: with 3 SKUs and selected 2, the third SKU is sent with num 1.
            if (listener != null && skus != null && selected < skus.size()) {
                listener.onConfirm(dialog, skus.get(selected), 1);
            }
        });
        return dialog;
    }
}
