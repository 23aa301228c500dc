/*
 * Shows merchant business categories as tags and lets the user pick up to three of them. Each
 * item's own selected flag sets its colours on bind. A tap flips that flag and adjusts the public
 * selectedCount. getData returns the same list, so callers read the choice from the items' flags.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantBusiness;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MerchantBusinessAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<MerchantBusiness> items;
    /**
     * Changed only by taps and starts at 0; items passed in already selected are not counted.
     */
    public int selectedCount;

    public MerchantBusinessAdapter(Context context, List<MerchantBusiness> items) {
        this.context = context;
        this.items = items;
    }

    public List<MerchantBusiness> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Looked up before the null check; with a null list getItemCount returns 0, so this is not
        // reached.
        TextView nameView = holder.getView(R.id.txt_name);
        if (items != null) {
            final MerchantBusiness business = items.get(position);
            nameView.setText(business.getName());

            if (business.isSelected()) {
                nameView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC_30));
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            } else {
                nameView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EFEFEF));
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_656565));
            }

            // Deselecting always works; selecting works only while fewer than three are chosen.
            // For example, with the count at 3, tapping an unselected tag leaves the count at 3
            // and its colours unchanged.
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (business.isSelected()) {
                        selectedCount--;
                        business.setSelected(false);
                        nameView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EFEFEF));
                        nameView.setTextColor(ContextCompat.getColor(context, R.color.color_656565));
                    } else {
                        if (selectedCount < 3) {
                            selectedCount++;
                            business.setSelected(true);
                            nameView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC_30));
                            nameView.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
                        }
                    }

                    // Stores the same object back at the position captured at bind time; the item
                    // was already changed in place above.
                    items.set(position, business);
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_merchant_business, parent, false));
    }
}
