/*
 * Binds FootprintTrentFragment's annotated fields to views found under the given root, routes taps
 * on the delete text to the fragment's onClick, and undoes all of it in unbind. The constructor
 * needs the inflated layout, since every lookup is required and fails when its view id is missing.
 * unbind may run only once.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FootprintTrentFragment_ViewBinding implements Unbinder {
    private FootprintTrentFragment target;

    private View txtDeleteClickView;

    @UiThread
    public FootprintTrentFragment_ViewBinding(FootprintTrentFragment target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgEmpty = Utils.findRequiredViewAsType(view, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(view, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llDelete = Utils.findRequiredViewAsType(view, R.id.ll_delete, "field 'llDelete'", RelativeLayout.class);

        // The delete text is looked up once and used both for the field and for the click hook. It
        // is kept in txtDeleteClickView so that unbind can detach the listener.
        View view2 = Utils.findRequiredView(view, R.id.txt_delete, "field 'txtDelete' and method 'onClick'");
        target.txtDelete = Utils.castView(view2, R.id.txt_delete, "field 'txtDelete'", RoundTextView.class);
        txtDeleteClickView = view2;
        // ButterKnife's debouncing listener drops repeat taps that arrive in the same burst before
        // calling onClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FootprintTrentFragment target = this.target;
        // A second unbind fails here because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.imgEmpty = null;
        target.layoutEmpty = null;
        target.refreshLayout = null;
        target.llDelete = null;
        target.txtDelete = null;

        // Removing the listener drops the anonymous listener's captured reference to the fragment.
        txtDeleteClickView.setOnClickListener(null);
        txtDeleteClickView = null;
    }
}
