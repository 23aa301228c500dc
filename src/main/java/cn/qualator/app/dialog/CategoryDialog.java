/*
 * Builds a bottom sheet for picking a category, with parent categories in the left list, the
 * children of the selected parent in the right list, and a search box. The constructor inflates
 * the layout, wires both adapters and loads the first data. The click handlers read the dialog
 * field, which stays null until show() runs, so show() has to come before any tap is handled. A
 * search tap only hands the trimmed keyword to the listener, and results come back through setData
 * or updateData.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.ui.center.adapter.BuyerCategoryLeftAdapter;
import cn.qualator.app.ui.center.adapter.BuyerCategoryRightAdapter;

import java.util.List;

/**
 * 选择品种：左侧一级类目，右侧其下的品种；可按名称搜索（结果由页面请求后经 setData/updateData 送回）
 */
public class CategoryDialog {

    private Activity activity;
    private View view;
    /**
     * Null until show(), and read at click time by the item and search handlers and by dismiss and
     * updateData.
     */
    private Dialog dialog;
    private CategoryDialogListener listener;
    private EditText searchInput;
    private BuyerCategoryLeftAdapter leftAdapter;
    private BuyerCategoryRightAdapter rightAdapter;

    private CategoryDialog(Activity activity, List<BuyerCategory> categories) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_buyer_category, null);
        searchInput = view.findViewById(R.id.edit_search);
        RecyclerView left = view.findViewById(R.id.leftRecyclerView);
        left.setLayoutManager(new LinearLayoutManager(activity));
        leftAdapter = new BuyerCategoryLeftAdapter(activity);
        left.setAdapter(leftAdapter);
        RecyclerView right = view.findViewById(R.id.rightRecyclerView);
        right.setLayoutManager(new LinearLayoutManager(activity));
        rightAdapter = new BuyerCategoryRightAdapter(activity);
        right.setAdapter(rightAdapter);
        // Tapping a parent row highlights it and replaces the right list with that parent's
        // children.
        leftAdapter.setOnItemClickListener((adapter, v, position) -> selectParent(position));
        // Closes the sheet first, then reports the tapped child, not its parent.
        rightAdapter.setOnItemClickListener((adapter, v, position) -> {
            dialog.dismiss();
            listener.onCategorySelected(rightAdapter.getItem(position));
        });
        // The dialog goes to the listener along with the keyword. An empty box gives an empty
        // string.
        view.findViewById(R.id.txt_search).setOnClickListener(v ->
                listener.onSearch(dialog, searchInput.getText().toString().trim()));
        setData(categories);
    }

    public static CategoryDialog create(Activity activity, List<BuyerCategory> categories) {
        return new CategoryDialog(activity, categories);
    }

    public CategoryDialog setListener(CategoryDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(activity).setCancelable(true).setWidthRatio(1f)
                .setGravity(Gravity.BOTTOM).show(view);
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** New categories (a search result or a reload) replace both lists, the first one selected. */
    public void setData(List<BuyerCategory> categories) {
        leftAdapter.setNewData(categories);
        selectParent(0);
    }

    public void updateData(List<BuyerCategory> categories) {
        setData(categories);
        // Shows the dialog again only if it was shown once and is hidden now. Before show() the
        // new data just waits in the adapters.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void resetSearch() {
        searchInput.setText("");
    }

    private void selectParent(int position) {
        leftAdapter.setSelectedPosition(position);
        // The size check covers a list that is empty or shorter than position. With no categories,
        // selectParent(0) finds no parent and clears the right list by passing null.
        BuyerCategory parent = leftAdapter.getData().size() > position ? leftAdapter.getItem(position) : null;
        rightAdapter.setNewData(parent == null ? null : parent.getChildren());
    }

    public interface CategoryDialogListener {
        void onSearch(Dialog dialog, String keyword);

        void onCategorySelected(BuyerCategory category);
    }
}
