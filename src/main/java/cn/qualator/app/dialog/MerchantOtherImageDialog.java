/*
 * Shows a bottom-sheet editor for a list of image URL strings in a non-looping banner, with
 * buttons to add, replace, delete, move the shown image to the front, and save. When imageType is
 * 2, the move-to-front control is hidden and the add button refuses once one image exists. Add and
 * replace only record a mode and report it through onModeSelected, and applyImageUrl later applies
 * a URL using that mode and currentIndex. Callers call create, setListener, then buildDialog
 * before any interaction, since the handlers use the dialog and listener fields.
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
import cn.qualator.app.widget.ZoomBannerViewCreator;

import com.csdn.roundview.RoundRelativeLayout;
import com.ms.banner.Banner;
import com.ms.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户其他图片编辑弹窗。
 */
public class MerchantOtherImageDialog {

    private Context context;
    private Dialog dialog;
    private View rootView;
    private OtherImageActionListener listener;
    /**
     * A value of 2 hides the move-to-front control and limits adding to one image. Other values
     * add no rule here.
     */
    private int imageType;

    private TextView cancelText;
    private TextView saveText;
    private TextView replaceText;
    private TextView deleteText;
    private TextView addText;
    private RoundRelativeLayout bannerContainer;
    private Banner banner;
    private TextView mainImageText;

    /**
     * Working copy of the caller's URLs. moveSelectedToFront replaces this reference with a new
     * list, and later edits and the save callback use whichever list it currently holds.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Scratch list reused by moveSelectedToFront to build the reordered sequence.
     */
    private List<String> tempImages = new ArrayList<>();
    private int editMode;
    /**
     * Set from onPageScrolled, so it follows the position reported while the banner is paged,
     * starting at 0.
     */
    private int currentIndex;

    private MerchantOtherImageDialog(Context context, int imageType, List<String> images) {
        this.context = context;
        this.imageType = imageType;
        this.images.clear();
        // Copies the caller's URLs so edits here do not change the caller's list.
        this.images.addAll(images);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_merchant_other_img, null);
        cancelText = (TextView) rootView.findViewById(R.id.txt_cancel);
        saveText = (TextView) rootView.findViewById(R.id.txt_save);
        replaceText = (TextView) rootView.findViewById(R.id.txt_replace);
        deleteText = (TextView) rootView.findViewById(R.id.txt_delete);
        addText = (TextView) rootView.findViewById(R.id.txt_add);
        bannerContainer = (RoundRelativeLayout) rootView.findViewById(R.id.rl_banner);
        banner = (Banner) rootView.findViewById(R.id.banner);
        mainImageText = (TextView) rootView.findViewById(R.id.txt_main_image);

        // With type 2 the move-to-front control is hidden, so its handler cannot be reached by
        // tapping.
        if (imageType == 2) {
            mainImageText.setVisibility(View.GONE);
        }
    }

    public static MerchantOtherImageDialog create(Context context, int imageType, List<String> images) {
        return new MerchantOtherImageDialog(context, imageType, images);
    }

    private void initBanner() {
        banner.setAutoPlay(false);
        // Uses the same non-looping, manually paged setup as the member editor, but over plain URL
        // strings.
        banner.setPages(images, new ZoomBannerViewCreator());
        banner.setBannerStyle(0);
        banner.setLoop(false);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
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
                // The listener gets the current working list and runs before dismissal.
                // setListener must have been called before this tap.
                listener.onSave(dialog, images);
                dialog.dismiss();
            }
        });

        mainImageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing can be reordered with one image or fewer, and an index past the end of
                // the list is ignored.
                if (images.size() <= 1 || images.size() <= currentIndex) {
                    return;
                }
                // For example, images [a, b, c] with currentIndex 2 become [c, a, b], and the
                // banner is then redrawn from the new list.
                moveSelectedToFront();
                banner.update(images);
            }
        });

        replaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing needs an existing image at currentIndex, so an empty list does nothing
                // and no mode is reported.
                if (images == null || images.size() <= 0) {
                    return;
                }
                editMode = 2;
                listener.onModeSelected(editMode);
            }
        });

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (images != null && images.size() > 0) {
                    // Removes the image at currentIndex, then redraws the banner from the shorter
                    // list.
                    images.remove(currentIndex);
                    banner.update(images);
                } else {
                    AppUtils.showToast("暂无图片");
                }
            }
        });

        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is recorded before the limit check, so a refused add still leaves mode
                // 1 set.
                editMode = 1;
                // For type 2, one existing image blocks adding. A toast explains the limit and the
                // listener is not told.
                if (imageType == 2 && images != null && images.size() > 0) {
                    AppUtils.showToast("最多添加一张图片");
                    return;
                }
                listener.onModeSelected(editMode);
            }
        });
    }

    /**
     * Builds the new order in tempImages, with the selected item first and the rest kept in their
     * old relative order.
     */
    private void moveSelectedToFront() {
        tempImages.clear();
        tempImages.add(images.get(currentIndex));
        for (int i = 0; i < images.size(); i++) {
            if (i != currentIndex) {
                tempImages.add(images.get(i));
            }
        }
        // copy so the next call's clear() does not empty the image list
        images = new ArrayList<>(tempImages);
    }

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

    public MerchantOtherImageDialog setListener(OtherImageActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * For example, in mode 1 with two URLs, a new URL becomes the third. In mode 2 with
     * currentIndex 0, it replaces the first. The banner is redrawn in every case, even when no
     * mode has been set.
     */
    public void applyImageUrl(String imageUrl) {
        if (editMode == 1) {
            images.add(imageUrl);
        } else if (editMode == 2) {
            images.set(currentIndex, imageUrl);
        }
        banner.update(images);
    }

    public interface OtherImageActionListener {
        void onSave(Dialog dialog, List<String> images);
        void onModeSelected(int mode);
    }
}
