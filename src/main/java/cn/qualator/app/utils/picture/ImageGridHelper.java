/*
 * Lays out and loads a grid of remote pictures into one list row held by a BaseViewHolder. The
 * constructor works out three pixel widths from the screen width once. bindPictures, called for
 * each row, hides all seven layout groups, shows the one that matches the URL count, sizes that
 * group's ImageViews from those widths and loads the URLs through GlideUtils in list order. Counts
 * of one to five and of nine each have their own group, six to eight share the six-cell group plus
 * a count label, and zero or more than nine URLs leave every group hidden.
 */
package cn.qualator.app.utils.picture;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageGridHelper {
    private Context context;
    /**
     * Pixel widths for the three cell sizes, computed once in the constructor, so they keep the
     * screen width seen at that moment.
     */
    private int singleImageWidth;
    private int nineImageWidth;
    private int multiImageWidth;

    public ImageGridHelper(Context context) {
        this.context = context;

        // Worked example on a 1080 px wide screen where 1 dp is 3 px: singleImageWidth = 1080 - 96
        // = 984, multiImageWidth = 1080 - 111 = 969, nineImageWidth = 1080 - 126 = 954.
        singleImageWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context, 32.0F);
        multiImageWidth = AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 37.0F);
        nineImageWidth = AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 42.0F);
    }

    private void prepareViews(List<ImageView> imageViews, List<String> imageUrls) {
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView image = imageViews.get(i);
        }
    }

    /**
     * Precondition: urls is non-null, and the holder's layout contains all seven group ids,
     * because they are fetched and hidden unconditionally, plus every cell id the chosen branch
     * looks up.
     */
    public void bindPictures(BaseViewHolder holder, List<String> urls) {
        RoundLinearLayout pic1 = holder.getView(R.id.item_pic_1);
        RoundLinearLayout pic2 = holder.getView(R.id.item_pic_2);
        RoundLinearLayout pic3 = holder.getView(R.id.item_pic_3);
        RoundLinearLayout pic4 = holder.getView(R.id.item_pic_4);
        RoundLinearLayout pic5 = holder.getView(R.id.item_pic_5);
        RoundFrameLayout pic6 = holder.getView(R.id.item_pic_6);
        RoundLinearLayout pic9 = holder.getView(R.id.item_pic_9);

        // Every group is hidden first so that a recycled holder which last showed another count
        // does not keep that group visible; at most one branch below shows a group again.
        pic1.setVisibility(View.GONE);
        pic2.setVisibility(View.GONE);
        pic3.setVisibility(View.GONE);
        pic4.setVisibility(View.GONE);
        pic5.setVisibility(View.GONE);
        pic6.setVisibility(View.GONE);
        pic9.setVisibility(View.GONE);

        List<ImageView> imageViews = new ArrayList<>();

        // A single picture gets no fixed square cell; it is loaded with loadDrawableFitRatio,
        // which receives singleImageWidth and 172 dp converted to px as extra arguments.
        if (urls.size() == 1) {
            pic1.setVisibility(View.VISIBLE);
            ImageView img_frame = holder.getView(R.id.img_frame);
            imageViews.clear();
            imageViews.add(img_frame);
            prepareViews(imageViews, urls);
            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadDrawableFitRatio(context, urls.get(i), imageViews.get(i), 0, singleImageWidth, AppUtils.dpToPx(context, 172.0F));
            }
        } else if (urls.size() == 2) {
            pic2.setVisibility(View.VISIBLE);
            ImageView img_item_2_frame_1 = holder.getView(R.id.img_item_2_frame_1);
            ImageView img_item_2_frame_2 = holder.getView(R.id.img_item_2_frame_2);


            // One LayoutParams object, taken from the first cell, is set on both cells, so they
            // share one instance and one size: a square of multiImageWidth / 2, for example 969 /
            // 2 = 484 px.
            ViewGroup.LayoutParams params_commond = img_item_2_frame_1.getLayoutParams();
            params_commond.width = multiImageWidth / 2;
            params_commond.height = multiImageWidth / 2;

            img_item_2_frame_1.setLayoutParams(params_commond);
            img_item_2_frame_2.setLayoutParams(params_commond);

            imageViews.clear();
            imageViews.add(img_item_2_frame_1);
            imageViews.add(img_item_2_frame_2);

            prepareViews(imageViews, urls);
            // Cell i gets URL i. The loop is bounded by the number of cells, which equals
            // urls.size() here, so every URL is used.
            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, urls.get(i), imageViews.get(i), 0);
            }
        } else if (urls.size() == 3) {
            pic3.setVisibility(View.VISIBLE);
            ImageView img_item_3_frame_1 = holder.getView(R.id.img_item_3_frame_1);
            ImageView img_item_3_frame_2 = holder.getView(R.id.img_item_3_frame_2);
            ImageView img_item_3_frame_3 = holder.getView(R.id.img_item_3_frame_3);


            ViewGroup.LayoutParams params_commond = img_item_3_frame_1.getLayoutParams();
            // Each of the three cells is a square a third of nineImageWidth wide, for example 954
            // / 3 = 318 px.
            params_commond.width = nineImageWidth / 3;
            params_commond.height = nineImageWidth / 3;

            img_item_3_frame_1.setLayoutParams(params_commond);
            img_item_3_frame_2.setLayoutParams(params_commond);
            img_item_3_frame_3.setLayoutParams(params_commond);

            imageViews.clear();
            imageViews.add(img_item_3_frame_1);
            imageViews.add(img_item_3_frame_2);
            imageViews.add(img_item_3_frame_3);

            prepareViews(imageViews, urls);

            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, urls.get(i), imageViews.get(i), 0);
            }
        } else if (urls.size() == 4) {
            pic4.setVisibility(View.VISIBLE);
            ImageView img_item_4_frame_1 = holder.getView(R.id.img_item_4_frame_1);
            ImageView img_item_4_frame_2 = holder.getView(R.id.img_item_4_frame_2);
            ImageView img_item_4_frame_3 = holder.getView(R.id.img_item_4_frame_3);
            ImageView img_item_4_frame_4 = holder.getView(R.id.img_item_4_frame_4);

            ViewGroup.LayoutParams params_commond = img_item_4_frame_1.getLayoutParams();
            params_commond.width = multiImageWidth / 2;
            // Integer division runs before the division by 1.52: 969 / 2 = 484, then 484 / 1.52 =
            // 318.42, which the cast cuts to 318, giving 484 x 318 px cells.
            params_commond.height = (int) (multiImageWidth / 2 / 1.52);

            img_item_4_frame_1.setLayoutParams(params_commond);
            img_item_4_frame_2.setLayoutParams(params_commond);
            img_item_4_frame_3.setLayoutParams(params_commond);
            img_item_4_frame_4.setLayoutParams(params_commond);

            imageViews.clear();
            imageViews.add(img_item_4_frame_1);
            imageViews.add(img_item_4_frame_2);
            imageViews.add(img_item_4_frame_3);
            imageViews.add(img_item_4_frame_4);

            prepareViews(imageViews, urls);

            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, urls.get(i), imageViews.get(i), 0);
            }
        } else if (urls.size() == 5) {
            pic5.setVisibility(View.VISIBLE);
            ImageView img_item_5_frame_1 = holder.getView(R.id.img_item_5_frame_1);
            ImageView img_item_5_frame_2 = holder.getView(R.id.img_item_5_frame_2);
            ImageView img_item_5_frame_3 = holder.getView(R.id.img_item_5_frame_3);
            ImageView img_item_5_frame_4 = holder.getView(R.id.img_item_5_frame_4);
            ImageView img_item_5_frame_5 = holder.getView(R.id.img_item_5_frame_5);

            ViewGroup.LayoutParams params_commond = img_item_5_frame_1.getLayoutParams();
            // Five pictures use two shared LayoutParams objects. The first three cells share
            // params_commond as third-width squares, and the last two share params_favorite, which
            // has the same half-width, 1.52-ratio size as the four-picture layout.
            ViewGroup.LayoutParams params_favorite = img_item_5_frame_4.getLayoutParams();

            params_commond.width = nineImageWidth / 3;
            params_commond.height = nineImageWidth / 3;

            params_favorite.width = multiImageWidth / 2;
            params_favorite.height = (int) (multiImageWidth / 2 / 1.52);

            img_item_5_frame_1.setLayoutParams(params_commond);
            img_item_5_frame_2.setLayoutParams(params_commond);
            img_item_5_frame_3.setLayoutParams(params_commond);
            img_item_5_frame_4.setLayoutParams(params_favorite);
            img_item_5_frame_5.setLayoutParams(params_favorite);

            imageViews.clear();
            imageViews.add(img_item_5_frame_1);
            imageViews.add(img_item_5_frame_2);
            imageViews.add(img_item_5_frame_3);
            imageViews.add(img_item_5_frame_4);
            imageViews.add(img_item_5_frame_5);

            prepareViews(imageViews, urls);

            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, urls.get(i), imageViews.get(i), 0);
            }
        } else if (urls.size() >= 6 && urls.size() < 9) {
            // Six to eight URLs all reuse the six-cell group. The load loop is bounded by the six
            // cells, so only the first six URLs are loaded.
            pic6.setVisibility(View.VISIBLE);
            ImageView img_item_6_frame_1 = holder.getView(R.id.img_item_6_frame_1);
            ImageView img_item_6_frame_2 = holder.getView(R.id.img_item_6_frame_2);
            ImageView img_item_6_frame_3 = holder.getView(R.id.img_item_6_frame_3);
            ImageView img_item_6_frame_4 = holder.getView(R.id.img_item_6_frame_4);
            ImageView img_item_6_frame_5 = holder.getView(R.id.img_item_6_frame_5);
            ImageView img_item_6_frame_6 = holder.getView(R.id.img_item_6_frame_6);
            TextView txt_count = holder.getView(R.id.txt_count);
            // For seven or eight URLs the total count, not the number left out, is written into
            // txt_count. For exactly six the label is hidden, which also clears a label left
            // visible by an earlier binding of the same holder.
            if (urls.size() > 6) {
                txt_count.setText(urls.size() + "");
                txt_count.setVisibility(View.VISIBLE);
            } else {
                txt_count.setVisibility(View.GONE);
            }


            ViewGroup.LayoutParams params = img_item_6_frame_1.getLayoutParams();
            params.width = nineImageWidth / 3;
            params.height = nineImageWidth / 3;

            img_item_6_frame_1.setLayoutParams(params);
            img_item_6_frame_2.setLayoutParams(params);
            img_item_6_frame_3.setLayoutParams(params);
            img_item_6_frame_4.setLayoutParams(params);
            img_item_6_frame_5.setLayoutParams(params);
            img_item_6_frame_6.setLayoutParams(params);

            imageViews.clear();
            imageViews.add(img_item_6_frame_1);
            imageViews.add(img_item_6_frame_2);
            imageViews.add(img_item_6_frame_3);
            imageViews.add(img_item_6_frame_4);
            imageViews.add(img_item_6_frame_5);
            imageViews.add(img_item_6_frame_6);

            prepareViews(imageViews, urls);

            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, urls.get(i), imageViews.get(i), 0);
            }
        } else if (urls.size() == 9) {
            // Nine URLs each get a square cell a third of nineImageWidth wide.
            pic9.setVisibility(View.VISIBLE);

            ImageView img_item_9_frame_1 = holder.getView(R.id.img_item_9_frame_1);
            ImageView img_item_9_frame_2 = holder.getView(R.id.img_item_9_frame_2);
            ImageView img_item_9_frame_3 = holder.getView(R.id.img_item_9_frame_3);
            ImageView img_item_9_frame_4 = holder.getView(R.id.img_item_9_frame_4);
            ImageView img_item_9_frame_5 = holder.getView(R.id.img_item_9_frame_5);
            ImageView img_item_9_frame_6 = holder.getView(R.id.img_item_9_frame_6);
            ImageView img_item_9_frame_7 = holder.getView(R.id.img_item_9_frame_7);
            ImageView img_item_9_frame_8 = holder.getView(R.id.img_item_9_frame_8);
            ImageView img_item_9_frame_9 = holder.getView(R.id.img_item_9_frame_9);

            ViewGroup.LayoutParams params_cover = img_item_9_frame_1.getLayoutParams();
            params_cover.width = nineImageWidth / 3;
            params_cover.height = nineImageWidth / 3;

            img_item_9_frame_1.setLayoutParams(params_cover);
            img_item_9_frame_2.setLayoutParams(params_cover);
            img_item_9_frame_3.setLayoutParams(params_cover);
            img_item_9_frame_4.setLayoutParams(params_cover);
            img_item_9_frame_5.setLayoutParams(params_cover);
            img_item_9_frame_6.setLayoutParams(params_cover);
            img_item_9_frame_7.setLayoutParams(params_cover);
            img_item_9_frame_8.setLayoutParams(params_cover);
            img_item_9_frame_9.setLayoutParams(params_cover);

            imageViews.clear();
            imageViews.add(img_item_9_frame_1);
            imageViews.add(img_item_9_frame_2);
            imageViews.add(img_item_9_frame_3);
            imageViews.add(img_item_9_frame_4);
            imageViews.add(img_item_9_frame_5);
            imageViews.add(img_item_9_frame_6);
            imageViews.add(img_item_9_frame_7);
            imageViews.add(img_item_9_frame_8);
            imageViews.add(img_item_9_frame_9);

            prepareViews(imageViews, urls);

            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, urls.get(i), imageViews.get(i), 0);
            }
        }

    }
}
