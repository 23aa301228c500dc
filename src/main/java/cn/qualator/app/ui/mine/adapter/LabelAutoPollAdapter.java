/*
 * Lays out groups of identity tags as pages of a horizontally scrolling, endlessly looping list.
 * Each page stacks rows of up to three tag chips, and the first chip of each odd row is shifted
 * further right. The adapter reports Integer.MAX_VALUE items and maps each position back onto the
 * group list with a modulo, so the auto-scrolling list never reaches an end. Touching a chip
 * pauses the auto-scroll and releasing resumes it. Tapping a chip toggles the tag's selected flag
 * and its entry in selectedTags, up to a limit of two, then rebinds every page; setData replaces
 * the groups and clears the selection.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.IdentityTag;
import cn.qualator.app.widget.AutoPollRecyclerView;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * desc   : 标签自动滚动
 * </pre>
 */
public class LabelAutoPollAdapter extends RecyclerView.Adapter<LabelAutoPollAdapter.LabelViewHolder> {

    /**
     * Each inner list is one page of tags. setData fills this outer list with the caller's inner
     * lists, so the inner lists and the tag objects are shared with the caller.
     */
    private List<List<IdentityTag>> tagGroups = new ArrayList<>();
    private Context context;
    /**
     * Maximum number of chips per row; it also fixes where each row's slice of a group starts,
     * e.g. row 1 covers indexes 3 to 5.
     */
    private int itemsPerRow = 3;

    /**
     * Paused and resumed by each chip's touch listener; the listener checks it for null first.
     */
    public AutoPollRecyclerView recyclerView;

    /**
     * Selected tags keyed by getUserTagId. Its size enforces the two-tag limit, and a second tag
     * with the same id replaces the existing entry instead of adding one.
     */
    public Map<String,IdentityTag> selectedTags = new HashMap<>();

    public LabelAutoPollAdapter(Context context, AutoPollRecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Holds only the container that onBindViewHolder empties and refills with row layouts on every
     * bind.
     */
    class LabelViewHolder extends RecyclerView.ViewHolder {

        LinearLayout contentLayout;

        public LabelViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
        }

    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //和正常的创建viewholder一样
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_view, null);
        return new LabelViewHolder(view);
    }

    /**
     * Builds the page from scratch on each bind: it picks the group for this position, clears the
     * old rows, then inflates one row layout per three tags and one chip per tag.
     */
    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {

        // With no groups, getItemCount already returns 0; this guard also keeps the modulo below
        // from dividing by zero.
        if(null == tagGroups || tagGroups.size() <= 0)
            return;

        // Wraps the huge adapter position onto a real group, e.g. with 3 groups, position 7 binds
        // group 1.
        int mposition = position % tagGroups.size();

        List<IdentityTag> tagGroup = tagGroups.get(mposition);

        // Clearing happens before the empty-group check, so a recycled holder never keeps chips
        // from its previous page.
        holder.contentLayout.removeAllViews();

        if(null == tagGroup || tagGroup.size() <= 0)
            return;

        // e.g. 7 tags give ceil(7 / 3.0) = 3 rows.
        int rows = (int) Math.ceil(tagGroup.size() / (double) itemsPerRow);

        for (int i = 0; i < rows; i++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            for (int j = 0; j < tagGroup.size(); j++) {

                // Keeps only the indexes in this row's slice [i*3, (i+1)*3); with 7 tags, row 2
                // takes only index 6.
                if(j < (i * itemsPerRow) || j >= ((i + 1) * itemsPerRow))
                    continue;

                View itemView = LayoutInflater.from(context).inflate(R.layout.item_label_word, null);
                RoundRelativeLayout contentView = itemView.findViewById(R.id.rl_content);
                RoundTextView txtName = itemView.findViewById(R.id.txt_name);
                ImageView imgCheck = itemView.findViewById(R.id.img_check);

                IdentityTag identityTag = tagGroup.get(j);

                txtName.setText(identityTag.getTagName());

                // A selected chip gets the color_ff_30 background, normal weight and a visible
                // check mark. An unselected chip gets color_00_30, bold text and no check. The
                // click handler applies the same two styles.
                if(identityTag.isSelected()){
                    contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ff_30));
                    txtName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_00_30));
                    txtName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    imgCheck.setVisibility(View.GONE);
                }

                // Each chip is 152 by 42 dp with a 20 dp bottom margin. Its left margin is 20 dp,
                // except the first chip of an odd row, which gets 40 dp.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dp2px(context, 152f), AppUtils.dp2px(context, 42f));

                // 奇数行的第一个标签左边距加大，形成错位效果
                if(i % 2 != 0) {
                    // Both sides of the position check set the same margins, so only row parity
                    // and column decide the spacing.
                    if (position == 0) {
                        if (j == itemsPerRow * i) {
                            params.setMargins(AppUtils.dp2px(context, 40f), 0, 0, AppUtils.dp2px(context, 20f));
                        }
                        else {
                            params.setMargins(AppUtils.dp2px(context, 20f), 0, 0, AppUtils.dp2px(context, 20f));
                        }
                    }
                    else {
                        if (j == itemsPerRow * i) {
                            params.setMargins(AppUtils.dp2px(context, 40f), 0, 0, AppUtils.dp2px(context, 20f));
                        }
                        else {
                            params.setMargins(AppUtils.dp2px(context, 20f), 0, 0, AppUtils.dp2px(context, 20f));
                        }
                    }
                }
                else {
                    if (j == itemsPerRow * i) {
                        params.setMargins(AppUtils.dp2px(context, 20f), 0, 0, AppUtils.dp2px(context, 20f));
                    }
                    else {
                        params.setMargins(AppUtils.dp2px(context, 20f), 0, 0, AppUtils.dp2px(context, 20f));
                    }
                }

                itemView.setLayoutParams(params);
                // Stops the auto-scroll while a finger is down on a chip and restarts it on up,
                // cancel or outside, so the list holds still under the finger.
                itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                if(null != recyclerView)
                                    recyclerView.stop();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_OUTSIDE:
                                if(null != recyclerView)
                                    recyclerView.start();
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the click listener below
                        // still fires.
                        return false;
                    }
                });

                // A copy of the loop index that the lambda can capture, because j itself changes
                // on every pass.
                int mj = j;
                itemView.setOnClickListener(v -> {

                    if(identityTag.isSelected()){

                        identityTag.setSelected(false);

                        selectedTags.remove(identityTag.getUserTagId());

                        contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_00_30));
                        txtName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        imgCheck.setVisibility(View.GONE);
                    }
                    else {

                        // A third selection is refused with a toast and nothing changes;
                        // deselecting is never blocked.
                        if(selectedTags.size() == 2) {
                            AppUtils.showToast("最多可选择2份身份标签");
                            return;
                        }

                        identityTag.setSelected(true);

                        selectedTags.put(identityTag.getUserTagId(),identityTag);

                        contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ff_30));
                        txtName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        imgCheck.setVisibility(View.VISIBLE);
                    }

                    // Writes the same object back into its slot; the selected flag was already
                    // changed on that instance.
                    tagGroup.set(mj,identityTag);

                    // Rebinds every page because the looping list shows the same group at many
                    // positions, and each copy must redraw with the new selection.
                    notifyDataSetChanged();

                });

                rowLayout.addView(itemView);
            }

            holder.contentLayout.addView(rowLayout);
        }
    }

    /**
     * Integer.MAX_VALUE positions let the list scroll on practically without end; onBindViewHolder
     * folds each position back with a modulo.
     */
    @Override
    public int getItemCount() {
        //重点   主要是这个 设置成 一个大的数字 也就是一直滚动
        return tagGroups.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Replaces every group and empties selectedTags. Null or empty input leaves the adapter with
     * zero items.
     */
    public void setData(List<List<IdentityTag>> datas) {
        selectedTags.clear();
        tagGroups.clear();
        if (null != datas && datas.size() > 0) {
            tagGroups.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
