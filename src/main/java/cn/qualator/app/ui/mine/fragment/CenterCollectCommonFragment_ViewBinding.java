/*
 * Looks up the indicator and pager views by id and assigns them to CenterCollectCommonFragment's
 * fields. findRequiredViewAsType throws with the quoted field name if either view is missing or
 * has the wrong type. unbind clears both fields and the stored target.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CenterCollectCommonFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A second unbind finds it null and throws IllegalStateException.
     */
    private CenterCollectCommonFragment target;

    @UiThread
    public CenterCollectCommonFragment_ViewBinding(CenterCollectCommonFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterCollectCommonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once viewPager is null, getCurrentPage falls back to returning 0.
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
