/*
 * Lets the user edit an ordered list of image or video URLs shown in a non-looping, manually
 * swiped banner inside a full-width bottom dialog. The constructor copies the given list and sizes
 * the banner. build shows the dialog, fills the banner and wires the buttons, so it must run
 * before any click, and a listener must be set before buttons are tapped. Save, main-image and
 * delete change the list directly. Add, replace and add-video only record a mode and call
 * onAction; the caller then passes the chosen URL to applyResult, which uses that mode and the
 * page tracked in currentPage.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.widget.VideoAwareBannerViewCreator;

import com.csdn.roundview.RoundRelativeLayout;
import com.ms.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>编辑图片</p>
 */
public class ImageEditDialog {

    private Context context;
    private Dialog dialog;
    private View view;
    private TextView cancelButton;
    private TextView saveButton;
    private TextView replaceButton;
    private TextView mainImageButton;
    private TextView deleteButton;
    private TextView addButton;
    private RoundRelativeLayout bannerContainer;
    private Banner banner;
    private TextView addVideoButton;

    private ImageEditListener listener;

    /**
     * Working copy owned by the dialog; the caller's list is copied into it and not touched
     * afterwards, and onSave receives this copy.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Scratch list reused by moveToFront to assemble the reordered entries.
     */
    private List<String> tempImages = new ArrayList<>();

    private ImageEditDialog(Context context, List<String> images) {
        this.context = context;

        this.images.clear();
        this.images.addAll(images);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_merchant_edit_img, null);

        cancelButton = view.findViewById(R.id.txt_cancel);
        saveButton = view.findViewById(R.id.txt_save);
        replaceButton = view.findViewById(R.id.txt_replace);
        mainImageButton = view.findViewById(R.id.txt_main_image);
        deleteButton = view.findViewById(R.id.txt_delete);
        addButton = view.findViewById(R.id.txt_add);
        bannerContainer = view.findViewById(R.id.rl_banner);
        banner = view.findViewById(R.id.banner);
        addVideoButton = view.findViewById(R.id.txt_add_video);

        // The banner fills the screen width minus 32dp and keeps a 316:186 ratio. For example, on
        // a 1080px screen where dpToPx(32) returns 96, the width is 984 and the height is 984 *
        // 186 / 316 = 579, truncated by integer division.
        int width = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 32.0f);
        int height = width * 186 / 316;
        ViewGroup.LayoutParams lp = bannerContainer.getLayoutParams();
        lp.width = width;
        lp.height = height;
        bannerContainer.setLayoutParams(lp);

    }

    public interface ImageEditListener {
        void onSave(Dialog dialog, List<String> images);

        void onAction(int mode);
    }

    public static ImageEditDialog create(Context context, List<String> images) {
        return new ImageEditDialog(context, images);
    }

    private void setupBanner() {
        banner.setAutoPlay(false);
        banner.setPages(images, new VideoAwareBannerViewCreator());
        banner.setBannerStyle(0);
        banner.setLoop(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Tracks the page index reported while scrolling; delete, main-image, replace and
                // applyResult all act on this index.
                currentPage = position;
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

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the edited list to the caller before closing; this requires setListener to
                // have been called.
                listener.onSave(dialog, images);
                dialog.dismiss();
            }
        });
        replaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replace needs an existing page; the new URL arrives later through applyResult
                // with mode 2, which overwrites the entry at currentPage.
                if (images != null && images.size() > 0) {
                    mode = 2;
                    listener.onAction(mode);
                }
            }
        });
        mainImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reorders only when there is more than one item and currentPage is a valid index;
                // banner.update then redraws the new order.
                if (images.size() > 1 && images.size() > currentPage) {
                    moveToFront();
                    banner.update(images);
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (images != null && images.size() > 0) {
                    // Removes the current page and pulls currentPage back inside range. With [a,
                    // b, c] on page 2, c is dropped and currentPage becomes 1; deleting the only
                    // item leaves currentPage at 0.
                    images.remove(currentPage);
                    if (currentPage >= images.size()) {
                        currentPage = Math.max(0, images.size() - 1);
                    }
                    banner.update(images);
                } else {
                    AppUtils.showToast("暂无视频");
                }
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding does not touch the list here; applyResult appends the returned URL later.
                mode = 1;
                listener.onAction(mode);
            }
        });
        addVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A video can only be added to an empty list; otherwise a toast is shown and no
                // action is reported.
                if (images != null && images.size() > 0) {
                    AppUtils.showToast("最多添加一个视频");
                    return;
                }
                mode = 3;
                listener.onAction(mode);
            }
        });
    }

    /**
     * Both fields are written by the banner and button callbacks and read by applyResult. mode
     * starts at 0, for which applyResult changes nothing but still refreshes the banner.
     */
    private int currentPage;
    private int mode;

    /**
     * Builds the new order with the current page first and the others in their old order. For
     * example, [a, b, c] with currentPage 2 becomes [c, a, b]. images then points to a fresh list,
     * not the one it held before.
     */
    private void moveToFront() {
        tempImages.clear();
        tempImages.add(images.get(currentPage));
        for (int i = 0; i < images.size(); i++) {
            if (i != currentPage) {
                tempImages.add(images.get(i));
            }
        }
        // 复制一份，避免下次 clear 时清空当前列表
        images = new ArrayList<>(tempImages);
    }


    public Dialog build() {
        // The dialog is assigned before setupBanner and bindListeners because the click handlers
        // dismiss it through this field.
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(view);

        setupBanner();
        bindListeners();
        return dialog;
    }

    public ImageEditDialog setListener(ImageEditListener listener) {
        this.listener = listener;
        return this;
    }

    public void applyResult(String url) {
        // Applies the URL picked after the last onAction. Modes 1 and 3 append it; mode 2
        // overwrites the entry at currentPage, which must still be a valid index. The banner is
        // refreshed in every case.
        switch (mode) {
            case 1:
                images.add(url);
                break;
            case 2:
                images.set(currentPage, url);
                break;
            case 3:
                images.add(url);
                break;
        }
        banner.update(images);
    }
}
