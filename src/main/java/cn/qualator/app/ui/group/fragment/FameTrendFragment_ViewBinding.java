/*
 * Binds FameTrendFragment's three @BindView fields to views found by id under the given root, and
 * clears them again on unbind. The constructor fills imgTitle, recyclerView and layoutEmpty; each
 * lookup is required and typed, so a missing view or one of another class fails at bind time
 * rather than later.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;

public class FameTrendFragment_ViewBinding implements Unbinder {
    private FameTrendFragment target;

    @UiThread
    public FameTrendFragment_ViewBinding(FameTrendFragment target, View source) {
        this.target = target;

        target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", RoundImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FameTrendFragment target = this.target;
        // A second unbind fails here; target is cleared before the fields, so they are nulled only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTitle = null;
        target.recyclerView = null;
        target.layoutEmpty = null;
    }
}
