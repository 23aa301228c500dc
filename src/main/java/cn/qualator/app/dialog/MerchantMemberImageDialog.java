/*
 * Shows a bottom-sheet editor for a list of MerchantMember images in a non-looping banner, with
 * buttons to add, replace, delete and save. Callers call create, then setListener, then
 * buildDialog, and buildDialog must run before any tap, because every click handler uses the
 * dialog field it sets. Add and replace do not pick an image themselves. They record an edit mode
 * and report it through onModeSelected, and applyImageUrl later applies a URL using that mode and
 * the current page index. Edits change only the internal copy of the list, and onSave receives
 * that copy.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantMember;
import cn.qualator.app.widget.MemberBannerViewCreator;

import com.csdn.roundview.RoundRelativeLayout;
import com.ms.banner.Banner;
import com.ms.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户成员图片编辑弹窗。
 */
public class MerchantMemberImageDialog {

    private Context context;
    private Dialog dialog;
    private View rootView;
    private MemberActionListener listener;

    private TextView cancelText;
    private TextView saveText;
    private TextView replaceText;
    private TextView deleteText;
    private TextView addText;
    private RoundRelativeLayout bannerContainer;
    private Banner banner;

    /**
     * Working copy filled in the constructor. Every edit changes this list, and the banner is then
     * redrawn from it with banner.update.
     */
    private List<MerchantMember> members = new ArrayList<>();
    /**
     * Starts at 0 until a button sets it. 1 means the next applyImageUrl appends, 2 means it
     * replaces the item at currentIndex, and any other value only redraws the banner.
     */
    private int editMode;
    /**
     * Index of the banner page last selected, kept by the page-change listener. It starts at 0,
     * the first page.
     */
    private int currentIndex;

    /**
     * Only inflates and looks up views. The banner and the click handlers are wired later by
     * buildDialog.
     */
    private MerchantMemberImageDialog(Context context, List<MerchantMember> source) {
        this.context = context;
        members.clear();
        // Copies the caller's items into the working list, so adds, deletes and replaces here do
        // not change the caller's list.
        members.addAll(source);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_merchant_member_img, null);
        cancelText = (TextView) rootView.findViewById(R.id.txt_cancel);
        saveText = (TextView) rootView.findViewById(R.id.txt_save);
        replaceText = (TextView) rootView.findViewById(R.id.txt_replace);
        deleteText = (TextView) rootView.findViewById(R.id.txt_delete);
        addText = (TextView) rootView.findViewById(R.id.txt_add);
        bannerContainer = (RoundRelativeLayout) rootView.findViewById(R.id.rl_banner);
        banner = (Banner) rootView.findViewById(R.id.banner);
    }

    public static MerchantMemberImageDialog create(Context context, List<MerchantMember> members) {
        return new MerchantMemberImageDialog(context, members);
    }

    /**
     * Configures a manually paged, non-looping banner over the working list with a centred
     * indicator. It is called from buildDialog after the dialog is shown.
     */
    private void initBanner() {
        banner.setAutoPlay(false);
        banner.setPages(members, new MemberBannerViewCreator());
        banner.setBannerStyle(0);
        banner.setLoop(false);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only a completed page selection moves the index that replace, delete and
                // applyImageUrl use.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner.start();
    }

    private void initButtons() {
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the working list itself, so setListener must have been
                // called before save is tapped.
                listener.onSave(dialog, members);
                dialog.dismiss();
            }
        });

        replaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing needs an existing item at currentIndex, so an empty list does nothing
                // and no mode is reported.
                if (members == null || members.size() <= 0) {
                    return;
                }
                editMode = 2;
                listener.onModeSelected(editMode);
            }
        });

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (members != null && members.size() > 0) {
                    // Removes the item on the page last selected, then redraws the banner from the
                    // shorter list.
                    members.remove(currentIndex);
                    banner.update(members);
                } else {
                    AppUtils.showToast("暂无图片");
                }
            }
        });

        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding has no precondition here. It records mode 1 so the next applyImageUrl
                // appends.
                editMode = 1;
                listener.onModeSelected(editMode);
            }
        });
    }

    /**
     * Shows the dialog first, then wires the banner and buttons, so the dialog field is already
     * set when any click handler runs.
     */
    public Dialog buildDialog() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);

        initBanner();
        initButtons();
        return dialog;
    }

    public MerchantMemberImageDialog setListener(MemberActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * For example, in mode 1 with three members, a URL becomes a fourth member. In mode 2 with
     * currentIndex 1, it replaces the second member. The new member is built with false as its
     * flag. The mode stays set afterwards, so repeated calls repeat the same kind of edit.
     */
    public void applyImageUrl(String imageUrl) {
        if (editMode == 1) {
            members.add(new MerchantMember(imageUrl, false));
        } else if (editMode == 2) {
            members.set(currentIndex, new MerchantMember(imageUrl, false));
        }
        banner.update(members);
    }

    public interface MemberActionListener {
        void onSave(Dialog dialog, List<MerchantMember> members);
        void onModeSelected(int mode);
    }
}
