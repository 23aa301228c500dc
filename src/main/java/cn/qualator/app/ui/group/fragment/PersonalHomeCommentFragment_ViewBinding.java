/*
 * Connects PersonalHomeCommentFragment's recyclerView and layoutEmpty fields to views found under
 * a given root, and later clears them. The constructor looks up each id and casts the view, and
 * unbind sets the same fields to null so the fragment stops holding the views.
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

public class PersonalHomeCommentFragment_ViewBinding implements Unbinder {
    private PersonalHomeCommentFragment fragment;

    @UiThread
    public PersonalHomeCommentFragment_ViewBinding(PersonalHomeCommentFragment target,
                                                   View source) {
        this.fragment = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalHomeCommentFragment target = this.fragment;
        // A second unbind throws, because the first call has already dropped the fragment
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.recyclerView = null;
        target.layoutEmpty = null;
    }
}
