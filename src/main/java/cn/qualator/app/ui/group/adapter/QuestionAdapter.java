/*
 * Renders LeaderQuestion items as cards inflated from item_questions. Each card shows the author,
 * creation time, answer and praise counts, the praise icon, a photo layout picked by photo count,
 * and the first answer with its time appended as a tag. The constructor derives three widths from
 * the screen width once, and showPhotos uses them to size frames. For each photo layout the steps
 * run in order: hide every container, show one, refill the holder's imageViews list, bind preview
 * clicks, then load images. Taps on card sections go to one OnChildClickListener, which must be
 * set before the first tap because the handlers call it without a null check.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.util.FormatUtils;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LeaderComment;
import cn.qualator.app.model.bean.LeaderQuestion;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundLinearLayout;
import com.view.text.config.Align;
import com.view.text.config.Type;
import com.view.text.config.TagConfig;
import com.view.text.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts with no data (super(null)) and builds its own ViewHolder in onCreateDefViewHolder instead
 * of passing a layout id to the base adapter.
 */
public class QuestionAdapter extends BaseQuickAdapter<LeaderQuestion, QuestionAdapter.ViewHolder> {

    /**
     * Single receiver for every section tap on every card; setChildClickListener only assigns it
     * while it is still null.
     */
    private OnChildClickListener childClickListener;

    private Context context;

    /**
     * Read on each bind, and only for questions with at least one answer, to decide whether the
     * delete text shows; changing it affects only rows bound afterwards.
     */
    private boolean canDelete;

    /**
     * Upper width bound for a lone photo: screen width minus 32 dp, for example 1080 px at density
     * 3 gives 1080 - 96 = 984 px.
     */
    private int maxImageWidth;

    /**
     * 两列图片的可用宽度
     */
    private int wideImageWidth;

    /**
     * 三列图片的可用宽度
     */
    private int gridImageWidth;

    /**
     * All widths are captured once here from the screen width, so every later bind sizes frames
     * from these values.
     */
    public QuestionAdapter(Context context) {
        super(null);
        this.context = context;

        this.maxImageWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context, 32.0F);
        // Example at 1080 px and density 3: 1080 - 111 = 969 px, so each half-width frame is 969 /
        // 2 = 484 px.
        this.wideImageWidth = AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 37.0F);
        // Same example: 1080 - 126 = 954 px, so each third-width frame is 954 / 3 = 318 px.
        this.gridImageWidth = AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 42.0F);
    }

    /**
     * 给每一个图加监听
     */
    private void bindPreviewClicks(List<ImageView> imageViews, final List<String> lists) {
        // Gives each frame a click that opens the full photo list at that frame's index, so the
        // viewer can move to neighbouring photos, including photos that have no frame of their
        // own.
        for (int j = 0; j < imageViews.size(); j++) {
            // The loop variable changes, so each anonymous listener needs its own final copy to
            // open at its own position.
            final int index = j;
            imageViews.get(j).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the adapter's context and the whole list to the previewer with the
                    // download button hidden.
                    ImagePreview
                            .getInstance()
                            .setContext(context)
                            .setIndex(index)
                            .setShowDownButton(false)
                            .setImageList(lists)
                            .start();
                }
            });
        }
    }

    /**
     * Picks one container by count: 1, 2, 3, 4, 5, 6 to 8, or 9 photos. A null list, an empty
     * list, or a count above 9 matches no branch and leaves every container hidden.
     */
    private void showPhotos(ViewHolder viewHolder, List<String> photos) {
        // The casts require these ids to be RoundLinearLayout views, and item_pic_6 a
        // RoundFrameLayout, in item_questions; any other type throws ClassCastException.
        LinearLayout item_pic_1 = (RoundLinearLayout) viewHolder.getView(R.id.item_pic_1);
        LinearLayout item_pic_2 = (RoundLinearLayout) viewHolder.getView(R.id.item_pic_2);
        LinearLayout item_pic_3 = (RoundLinearLayout) viewHolder.getView(R.id.item_pic_3);
        LinearLayout item_pic_4 = (RoundLinearLayout) viewHolder.getView(R.id.item_pic_4);
        LinearLayout item_pic_5 = (RoundLinearLayout) viewHolder.getView(R.id.item_pic_5);
        FrameLayout item_pic_6 = (RoundFrameLayout) viewHolder.getView(R.id.item_pic_6);
        LinearLayout item_pic_9 = (RoundLinearLayout) viewHolder.getView(R.id.item_pic_9);

        // Holders are recycled, so every container is hidden first, also for a question without
        // photos. Without this, a card could show the previous item's photo layout as well.
        item_pic_1.setVisibility(View.GONE);
        item_pic_2.setVisibility(View.GONE);
        item_pic_3.setVisibility(View.GONE);
        item_pic_4.setVisibility(View.GONE);
        item_pic_5.setVisibility(View.GONE);
        item_pic_6.setVisibility(View.GONE);
        item_pic_9.setVisibility(View.GONE);

        if (photos != null && photos.size() != 0) {
            if (photos.size() == 1) {
                item_pic_1.setVisibility(View.VISIBLE);
                // One photo loads through loadDrawableFitRatio with maxImageWidth and 172 dp
                // passed as its limits, not into a fixed square like the other layouts.
                ImageView frame_1 = viewHolder.getView(R.id.img_frame);

                // Clearing before refilling keeps only the current layout's frames, so list index
                // i lines up with photos index i in both bindPreviewClicks and the load loop.
                viewHolder.imageViews.clear();
                viewHolder.imageViews.add(frame_1);
                bindPreviewClicks(viewHolder.imageViews, photos);

                for (int i = 0; i < viewHolder.imageViews.size(); i++) {
                    GlideUtils.loadDrawableFitRatio(context, photos.get(i), viewHolder.imageViews.get(i), 0, maxImageWidth, AppUtils.dpToPx(context, 172f));
                }
            } else if (photos.size() == 2) {
                item_pic_2.setVisibility(View.VISIBLE);

                ImageView frame_1 = viewHolder.getView(R.id.img_item_2_frame_1);
                ImageView frame_2 = viewHolder.getView(R.id.img_item_2_frame_2);

                // The params object from frame_1 is reused and set on frame_2 too, so both frames
                // share one instance sized as squares of wideImageWidth / 2.
                ViewGroup.LayoutParams para = frame_1.getLayoutParams();
                para.width = wideImageWidth / 2;
                para.height = wideImageWidth / 2;
                frame_1.setLayoutParams(para);
                frame_2.setLayoutParams(para);

                viewHolder.imageViews.clear();
                viewHolder.imageViews.add(frame_1);
                viewHolder.imageViews.add(frame_2);

                bindPreviewClicks(viewHolder.imageViews, photos);
                for (int i = 0; i < viewHolder.imageViews.size(); i++) {
                    GlideUtils.loadImageDontAnimate(context, photos.get(i), viewHolder.imageViews.get(i), 0);
                }
            } else if (photos.size() == 3) {
                item_pic_3.setVisibility(View.VISIBLE);

                ImageView frame_1 = viewHolder.getView(R.id.img_item_3_frame_1);
                ImageView frame_2 = viewHolder.getView(R.id.img_item_3_frame_2);
                ImageView frame_3 = viewHolder.getView(R.id.img_item_3_frame_3);

                // Three squares of gridImageWidth / 3 each, for example 318 px with the 954 px
                // width above.
                ViewGroup.LayoutParams para = frame_1.getLayoutParams();
                para.width = gridImageWidth / 3;
                para.height = gridImageWidth / 3;
                frame_1.setLayoutParams(para);
                frame_2.setLayoutParams(para);
                frame_3.setLayoutParams(para);

                viewHolder.imageViews.clear();
                viewHolder.imageViews.add(frame_1);
                viewHolder.imageViews.add(frame_2);
                viewHolder.imageViews.add(frame_3);

                bindPreviewClicks(viewHolder.imageViews, photos);
                for (int i = 0; i < viewHolder.imageViews.size(); i++) {
                    GlideUtils.loadImageDontAnimate(context, photos.get(i), viewHolder.imageViews.get(i), 0);
                }
            } else if (photos.size() == 4) {
                item_pic_4.setVisibility(View.VISIBLE);

                ImageView frame_1 = viewHolder.getView(R.id.img_item_4_frame_1);
                ImageView frame_2 = viewHolder.getView(R.id.img_item_4_frame_2);
                ImageView frame_3 = viewHolder.getView(R.id.img_item_4_frame_3);
                ImageView frame_4 = viewHolder.getView(R.id.img_item_4_frame_4);

                // Four landscape frames: width wideImageWidth / 2 and height width / 1.52
                // truncated, for example 484 / 1.52 = 318.4, giving 318.
                ViewGroup.LayoutParams para = frame_1.getLayoutParams();
                para.width = wideImageWidth / 2;
                para.height = (int) (para.width / 1.52);
                frame_1.setLayoutParams(para);
                frame_2.setLayoutParams(para);
                frame_3.setLayoutParams(para);
                frame_4.setLayoutParams(para);

                viewHolder.imageViews.clear();
                viewHolder.imageViews.add(frame_1);
                viewHolder.imageViews.add(frame_2);
                viewHolder.imageViews.add(frame_3);
                viewHolder.imageViews.add(frame_4);

                bindPreviewClicks(viewHolder.imageViews, photos);
                for (int i = 0; i < viewHolder.imageViews.size(); i++) {
                    GlideUtils.loadImageDontAnimate(context, photos.get(i), viewHolder.imageViews.get(i), 0);
                }
            } else if (photos.size() == 5) {
                item_pic_5.setVisibility(View.VISIBLE);

                ImageView frame_1 = viewHolder.getView(R.id.img_item_5_frame_1);
                ImageView frame_2 = viewHolder.getView(R.id.img_item_5_frame_2);
                ImageView frame_3 = viewHolder.getView(R.id.img_item_5_frame_3);
                ImageView frame_4 = viewHolder.getView(R.id.img_item_5_frame_4);
                ImageView frame_5 = viewHolder.getView(R.id.img_item_5_frame_5);

                // Two params objects: frames 1 to 3 take frame_1's params as thirds squares, and
                // frames 4 and 5 take frame_4's params as half-width landscape frames.
                ViewGroup.LayoutParams para_1 = frame_1.getLayoutParams();
                ViewGroup.LayoutParams para_2 = frame_4.getLayoutParams();

                para_1.width = gridImageWidth / 3;
                para_1.height = gridImageWidth / 3;

                para_2.width = wideImageWidth / 2;
                para_2.height = (int) (para_2.width / 1.52);

                frame_1.setLayoutParams(para_1);
                frame_2.setLayoutParams(para_1);
                frame_3.setLayoutParams(para_1);
                frame_4.setLayoutParams(para_2);
                frame_5.setLayoutParams(para_2);

                viewHolder.imageViews.clear();
                viewHolder.imageViews.add(frame_1);
                viewHolder.imageViews.add(frame_2);
                viewHolder.imageViews.add(frame_3);
                viewHolder.imageViews.add(frame_4);
                viewHolder.imageViews.add(frame_5);
                bindPreviewClicks(viewHolder.imageViews, photos);

                for (int i = 0; i < viewHolder.imageViews.size(); i++) {
                    GlideUtils.loadImageDontAnimate(context, photos.get(i), viewHolder.imageViews.get(i), 0);
                }
            } else if (photos.size() >= 6 && photos.size() < 9) {
                item_pic_6.setVisibility(View.VISIBLE);

                ImageView frame_1 = viewHolder.getView(R.id.img_item_6_frame_1);
                ImageView frame_2 = viewHolder.getView(R.id.img_item_6_frame_2);
                ImageView frame_3 = viewHolder.getView(R.id.img_item_6_frame_3);
                ImageView frame_4 = viewHolder.getView(R.id.img_item_6_frame_4);
                ImageView frame_5 = viewHolder.getView(R.id.img_item_6_frame_5);
                ImageView frame_6 = viewHolder.getView(R.id.img_item_6_frame_6);

                TextView txt_count = viewHolder.getView(R.id.txt_count);
                // Above six, the total count is shown, for example "8" for eight photos. Otherwise
                // it is set to GONE so a recycled holder does not keep an earlier count.
                if (photos.size() > 6) {
                    txt_count.setText("" + photos.size());
                    txt_count.setVisibility(View.VISIBLE);
                } else {
                    txt_count.setVisibility(View.GONE);
                }

                ViewGroup.LayoutParams para = frame_1.getLayoutParams();
                para.width = gridImageWidth / 3;
                para.height = gridImageWidth / 3;
                frame_1.setLayoutParams(para);
                frame_2.setLayoutParams(para);
                frame_3.setLayoutParams(para);
                frame_4.setLayoutParams(para);
                frame_5.setLayoutParams(para);
                frame_6.setLayoutParams(para);

                viewHolder.imageViews.clear();
                viewHolder.imageViews.add(frame_1);
                viewHolder.imageViews.add(frame_2);
                viewHolder.imageViews.add(frame_3);
                viewHolder.imageViews.add(frame_4);
                viewHolder.imageViews.add(frame_5);
                viewHolder.imageViews.add(frame_6);

                bindPreviewClicks(viewHolder.imageViews, photos);
                for (int i = 0; i < viewHolder.imageViews.size(); i++) {
                    GlideUtils.loadImageDontAnimate(context, photos.get(i), viewHolder.imageViews.get(i), 0);
                }
            } else if (photos.size() == 9) {
                item_pic_9.setVisibility(View.VISIBLE);
                ImageView frame_1 = viewHolder.getView(R.id.img_item_9_frame_1);
                ImageView frame_2 = viewHolder.getView(R.id.img_item_9_frame_2);
                ImageView frame_3 = viewHolder.getView(R.id.img_item_9_frame_3);
                ImageView frame_4 = viewHolder.getView(R.id.img_item_9_frame_4);
                ImageView frame_5 = viewHolder.getView(R.id.img_item_9_frame_5);
                ImageView frame_6 = viewHolder.getView(R.id.img_item_9_frame_6);
                ImageView frame_7 = viewHolder.getView(R.id.img_item_9_frame_7);
                ImageView frame_8 = viewHolder.getView(R.id.img_item_9_frame_8);
                ImageView frame_9 = viewHolder.getView(R.id.img_item_9_frame_9);

                ViewGroup.LayoutParams para = frame_1.getLayoutParams();
                para.width = gridImageWidth / 3;
                para.height = gridImageWidth / 3;
                frame_1.setLayoutParams(para);
                frame_2.setLayoutParams(para);
                frame_3.setLayoutParams(para);
                frame_4.setLayoutParams(para);
                frame_5.setLayoutParams(para);
                frame_6.setLayoutParams(para);
                frame_7.setLayoutParams(para);
                frame_8.setLayoutParams(para);
                frame_9.setLayoutParams(para);

                viewHolder.imageViews.clear();
                viewHolder.imageViews.add(frame_1);
                viewHolder.imageViews.add(frame_2);
                viewHolder.imageViews.add(frame_3);
                viewHolder.imageViews.add(frame_4);
                viewHolder.imageViews.add(frame_5);
                viewHolder.imageViews.add(frame_6);
                viewHolder.imageViews.add(frame_7);
                viewHolder.imageViews.add(frame_8);
                viewHolder.imageViews.add(frame_9);

                bindPreviewClicks(viewHolder.imageViews, photos);
                for (int i = 0; i < viewHolder.imageViews.size(); i++) {
                    GlideUtils.loadImageDontAnimate(context, photos.get(i), viewHolder.imageViews.get(i), 0);
                }
            }
        }
    }

    /**
     * Appends the time as a small grey tag on a transparent background, placed at the text's
     * current length so it follows the content. It must therefore run after setText. When the time
     * is empty, the tag is still added but no text is set on it.
     */
    private void showCommentTime(final TagTextView commentContentText, String time) {
        final TagConfig mAt = new TagConfig(Type.TEXT);
        mAt.setAlign(Align.BOTTOM);
        mAt.setTextSize(AppUtils.spToPxSystem(10.0F));
        mAt.setTextColor(ContextCompat.getColor(context, R.color.color_989898));
        mAt.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        mAt.setPosition(commentContentText.getText().length());

        if (!TextUtils.isEmpty(time)) {
            // The "T" separator is replaced with a space before FormatUtils parses and reformats
            // the value, the same way the question's own time is handled.
            mAt.setText(FormatUtils.formatDate(FormatUtils.parseDate(time.replace("T", " "), 6), 14));
        }

        commentContentText.addTag(mAt);
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final LeaderQuestion item) {
        // Counts are turned into strings with String.valueOf because numeric setText arguments
        // would be read as resource ids.
        viewHolder.setText(R.id.txt_question, item.getContent());
        viewHolder.setText(R.id.txt_message, String.valueOf(item.getAnswer_num()));
        viewHolder.setText(R.id.txt_praise, String.valueOf(item.getPraise_num()));
        ((ImageView) viewHolder.getView(R.id.img_praise)).setImageResource(item.isPraised() ? R.drawable.icon_attention : R.drawable.icon_attention_cancel);

        UserInfo userInfo = item.getUser_info();
        if (userInfo != null) {
            MerchantInfo merchantInfo = userInfo.getMerchant_info();
            // The merchant name wins when merchant_info exists with an id above 0; otherwise the
            // nickname is used. When userInfo is null, the name and avatar views are left
            // unchanged.
            viewHolder.setText(R.id.txt_name, merchantInfo != null && merchantInfo.getId() > 0 ? merchantInfo.getMerchant_name() : userInfo.getNickname());
            String avatar = userInfo.getAvatar();
            GlideUtils.loadImageSimple(context, avatar, (ImageView) viewHolder.getView(R.id.img_head), R.drawable.icon_default_avatar);
        }

        // The time text is only set when created_at is not empty.
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            String createdDate = item.getCreated_at().replace("T", " ");
            viewHolder.setText(R.id.txt_time, FormatUtils.formatDate(FormatUtils.parseDate(createdDate, 6), 14));
        }

        // 显示图片
        showPhotos(viewHolder, item.getPhotos());

        // 邀请回答
        TextView answerText = viewHolder.getView(R.id.txt_answer);
        // 评论
        LinearLayout commentLayout_1 = viewHolder.getView(R.id.ll_comment_1);
        TagTextView commentContentText_1 = viewHolder.getView(R.id.txt_comment_content_1);

        // Only answers.get(0) is shown. Any answer hides the invite prompt and shows the comment
        // row, with delete visibility following canDelete. No answers hides both the comment row
        // and delete.
        List<LeaderComment> answers = item.getAnswers();
        if (answers != null && answers.size() > 0) {
            answerText.setVisibility(View.GONE);
            commentLayout_1.setVisibility(View.VISIBLE);
            if (canDelete) {
                viewHolder.deleteText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteText.setVisibility(View.GONE);
            }

            LeaderComment comment = answers.get(0);
            UserInfo userInfo1 = comment.getUser_info();
            if (userInfo1 != null) {
                MerchantInfo merchantInfo = userInfo1.getMerchant_info();

                // The name is followed by a full-width colon in both branches.
                viewHolder.setText(R.id.txt_comment_name_1, merchantInfo != null && merchantInfo.getId() > 0 ? merchantInfo.getMerchant_name() + "：" : userInfo1.getNickname() + "：");
                // Content is set before showCommentTime because the tag position is read from this
                // text's length.
                commentContentText_1.setText(comment.getContent());
                showCommentTime(commentContentText_1, comment.getCreated_at());
            }
        } else {
            answerText.setVisibility(View.VISIBLE);
            commentLayout_1.setVisibility(View.GONE);
            viewHolder.deleteText.setVisibility(View.GONE);
        }

        // Each bind replaces the previous listeners. v.getId() tells the receiver which section
        // was tapped, and getLayoutPosition is read at tap time, so it reflects the row's current
        // place.
        viewHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickListener.onChildClick(v.getId(), viewHolder.getLayoutPosition());
            }
        });

        // This is the same view as commentLayout_1, which is hidden when there are no answers, so
        // these taps only arrive for answered questions.
        viewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickListener.onChildClick(v.getId(), viewHolder.getLayoutPosition());
            }
        });

        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickListener.onChildClick(v.getId(), viewHolder.getLayoutPosition());
            }
        });

        viewHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickListener.onChildClick(v.getId(), viewHolder.getLayoutPosition());
            }
        });

        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickListener.onChildClick(v.getId(), viewHolder.getLayoutPosition());
            }
        });

        // The same txt_answer view as the local answerText, which is visible only when there are
        // no answers.
        viewHolder.answerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickListener.onChildClick(v.getId(), viewHolder.getLayoutPosition());
            }
        });

        viewHolder.userTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickListener.onChildClick(v.getId(), viewHolder.getLayoutPosition());
            }
        });
    }

    /**
     * Sends no change notification, so rows already on screen keep their delete visibility until
     * they are bound again.
     */
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * Inflates with the parent so layout params resolve, without attaching the view, and returns
     * this adapter's holder so section views are looked up once.
     */
    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_questions, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null argument leaves the field null, so a later call can still set it; once a listener is
     * set, later calls are ignored.
     */
    public void setChildClickListener(OnChildClickListener innerClickListener) {
        if (childClickListener == null) {
            this.childClickListener = innerClickListener;
        }
    }

    /**
     * An inner class that caches the tappable section views found once per inflated card.
     */
    public class ViewHolder extends BaseViewHolder {
        // message
        private RelativeLayout messageLayout;
        // 评论
        private LinearLayout commentLayout;
        // shareLayout
        private RelativeLayout shareLayout;
        // 点赞
        private RelativeLayout praiseLayout;
        // 删除
        private TextView deleteText;
        // 回答
        private TextView answerText;
        // 用户头像名字
        private RelativeLayout userTitleLayout;
        /**
         * Frames of the photo layout shown now, in photo order; showPhotos clears and refills it
         * on every bind.
         */
        private List<ImageView> imageViews;

        public ViewHolder(View view) {
            super(view);

            answerText = view.findViewById(R.id.txt_answer);
            messageLayout = view.findViewById(R.id.rl_message);
            commentLayout = view.findViewById(R.id.ll_comment_1);
            shareLayout = view.findViewById(R.id.rl_share);
            praiseLayout = view.findViewById(R.id.rl_praise);
            deleteText = view.findViewById(R.id.txt_delete);
            userTitleLayout = view.findViewById(R.id.rl_user_title);
            imageViews = new ArrayList<>();
        }
    }

    /**
     * resId is the tapped view's id and position is the holder's layout position at tap time.
     */
    public interface OnChildClickListener {
        void onChildClick(int resId, int position);
    }
}
