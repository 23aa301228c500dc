/*
 * Binds each TopicList to a creator-center topic row: a "#"-prefixed name beside an optional
 * activity label, the description, up to three square thumbnails taken from the first three
 * entries of its dynamic list, and a bottom spacer. The name cap and thumbnail size are computed
 * once in the constructor from the screen width and reused for every row. Taps on the publish area
 * and on each thumbnail container are registered as child clicks, so the hosting screen handles
 * them through the base adapter's child-click listener.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MediasInfo;
import cn.qualator.app.model.bean.TopicDynamic;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description 创作者中心-发布话题
 */
public class CreationTopicAdapter extends BaseQuickAdapter<TopicList, BaseViewHolder> {

    private Context context;

    /**
     * Widest the topic name may grow before the label's width is taken off: the screen width minus
     * 200dp, fixed at construction.
     */
    private final int nameMaxWidth;

    /** 图片尺寸 */
    private final int imageSize;

    /** 是否显示底部空view */
    private boolean showBottom;

    /**
     * Passes a null list, so the adapter starts empty. The thumbnail side is one third of the
     * screen width left after 66dp; on a 1080px screen at 3x density that is (1080 - 198) / 3 =
     * 294px.
     */
    public CreationTopicAdapter(Context context) {
        super(R.layout.item_creation_topic, null);
        this.context = context;
        showBottom = false;
        imageSize = (AppUtils.getScreenWidth(context) - AppUtils.dp2px(this.context, 66)) / 3;
        nameMaxWidth = AppUtils.getScreenWidth(context) - AppUtils.dp2px(context, 200);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicList item) {
        helper.setText(R.id.txt_desc, item.getDesc());

        TextView txtName = helper.getView(R.id.txt_name);
        TextView txtLabel = helper.getView(R.id.txt_label);
        txtName.setText("#" + item.getName());
        // The label is cleared as well as hidden when absent, so a recycled row neither shows nor
        // measures the previous row's label.
        if (!TextUtils.isEmpty(item.getActivityLabel())) {
            txtLabel.setText(item.getActivityLabel());
            txtLabel.setVisibility(View.VISIBLE);
        } else {
            txtLabel.setText("");
            txtLabel.setVisibility(View.GONE);
        }
        // A hidden label measures 0, so the name keeps the full cap; otherwise a 300px cap with a
        // 90px label leaves the name 210px.
        float width = txtLabel.getPaint().measureText(txtLabel.getText().toString());
        txtName.setMaxWidth((int) (nameMaxWidth - width));

        List<TopicDynamic> dynamicList = item.getDynamicList();
        LinearLayout llImg = helper.getView(R.id.ll_img);
        RelativeLayout rlImg1 = helper.getView(R.id.rl_img_1);
        RelativeLayout rlImg2 = helper.getView(R.id.rl_img_2);
        RelativeLayout rlImg3 = helper.getView(R.id.rl_img_3);
        ImageView img1 = helper.getView(R.id.img_1);
        ImageView img2 = helper.getView(R.id.img_2);
        ImageView img3 = helper.getView(R.id.img_3);
        ImageView imgSwitch1 = helper.getView(R.id.img_switch_1);
        ImageView imgSwitch2 = helper.getView(R.id.img_switch_2);
        ImageView imgSwitch3 = helper.getView(R.id.img_switch_3);

        //图片尺寸
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img1.getLayoutParams();
        lp.width = lp.height = imageSize;
        img1.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) img2.getLayoutParams();
        lp.width = lp.height = imageSize;
        img2.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) img3.getLayoutParams();
        lp.width = lp.height = imageSize;
        img3.setLayoutParams(lp);

        // All three containers are hidden first and re-shown only for indices 0 to 2 that hold
        // non-null media, so a recycled row shows no leftover thumbnails; entries past index 2 are
        // looped over but show nothing.
        rlImg1.setVisibility(View.GONE);
        rlImg2.setVisibility(View.GONE);
        rlImg3.setVisibility(View.GONE);
        // A null or empty list hides the whole strip, while a list whose entries all lack media
        // keeps the strip visible with every container hidden.
        if (dynamicList != null && dynamicList.size() > 0) {
            llImg.setVisibility(View.VISIBLE);
            for (int i = 0; i < dynamicList.size(); i++) {
                TopicDynamic topicDynamic = dynamicList.get(i);
                if (topicDynamic == null) continue;
                MediasInfo media = topicDynamic.getMedia();
                if (media == null) continue;
                if (i == 0) {
                    //第一张图
                    rlImg1.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, media.mediaUrl, img1, 0);
                    // A mediaType of 2 shows the overlay icon on the thumbnail; any other value
                    // hides it.
                    if (media.mediaType == 2) {
                        imgSwitch1.setVisibility(View.VISIBLE);
                    } else {
                        imgSwitch1.setVisibility(View.GONE);
                    }
                }
                if (i == 1) {
                    //第二张图
                    rlImg2.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, media.mediaUrl, img2, 0);
                    if (media.mediaType == 2) {
                        imgSwitch2.setVisibility(View.VISIBLE);
                    } else {
                        imgSwitch2.setVisibility(View.GONE);
                    }
                }
                if (i == 2) {
                    //第三张图
                    rlImg3.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, media.mediaUrl, img3, 0);
                    if (media.mediaType == 2) {
                        imgSwitch3.setVisibility(View.VISIBLE);
                    } else {
                        imgSwitch3.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            llImg.setVisibility(View.GONE);
        }

        //底部空view
        helper.getView(R.id.view_bottom).setVisibility(helper.getLayoutPosition() ==
                getItemCount() - 1 && showBottom ? View.VISIBLE : View.GONE);

        helper.addOnClickListener(R.id.rl_publish);
        helper.addOnClickListener(R.id.rl_img_1);
        helper.addOnClickListener(R.id.rl_img_2);
        helper.addOnClickListener(R.id.rl_img_3);
    }

    /**
     * Only stores the flag; rows already bound keep their spacer until they are bound again.
     */
    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

}
