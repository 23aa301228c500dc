/*
 * Supplies the pages and tab icons of a face picker. Page 0 is always the built-in emoji page;
 * page n shows the face list for categories[n-1], looked up in the face-list map read from
 * UserManager. For PagerSlidingTabStrip, icon 0 is a fixed drawable and icon n loads
 * categories[n-1] through ImageLoader, so each category string serves both as an image source and
 * as a map key. setCategories refreshes that map and notifies the pager, and the select listener
 * reaches a page only when it is created, so both should be set before paging.
 */
package cn.qualator.app.ui.group.adapter;

import app.account.UserManager;
import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.qualator.app.R;
import cn.qualator.app.listener.EmojiSelectListener;
import cn.qualator.app.model.bean.EmojiFaceList;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.fragment.EmojiPageFragment;
import cn.qualator.app.ui.group.fragment.FacePageFragment;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.PagerSlidingTabStrip;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FaceCategoryAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconProvider {

    private Context context;

    private List<String> categories;

    private Map<String, EmojiFaceList> faceLists;

    private EmojiSelectListener selectListener;

    private final int iconSize;

    public FaceCategoryAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        iconSize = AppUtils.dpToPx(context, 34.0F);
    }

    @Override
    public void bindIcon(int index, ImageView imageView) {
        // Each tab icon gets a fresh 34dp square frame, centered without scaling.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setLayoutParams(params);
        if (index == 0) {
            imageView.setImageResource(R.drawable.icon_emoji_category);
        } else {
            // Offset by one because index 0 is the emoji tab.
            ImageLoader.loadImage(context, categories.get(index - 1), imageView, 0);
        }
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
        // The face-list map is re-read on each call, so pages created after this use the current
        // lists.
        faceLists = UserManager.getFaceLists();
        notifyDataSetChanged();
    }

    public void setSelectListener(EmojiSelectListener listener) {
        this.selectListener = listener;
    }

    // the first page is always the built-in emoji page
    @Override
    public int getCount() {
        // With no categories set there is one page; three categories give four.
        return (categories == null ? 0 : categories.size()) + 1;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        if (position == 0) {
            EmojiPageFragment emojiPageFragment = new EmojiPageFragment();
            emojiPageFragment.setListener(selectListener);
            fragment = emojiPageFragment;
        } else if (position > 0) {
            FacePageFragment facePageFragment = new FacePageFragment();
            facePageFragment.setListener(selectListener);
            // Without a loaded map the page gets no arguments; with a map but no entry for the
            // category it gets an empty Bundle. In both cases there is no "faceList" key.
            if (faceLists != null) {
                EmojiFaceList list = faceLists.get(categories.get(position - 1));

                Bundle bundle = new Bundle();
                if (list != null) {
                    bundle.putSerializable("faceList", (Serializable) list.getFaceList());
                }
                facePageFragment.setArguments(bundle);
            }
            fragment = facePageFragment;
        }
        return fragment;
    }
}
