/*
 * Lets the user pick up to two identity tags from a server list and switch whether tags are shown,
 * then save both. initView reads the UserProfile extra for the current tags and visibility flag,
 * and initData asks the presenter for all tags. onIdentityTagsResult marks the tags that match the
 * profile, and showTags draws them into flow_label. addTag and removeTag keep the chips in
 * flow_add, selectedTagIds and selectedCount in step. Saving sends the chosen ids with the
 * confirmed visibility flag; the visibility icon changes only after the server accepts a toggle.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.IdentityTag;
import cn.qualator.app.model.bean.UserProfile;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.SettingIdentityPresenter;
import cn.qualator.app.ui.mvp.view.SettingIdentityView;
import cn.qualator.app.widget.FlowLayout;

import com.csdn.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingIdentityActivity  extends BaseActivity<SettingIdentityPresenter>
        implements SettingIdentityView {

    @BindView(R.id.txt_title)
    TextView txtTitle;//标题
    @BindView(R.id.txt_right_title)
    TextView txt_right_title;//标题右侧选项
    @BindView(R.id.txt_num)
    TextView txt_num;//标签数量
    @BindView(R.id.flow_add)
    FlowLayout flow_add;//添加标签
    @BindView(R.id.flow_label)
    FlowLayout flow_label;//标签
    @BindView(R.id.img_select)
    ImageView img_select;//是否显示

    /**
     * This plus view stays in flow_add while fewer than two tags are chosen. addTag removes it at
     * two; removeTag appends it again as the last child.
     */
    private View addTagView;//添加让标签的加号
    /**
     * The tags already in the profile. They are used only to preselect matches in
     * onIdentityTagsResult, and stay null when no profile extra was passed.
     */
    private List<IdentityTag> selectedTags;//我选择过的标签
    /**
     * Always changed together with selectedTagIds in addTag and removeTag; it drives the "n/2"
     * label and the two-tag limit. selectedTagIds below maps each id to itself, so it acts as a
     * set and a repeated id is stored once.
     */
    private int selectedCount = 0;//选中的标签数
    /*选择的身份标签id*/
    private Map<String,String> selectedTagIds = new HashMap<>();
    /**
     * The confirmed visibility flag. It is set from the profile or by a successful
     * onTagShowResult, never by the click alone.
     */
    private boolean tagShowed;
    /**
     * The visibility value most recently sent to the server by setTagShowed.
     */
    private boolean requestedTagShowed;


    /**
     * The profile is read back with getSerializableExtra in initView, so it must travel as a
     * Serializable under this key.
     */
    public static Intent createIntent(Context context, UserProfile userProfile) {
        Intent intent = new Intent(context, SettingIdentityActivity.class);
        intent.putExtra("userProfile", userProfile);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_identity;
    }

    @Override
    protected SettingIdentityPresenter createPresenter() {
        return new  SettingIdentityPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadIdentityTags();
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("编辑身份");
        txt_right_title.setText("保存");
        txt_right_title.setTextColor(ContextCompat.getColor(this, R.color.color_6C90C7));
        txt_right_title.setVisibility(View.VISIBLE);
        // The view is inflated without attaching it and then added by hand, so the same instance
        // can later be removed and added again.
        addTagView = LayoutInflater.from(this).inflate(R.layout.flow_identity_word_add, flow_add, false);
        flow_add.addView(addTagView);

        UserProfile userProfile = (UserProfile) getIntent().getSerializableExtra("userProfile");
        // Without the extra, nothing is preselected and tagShowed stays false while the icon keeps
        // its layout default.
        if (userProfile != null) {
            selectedTags = userProfile.getTags();
            tagShowed = userProfile.isTagShowed();
            img_select.setImageResource(tagShowed ? R.drawable.icon_selected : R.drawable.icon_unselected);
        }
    }

    @OnClick({R.id.img_back, R.id.img_select, R.id.txt_right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right_title:
                // The ids follow HashMap iteration order, not the order the user picked them.
                List<String> ids = new ArrayList<>();
                for (Map.Entry entry : selectedTagIds.entrySet()) {
                    ids.add((String) entry.getKey());
                }
                // This sends tagShowed, the value the server last confirmed, not a toggle that is
                // still pending.
                presenter.saveIdentityTags(ids, tagShowed);
                break;
            case R.id.img_select:
                if (AppUtils.canClick()) {
                    // Remembers the value being sent, so the reply can apply exactly this value;
                    // tagShowed stays as it is until then.
                    requestedTagShowed = !tagShowed;
                    presenter.setTagShowed(requestedTagShowed);
                }
                break;
        }
    }

    @Override
    public void onSaveResult(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.show("保存成功");
            finish();
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    /**
     * If the call fails or returns an empty list, flow_label is left as it was and no message is
     * shown. Example: server tags A, B and C with profile tag B give only B marked selected before
     * showTags.
     */
    @Override
    public void onIdentityTagsResult(BaseResponse<List<IdentityTag>> response) {
        if (response.isSuccess()) {
            List<IdentityTag> identityTags = response.getData();
            if (identityTags != null && identityTags.size() > 0) {
                for (int i = 0; i < identityTags.size(); i++) {
                    IdentityTag identityTag = identityTags.get(i);
                    if (selectedTags != null && selectedTags.size() > 0) {
                        for (IdentityTag tag : selectedTags) {
                            if (identityTag.getUserTagId().equals(tag.getUserTagId())) {
                                identityTag.setSelected(true);
                                identityTags.set(i, identityTag);
                            }
                        }
                    }
                }
                showTags(identityTags);
            }
        }
    }

    /**
     * Rebuilds flow_label from scratch. A selected tag whose id is not yet in selectedTagIds gets
     * a chip through addTag, so running this again does not duplicate chips.
     */
    private void showTags(List<IdentityTag> tags) {
        if (tags != null && tags.size() > 0) {
            flow_label.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                final IdentityTag tag = tags.get(i);
                final RoundTextView tagView = (RoundTextView) LayoutInflater.from(this)
                        .inflate(R.layout.flow_identity_word, flow_label, false);
                if (tag != null) {
                    tagView.setText(tag.getTagName());
                    if (tag.isSelected()) {
                        tagView.setStrokeColor(ContextCompat.getColor(this, R.color.color_8BA3C7));//圆角边框颜色
                        tagView.setTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7));//文字颜色
                        tagView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E5EFFF));

                        if (!selectedTagIds.containsKey(tag.getUserTagId())) {
                            addTag(tag, tagView);
                        }
                    } else {
                        tagView.setStrokeColor(ContextCompat.getColor(this, R.color.white));//圆角边框颜色
                        tagView.setTextColor(ContextCompat.getColor(this, R.color.color_44));//文字颜色
                        tagView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    }
                }
                flow_label.addView(tagView);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking a tag that is already selected does nothing; it can only be
                        // removed with its chip's cancel icon.
                        if (!tag.isSelected()) {
                            // With two tags chosen, a third click shows the limit message and
                            // changes nothing.
                            if (selectedCount == 2) {
                                AppUtils.show("最多选择2个标签");
                                return;
                            }
                            addTag(tag, tagView);
                        }
                    }
                });
            }
        }
    }

    /**
     * Styles the tag as selected, marks the model, and inserts a chip at index 0, so chips stay
     * ahead of the plus view. Example: the first pick shows "1/2"; the second shows "2/2" and
     * removes the plus view.
     */
    private void addTag(IdentityTag tag, RoundTextView tagView) {
        tagView.setStrokeColor(ContextCompat.getColor(SettingIdentityActivity.this, R.color.color_8BA3C7));//圆角边框颜色
        tagView.setTextColor(ContextCompat.getColor(SettingIdentityActivity.this, R.color.color_8BA3C7));//文字颜色
        tagView.setBackgroundColor(ContextCompat.getColor(SettingIdentityActivity.this, R.color.color_E5EFFF));
        tag.setSelected(true);

        // The chip reuses the plus view's layout, filled with the tag name and a cancel icon that
        // calls removeTag.
        final View tagChild = LayoutInflater.from(this).inflate(R.layout.flow_identity_word_add, flow_add, false);
        TextView txt_identity = tagChild.findViewById(R.id.txt_identity);//名字
        ImageView img_cancel = tagChild.findViewById(R.id.img_cancel);//删除
        txt_identity.setText(tag.getTagName());
        txt_identity.setTextColor(ContextCompat.getColor(this, R.color.color_11));
        img_cancel.setImageResource(R.drawable.icon_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeTag(tagChild, tag, tagView, view);
            }
        });
        flow_add.addView(tagChild, 0);
        selectedTagIds.put(tag.getUserTagId(), tag.getUserTagId());
        selectedCount++;
        txt_num.setText(selectedCount + "/2");
        if (selectedCount == 2) flow_add.removeView(addTagView);
    }

    /**
     * Reverses addTag and then makes sure the plus view is the last child. Example: with chips [X,
     * Y] and no plus view, removing Y leaves [X]; the last child is not addTagView, so it is
     * appended, giving [X, plus] and "1/2".
     */
    private void removeTag(View tagChild, IdentityTag tag, RoundTextView tagView, View v) {
        flow_add.removeView(tagChild);
        selectedTagIds.remove(tag.getUserTagId());
        selectedCount--;
        txt_num.setText(selectedCount + "/2");
        if (flow_add.getChildCount() > 0) {
            if (flow_add.getChildAt(flow_add.getChildCount() - 1) != addTagView) {
                flow_add.addView(addTagView, flow_add.getChildCount());
            }
        } else {
            flow_add.addView(addTagView, flow_add.getChildCount());
        }

        tagView.setStrokeColor(ContextCompat.getColor(this, R.color.white));//圆角边框颜色
        tagView.setTextColor(ContextCompat.getColor(this, R.color.color_44));//文字颜色
        tagView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Resetting the flag lets a later click in flow_label select this tag again.
        tag.setSelected(false);
    }

    /**
     * On failure, tagShowed and the icon stay as they were and the server message is shown.
     */
    @Override
    public void onTagShowResult(BaseResponse response) {
        if (response.isSuccess()) {
            // Applies the value that was requested instead of flipping the local state.
            if (!requestedTagShowed) {
                tagShowed = false;
                img_select.setImageResource(R.drawable.icon_unselected);
            } else {
                tagShowed = true;
                img_select.setImageResource(R.drawable.icon_selected);
            }
        } else {
            AppUtils.show(response.getMsg());
        }
    }
}
