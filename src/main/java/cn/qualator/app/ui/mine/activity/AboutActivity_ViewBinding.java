/*
 * Binds AboutActivity's title, version and tag views to its fields and sends taps on four views to
 * its onClick, then clears both in unbind. The version row is both a field and a click target, so
 * it is looked up once and then cast. The three views that are only click targets are held here so
 * their listeners can be removed. unbind may run once; a second call throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundView;

public class AboutActivity_ViewBinding  implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value means unbinding already
     * happened.
     */
    private AboutActivity target;
    private View viewTxtVersion;
    private View viewImgBack;
    private View viewTxtCooperate;
    private View viewTxtCompanyInfo;


    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtVersionName = Utils.findRequiredViewAsType(source, R.id.txt_version_name, "field 'txtVersionName'", TextView.class);
        // One lookup serves both uses: the view is found by id, then cast to TextView for the
        // field, and the same view gets the click listener.
        view = Utils.findRequiredView(source, R.id.txt_version, "field 'txtVersion' and method 'onClick'");
        // The cast fails with an exception when the layout's txt_version is not a TextView.
        target.txtVersion = Utils.castView(view, R.id.txt_version, "field 'txtVersion'", TextView.class);
        viewTxtVersion = view;
        // Taps pass the view itself, and onClick tells the four ids apart with its switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtVersionTag = Utils.findRequiredViewAsType(source, R.id.txt_version_tag, "field 'txtVersionTag'", TextView.class);
        // The new-version marker is a RoundView, not a plain view, so the typed lookup checks that
        // class.
        target.viewVersionTag = Utils.findRequiredViewAsType(source, R.id.view_version_tag, "field 'viewVersionTag'", RoundView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cooperate, "method 'onClick'");
        viewTxtCooperate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_company_info, "method 'onClick'");
        viewTxtCompanyInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing this.target before the other fields means a repeated call fails at the null
        // check.
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The five bound fields are nulled so the activity no longer holds layout views.
        target.txtTitle = null;
        target.txtVersionName = null;
        target.txtVersion = null;
        target.txtVersionTag = null;
        target.viewVersionTag = null;

        // Listeners are removed so the four views stop referring back to the activity through the
        // anonymous listeners.
        viewTxtVersion.setOnClickListener(null);
        viewTxtVersion = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTxtCooperate.setOnClickListener(null);
        viewTxtCooperate = null;
        viewTxtCompanyInfo.setOnClickListener(null);
        viewTxtCompanyInfo = null;
    }
}
