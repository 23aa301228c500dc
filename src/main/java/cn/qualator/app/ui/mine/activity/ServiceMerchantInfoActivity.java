/*
 * Shows a merchant page whose topics appear as "# word" chips in a FlowLayout, followed by a
 * trailing chip that opens MerchantServiceDialog. initView seeds the topic list and draws it with
 * refreshTopicViews. The dialog's listener hands back a new list through onTopicsSelected, which
 * stores it and redraws. topicWords is the state shared between the chip row and the dialog. Back
 * presses go to Jzvd first, and onDestroy releases videos and dismisses any open dialog.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.dialog.MerchantServiceDialog;
import cn.qualator.app.model.bean.TopicWord;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.widget.FlowLayout;
import cn.jzvd.Jzvd;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务商店铺页面
 */

public class ServiceMerchantInfoActivity extends BaseActivity {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.flow_topic)
    FlowLayout flowTopic;

    private Dialog topicDialog;
    /**
     * The current topic list. It is handed to the dialog when the dialog opens, replaced wholesale
     * by the dialog's result, and redrawn after each replacement.
     */
    private List<TopicWord> topicWords = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_merchant_info;
    }

    /**
     * Builds the launch intent, with the merchant id carried under the extra key "merchantId".
     */
    public static Intent newIntent(Context context, int merchantId) {
        Intent intent = new Intent(context, ServiceMerchantInfoActivity.class);
        intent.putExtra("merchantId", merchantId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarDarkMode(this, false);
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, llTitle);

        // Seeds three topics before the first draw, each marked selected.
        topicWords = new ArrayList<>();
        topicWords.add(new TopicWord("食品", true));
        topicWords.add(new TopicWord("用品", true));
        topicWords.add(new TopicWord("洗护", true));

        refreshTopicViews();
    }

    private void onTopicsSelected(Dialog dialog, List<TopicWord> topicWords) {
        this.topicWords = topicWords;
        refreshTopicViews();
    }

    /**
     * 刷新话题View
     */
    private void refreshTopicViews() {
        // Rebuilds from scratch on every call: every chip, including the trailing button, is
        // removed, one chip is inflated per topic, and the button is appended. With a null or
        // empty list only the button remains.
        flowTopic.removeAllViews();
        if (topicWords != null && topicWords.size() > 0) {
            for (int i = 0; i < topicWords.size(); i++) {
                TopicWord bean = topicWords.get(i);
                // Inflated against flowTopic with attachToRoot false, so the chip gets the
                // parent's layout params while addView below does the attaching.
                TextView txtView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_merchant_word, flowTopic, false);
                // The chip's selected state is copied from the bean, so a redraw after the dialog
                // reflects its choices.
                if (bean.isSelected()) {
                    txtView.setSelected(true);
                } else {
                    txtView.setSelected(false);
                }
                // For example, the topic word 食品 is shown as "# 食品".
                txtView.setText("# " + bean.getWord());
                txtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                flowTopic.addView(txtView);
            }
        }
        // The add-topic button is appended after the loop, so it is the last child after every
        // redraw.
        TextView txtView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_merchant_btn_word, flowTopic, false);
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTopicDialog();
            }
        });

        flowTopic.addView(txtView);
    }

    /**
     * 显示话题选择对话框
     */
    private void showTopicDialog() {
        // A new dialog is built on each tap, seeded with the current list, and its listener routes
        // the chosen words back through onTopicsSelected. The reference is kept so onDestroy can
        // dismiss it.
        topicDialog = MerchantServiceDialog.create(this, topicWords)
                .setListener((dialog, words) -> onTopicsSelected(dialog, words))
                .show();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter attached.
        return null;
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // If Jzvd reports that it handled the back press, stop here so the activity is not
        // finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any player, then dismisses and drops the dialog, so neither outlives the
        // activity.
        Jzvd.releaseAllVideos();
        if (topicDialog != null) {
            topicDialog.dismiss();
            topicDialog = null;
        }
    }
}
