/*
 * Wires a SignActivity to its inflated layout. The constructor looks up each view under a root
 * view by resource id and stores it in the activity's fields. It also attaches click listeners
 * that forward to the activity's onClick or onClickTask. Views that carry a listener are also kept
 * in this object's own fields, so unbind can detach those listeners later. unbind may run only
 * once after construction: it clears the activity's view fields and every listener set here, and a
 * second call throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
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

import com.csdn.roundview.RoundTextView;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private SignActivity target;

    /**
     * Views holding a click listener from this object, kept so unbind can remove each listener.
     * Two of them, img_back and txt_integral_list, have no matching field on the activity.
     */
    private View viewTxtVerified;
    private View viewTxtPersonal;
    private View viewTxtPetFile;
    private View viewTxtContinueSign;
    private View viewTxtRightTitle;
    private View viewImgSign;
    private View viewImgBack;
    private View viewTxtIntegralComment;
    private View viewTxtIntegralPublish;
    private View viewTxtIntegralFollow;
    private View viewTxtIntegralLike;
    private View viewTxtIntegralCollect;
    private View viewTxtIntegralShare;
    private View viewTxtIntegralBrowse;
    private View viewTxtIntegralList;

    /**
     * Must be called on the UI thread, with source being the root that contains every id looked up
     * below. If a required lookup finds no view, or a view of another type, it fails with an
     * exception whose message includes the description string. So a layout missing any of these
     * ids stops binding partway.
     */
    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the untyped view is found once and cast for the activity
        // field. The same instance is then saved for unbind and given the listener.
        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.imgSignLogo = Utils.findRequiredViewAsType(source, R.id.img_sign_logo, "field 'imgSignLogo'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        // The debouncing listener drops a click that arrives while clicks are briefly disabled
        // after a previous one, so a quick double tap reaches onClick only once.
        view = Utils.findRequiredView(source, R.id.txt_verified, "field 'txtVerified' and method 'onClick'");
        target.txtVerified = Utils.castView(view, R.id.txt_verified, "field 'txtVerified'", RoundTextView.class);
        viewTxtVerified = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_personal, "field 'txtPersonal' and method 'onClick'");
        target.txtPersonal = Utils.castView(view, R.id.txt_personal, "field 'txtPersonal'", RoundTextView.class);
        viewTxtPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pet_file, "field 'txtPetFile' and method 'onClick'");
        target.txtPetFile = Utils.castView(view, R.id.txt_pet_file, "field 'txtPetFile'", RoundTextView.class);
        viewTxtPetFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_continue_sign, "field 'txtContinueSign' and method 'onClick'");
        target.txtContinueSign = Utils.castView(view, R.id.txt_continue_sign, "field 'txtContinueSign'", RoundTextView.class);
        viewTxtContinueSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
        target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
        viewTxtRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // txtIntegral is display-only, so it gets a field but no listener and no listener entry in
        // unbind.
        target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_sign, "field 'imgSign' and method 'onClick'");
        target.imgSign = Utils.castView(view, R.id.img_sign, "field 'imgSign'", ImageView.class);
        viewImgSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The seven integral task buttons, from here through txt_integral_browse, all route to
        // onClickTask; the other clickable views go to onClick. Each handler has to tell its views
        // apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.txt_integral_publish, "field 'txtIntegralPublish' and method 'onClickTask'");
        target.txtIntegralPublish = Utils.castView(view, R.id.txt_integral_publish, "field 'txtIntegralPublish'", RoundTextView.class);
        viewTxtIntegralPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTask(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_integral_comment, "field 'txtIntegralComment' and method 'onClickTask'");
        target.txtIntegralComment = Utils.castView(view, R.id.txt_integral_comment, "field 'txtIntegralComment'", RoundTextView.class);
        viewTxtIntegralComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTask(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_integral_like, "field 'txtIntegralLike' and method 'onClickTask'");
        target.txtIntegralLike = Utils.castView(view, R.id.txt_integral_like, "field 'txtIntegralLike'", RoundTextView.class);
        viewTxtIntegralLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTask(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_integral_follow, "field 'txtIntegralFollow' and method 'onClickTask'");
        target.txtIntegralFollow = Utils.castView(view, R.id.txt_integral_follow, "field 'txtIntegralFollow'", RoundTextView.class);
        viewTxtIntegralFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTask(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_integral_share, "field 'txtIntegralShare' and method 'onClickTask'");
        target.txtIntegralShare = Utils.castView(view, R.id.txt_integral_share, "field 'txtIntegralShare'", RoundTextView.class);
        viewTxtIntegralShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTask(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_integral_collect, "field 'txtIntegralCollect' and method 'onClickTask'");
        target.txtIntegralCollect = Utils.castView(view, R.id.txt_integral_collect, "field 'txtIntegralCollect'", RoundTextView.class);
        viewTxtIntegralCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTask(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_integral_browse, "field 'txtIntegralBrowse' and method 'onClickTask'");
        target.txtIntegralBrowse = Utils.castView(view, R.id.txt_integral_browse, "field 'txtIntegralBrowse'", RoundTextView.class);
        viewTxtIntegralBrowse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTask(v);
            }
        });
        // Bound only for its click: the activity has no field for this view, so only the listener
        // reference is stored.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_integral_list, "method 'onClick'");
        viewTxtIntegralList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called after construction and only once; a second call fails fast with
     * IllegalStateException because the bindings are already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared, so the activity's fields can still be
        // reset below.
        SignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the activity's view references lets the view hierarchy be collected even if the
        // activity object lives on.
        target.txtTitle = null;
        target.imgSignLogo = null;
        target.recyclerView = null;
        target.llContent = null;
        target.flTitle = null;
        target.txtVerified = null;
        target.txtPersonal = null;
        target.txtPetFile = null;
        target.txtContinueSign = null;
        target.txtRightTitle = null;
        target.txtIntegral = null;
        target.imgSign = null;
        target.txtIntegralPublish = null;
        target.txtIntegralComment = null;
        target.txtIntegralLike = null;
        target.txtIntegralFollow = null;
        target.txtIntegralShare = null;
        target.txtIntegralCollect = null;
        target.txtIntegralBrowse = null;

        // Removing each listener breaks the link from the views back to the activity, because the
        // anonymous listeners captured target. Nulling the saved views then releases them from
        // this object.
        viewTxtVerified.setOnClickListener(null);
        viewTxtVerified = null;
        viewTxtPersonal.setOnClickListener(null);
        viewTxtPersonal = null;
        viewTxtPetFile.setOnClickListener(null);
        viewTxtPetFile = null;
        viewTxtContinueSign.setOnClickListener(null);
        viewTxtContinueSign = null;
        viewTxtRightTitle.setOnClickListener(null);
        viewTxtRightTitle = null;
        viewImgSign.setOnClickListener(null);
        viewImgSign = null;
        viewTxtIntegralPublish.setOnClickListener(null);
        viewTxtIntegralPublish = null;
        viewTxtIntegralComment.setOnClickListener(null);
        viewTxtIntegralComment = null;
        viewTxtIntegralLike.setOnClickListener(null);
        viewTxtIntegralLike = null;
        viewTxtIntegralFollow.setOnClickListener(null);
        viewTxtIntegralFollow = null;
        viewTxtIntegralShare.setOnClickListener(null);
        viewTxtIntegralShare = null;
        viewTxtIntegralCollect.setOnClickListener(null);
        viewTxtIntegralCollect = null;
        viewTxtIntegralBrowse.setOnClickListener(null);
        viewTxtIntegralBrowse = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTxtIntegralList.setOnClickListener(null);
        viewTxtIntegralList = null;
    }
}
