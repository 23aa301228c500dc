/*
 * Shows three sort choices whose labels and codes switch between two groups, highlights the one
 * matching the current code, and reports the code of a tapped item. The constructor inflates the
 * views before updateSelection fills them, because updateSelection writes into sortTexts. The
 * types array chosen there is what later taps read, so calling updateSelection again changes both
 * the labels and the codes reported.
 */
package app.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;

/**
 * 搜索排序下拉：宠物搜索为 综合(1)/价格升序(4)/价格降序(5)，商家搜索为 综合(1)/口碑商家(20)/个人商家(10)
 */
public class SortPopup {

    public interface OnSortSelectedListener {
        void onSortSelected(int type);
    }

    private static final String[] PET_NAMES = {"综合", "价格升序", "价格降序"};
    /**
     * Names and codes are parallel arrays matched by index to the three text views, so each must
     * keep exactly three entries.
     */
    private static final int[] PET_TYPES = {1, 4, 5};
    private static final String[] MERCHANT_NAMES = {"综合", "口碑商家", "个人商家"};
    private static final int[] MERCHANT_TYPES = {1, 20, 10};

    private Context context;
    private PopupWindow popupWindow;
    private TextView[] sortTexts;
    private int[] types;
    private OnSortSelectedListener listener;

    public SortPopup(Context context, int sortType, boolean isMerchant) {
        this.context = context;
        initViews();
        updateSelection(sortType, isMerchant);
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_sort, null);
        popupWindow = PopupBuilder.create(context).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).build(view);

        sortTexts = new TextView[]{view.findViewById(R.id.txt_sort_1), view.findViewById(R.id.txt_sort_2),
                view.findViewById(R.id.txt_sort_3)};
        for (int i = 0; i < sortTexts.length; i++) {
            final int index = i;
            sortTexts[i].setOnClickListener(v -> {
                if (listener != null) {
                    // types is read at tap time, so this reports the group from the latest
                    // updateSelection. The tap neither moves the highlight nor closes the popup;
                    // callers do that through updateSelection and getPopupWindow.
                    listener.onSortSelected(types[index]);
                }
            });
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setOnSortSelectedListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 切换选项组并高亮当前排序
     */
    public void updateSelection(int sortType, boolean isMerchant) {
        String[] names = isMerchant ? MERCHANT_NAMES : PET_NAMES;
        types = isMerchant ? MERCHANT_TYPES : PET_TYPES;
        for (int i = 0; i < sortTexts.length; i++) {
            // Example: the merchant group with sortType 20 shows the second item bold in
            // color_F78137 and the others normal. A code in neither group highlights nothing.
            boolean selected = types[i] == sortType;
            sortTexts[i].setText(names[i]);
            sortTexts[i].setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            sortTexts[i].setTextColor(ContextCompat.getColor(context, selected ? R.color.color_F78137 : R.color.color_33));
        }
    }
}
