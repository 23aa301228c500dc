/*
 * Connects CenterPetFragment's three view fields and the click on the "more" text to the views
 * inside the inflated root, and clears them again in unbind. The constructor looks up each id in
 * source with the required-view helpers, which fail when a view is missing or has the wrong type.
 * unbind may run only once per binding, because it nulls the target first and throws on a second
 * call.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class CenterPetFragment_ViewBinding implements Unbinder {
    private CenterPetFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View viewTxtMore;

    @UiThread
    public CenterPetFragment_ViewBinding(final CenterPetFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_more, "method 'onClick'");
        viewTxtMore = view;
        // The debouncing listener drops a click that comes too soon after the previous one, then
        // forwards to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterPetFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutEmpty = null;
        target.llContent = null;

        // Removes the listener so the view no longer holds a reference back to the fragment.
        viewTxtMore.setOnClickListener(null);
        viewTxtMore = null;
    }
}
