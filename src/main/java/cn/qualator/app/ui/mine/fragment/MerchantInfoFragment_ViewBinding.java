/*
 * Binds the merchant info layout to MerchantInfoFragment. Twenty-two views are copied into
 * fragment fields, and nine views get listeners that all call the fragment's single onEditClick
 * with the tapped view. Five of the clicked views are also fragment fields: the principal image,
 * the banner, the honor and other introductions, and the edit image. The four edit containers are
 * clicked only and are held just in this binding. unbind nulls the fragment fields, then removes
 * every listener, and may run only once.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.jkdsking.banner.Banner;

public class MerchantInfoFragment_ViewBinding implements Unbinder {
    private MerchantInfoFragment target;

    /**
     * There is one field per clicked view, and only unbind reads them.
     */
    private View viewImgPrincipal;

    private View viewLlBanner;

    private View viewLlHonorIntroduction;

    private View viewLlOtherIntroduce;

    private View viewImgEdit;

    /**
     * The four edit containers from here down have no fragment field, so these are their only
     * references.
     */
    private View viewLlBrandEdit;

    private View viewLlPrincipalEdit;

    private View viewLlHonorEdit;

    private View viewLlOtherEdit;

    /**
     * source is the inflated root in which every id is searched.
     */
    @UiThread
    public MerchantInfoFragment_ViewBinding(final MerchantInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, citing the quoted field name.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.txtBrandTitle = Utils.findRequiredViewAsType(source, R.id.txt_brand_title, "field 'txtBrandTitle'", TextView.class);
        target.txtBrandDesc = Utils.findRequiredViewAsType(source, R.id.txt_brand_desc, "field 'txtBrandDesc'", TextView.class);
        // The view is found and cast in two steps so the same View both fills the field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.img_principal, "field 'imgPrincipal' and method 'onEditClick'");
        target.imgPrincipal = Utils.castView(view, R.id.img_principal, "field 'imgPrincipal'", RoundImageView.class);
        viewImgPrincipal = view;
        // Every listener passes the tapped view, so onEditClick gets it and can tell the nine
        // targets apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
        target.memberRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberRecyclerView'", RecyclerView.class);
        target.txtPrincipalTitle = Utils.findRequiredViewAsType(source, R.id.txt_principal_title, "field 'txtPrincipalTitle'", TextView.class);
        target.txtPrincipalContent = Utils.findRequiredViewAsType(source, R.id.txt_principal_content, "field 'txtPrincipalContent'", TextView.class);
        target.honorBanner = Utils.findRequiredViewAsType(source, R.id.honorBanner, "field 'honorBanner'", Banner.class);
        target.otherBanner = Utils.findRequiredViewAsType(source, R.id.otherBanner, "field 'otherBanner'", Banner.class);
        target.txtHonorTitle = Utils.findRequiredViewAsType(source, R.id.txt_honor_title, "field 'txtHonorTitle'", TextView.class);
        target.txtHonorContent = Utils.findRequiredViewAsType(source, R.id.txt_honor_content, "field 'txtHonorContent'", TextView.class);
        target.txtOtherTitle = Utils.findRequiredViewAsType(source, R.id.txt_other_title, "field 'txtOtherTitle'", TextView.class);
        target.txtOtherContent = Utils.findRequiredViewAsType(source, R.id.txt_other_content, "field 'txtOtherContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_banner, "field 'llBanner' and method 'onEditClick'");
        target.llBanner = Utils.castView(view, R.id.ll_banner, "field 'llBanner'", RoundLinearLayout.class);
        viewLlBanner = view;
        // A debouncing listener ignores a tap that arrives before the previous tap's posted
        // re-enable runs, so a quick double tap on any target calls onEditClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
        // This container is bound as a field only; no listener is set on it here.
        target.llAddPrincipalImg = Utils.findRequiredViewAsType(source, R.id.ll_add_principal_img, "field 'llAddPrincipalImg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_honor_introduction, "field 'llHonorIntroduction' and method 'onEditClick'");
        target.llHonorIntroduction = Utils.castView(view, R.id.ll_honor_introduction, "field 'llHonorIntroduction'", LinearLayout.class);
        viewLlHonorIntroduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other_introduce, "field 'llOtherIntroduce' and method 'onEditClick'");
        target.llOtherIntroduce = Utils.castView(view, R.id.ll_other_introduce, "field 'llOtherIntroduce'", LinearLayout.class);
        viewLlOtherIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", RoundFrameLayout.class);
        target.flHonorBanner = Utils.findRequiredViewAsType(source, R.id.fl_honor_banner, "field 'flHonorBanner'", RoundFrameLayout.class);
        target.flOtherBanner = Utils.findRequiredViewAsType(source, R.id.fl_other_banner, "field 'flOtherBanner'", RoundFrameLayout.class);
        // The edit image is the fifth and last view that is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onEditClick'");
        target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
        viewImgEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
        target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storeRecyclerView'", RecyclerView.class);
        // This description names only the method; it appears in the exception if the id is absent.
        view = Utils.findRequiredView(source, R.id.ll_brand_edit, "method 'onEditClick'");
        viewLlBrandEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_principal_edit, "method 'onEditClick'");
        viewLlPrincipalEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_honor_edit, "method 'onEditClick'");
        viewLlHonorEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
        // This is the last listener; after it, each of the nine targets has one debouncing
        // listener calling onEditClick.
        view = Utils.findRequiredView(source, R.id.ll_other_edit, "method 'onEditClick'");
        viewLlOtherEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second call throws at the guard before it reaches the
        // listener fields, which are null by then.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so a field added there needs a
        // matching line here.
        target.banner = null;
        target.txtBrandTitle = null;
        target.txtBrandDesc = null;
        target.imgPrincipal = null;
        target.memberRecyclerView = null;
        target.txtPrincipalTitle = null;
        target.txtPrincipalContent = null;
        target.honorBanner = null;
        target.otherBanner = null;
        target.txtHonorTitle = null;
        target.txtHonorContent = null;
        target.txtOtherTitle = null;
        target.txtOtherContent = null;
        target.llBanner = null;
        target.llAddPrincipalImg = null;
        target.llHonorIntroduction = null;
        target.llOtherIntroduce = null;
        target.flBanner = null;
        target.flHonorBanner = null;
        target.flOtherBanner = null;
        target.imgEdit = null;
        target.storeRecyclerView = null;

        // Each listener is removed before its reference is dropped; reversing the pair would throw
        // a NullPointerException.
        viewImgPrincipal.setOnClickListener(null);
        viewImgPrincipal = null;
        viewLlBanner.setOnClickListener(null);
        viewLlBanner = null;
        viewLlHonorIntroduction.setOnClickListener(null);
        viewLlHonorIntroduction = null;
        viewLlOtherIntroduce.setOnClickListener(null);
        viewLlOtherIntroduce = null;
        viewImgEdit.setOnClickListener(null);
        viewImgEdit = null;
        viewLlBrandEdit.setOnClickListener(null);
        viewLlBrandEdit = null;
        viewLlPrincipalEdit.setOnClickListener(null);
        viewLlPrincipalEdit = null;
        viewLlHonorEdit.setOnClickListener(null);
        viewLlHonorEdit = null;
        viewLlOtherEdit.setOnClickListener(null);
        viewLlOtherEdit = null;
    }
}
