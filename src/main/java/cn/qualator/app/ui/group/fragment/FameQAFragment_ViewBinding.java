/*
 * Binds FameQAFragment's layout to its fields and click handler: the constructor looks up the
 * three required views by id and stores them in the fragment, and routes txt_ask clicks to
 * onClick. unbind clears those fields and the listener, and it may run only once per binding.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundLinearLayout;

public class FameQAFragment_ViewBinding implements Unbinder {
    private FameQAFragment target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View txtAskView;

    @UiThread
    public FameQAFragment_ViewBinding(final FameQAFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookup fails with an error naming the field when the view is
        // missing or of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llAsk = Utils.findRequiredViewAsType(source, R.id.ll_ask, "field 'llAsk'", RoundLinearLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_ask, "method 'onClick'");
        txtAskView = view;
        // The debouncing listener ignores rapid repeat taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FameQAFragment target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llAsk = null;
        target.layoutEmpty = null;

        txtAskView.setOnClickListener(null);
        txtAskView = null;
    }
}
