/*
 * Shows one knowledge article, looked up by an integer id passed in the launching Intent. initView
 * reads the id, and initData then asks KnowledgeListPresenter to load it. The presenter calls back
 * into showKnowledgeDetail, which keeps the first returned item and fills the title, the time and
 * a WebView with its HTML. The kept item also feeds the share dialog opened from the top-right
 * icon. Leaving through the back icon or the back key opens MainActivity when it is not already
 * running.
 */
package cn.qualator.app.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.model.bean.Knowledge;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.community.presenter.KnowledgeListPresenter;
import cn.qualator.app.ui.social.view.KnowledgeSingleView;

import java.util.List;

public class KnowledgeDetailsActivity extends BaseActivity<KnowledgeListPresenter> implements KnowledgeSingleView {


    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.txt_title_name)
    TextView txtTitleName;
    @BindView(R.id.txt_time)
    TextView txtTime;

    /**
     * Set from the Intent extra in initView; 0 when the extra is missing.
     */
    private int knowledgeId;


    /**
     * The extra key used here must match the one initView reads back.
     */
    public static Intent createIntent(Context context, int knowledgeId) {
        Intent intent = new Intent(context, KnowledgeDetailsActivity.class);
        intent.putExtra("knowledgeId", knowledgeId);
        return intent;
    }

    /**
     * Null until a successful, non-empty response arrives; until then the share dialog opens
     * without share info.
     */
    private Knowledge knowledge;

    private void showShareDialog() {

        ShareDialogBuilder builder = ShareDialogBuilder.create(this, 4);
        if (knowledge != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(knowledge.getTitle());
            shareInfo.setContent(knowledge.getDesc());
            shareInfo.setType("knowledge");
            if (knowledge.getPhotos() != null && knowledge.getPhotos().size() > 0) {
                String url = knowledge.getPhotos().get(0);
                // Appends a resize request only when one is not already present, e.g. "a.jpg"
                // becomes "a.jpg?x-oss-process=image/resize,w_150,h_150".
                if (!url.contains("x-oss-process=image/resize")) {
                    url += "?x-oss-process=image/resize,w_150,h_150";
                }
                shareInfo.setImgUrl(url);
            }
            // The share link is built from the article id alone, independent of the id passed in
            // the Intent.
            shareInfo.setUrl("https://d.app.example/share?com_article=" + knowledge.getId());
            builder.setShareInfo(shareInfo);
        }
        builder
                .setListener((object, which) -> {

                })
                .buildDialog();
    }

    @Override
    public void showKnowledgeDetail(BaseResponse<List<Knowledge>> response) {
        // Only the first list element is used; a failed response, a null list or an empty list
        // leaves the views and the knowledge field unchanged.
        if (response.isSuccess()) {
            List<Knowledge> list = response.getData();
            if (list != null && list.size() > 0) {
                knowledge = list.get(0);
                if (knowledge != null) {
                    txtTitleName.setText(knowledge.getTitle());
                    if (!TextUtils.isEmpty(knowledge.getUpdated_at())) {
                        // The "T" between date and time is replaced by a space before parsing; the
                        // time view is left as it was when updated_at is empty.
                        txtTime.setText(FormatUtils.formatDate(FormatUtils.parseDate(knowledge.getUpdated_at().replace("T", " "), 6), 3));
                    }
                    webView.loadDataWithBaseURL(null, knowledge.getContent(), "text/html", "utf-8", null);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_details;
    }

    @Override
    public void initData() {
        super.initData();
        // Uses knowledgeId, so it depends on initView having already read the extra.
        presenter.loadKnowledgeByTag(knowledgeId);
    }

    @Override
    public void initView() {
        super.initView();
        knowledgeId = getIntent().getIntExtra("knowledgeId", 0);
        imgRight1.setImageResource(R.drawable.icon_share_black);
        imgRight1.setVisibility(View.VISIBLE);
    }

    @Override
    protected KnowledgeListPresenter createPresenter() {
        return new KnowledgeListPresenter(this);
    }


    @OnClick({R.id.img_back, R.id.img_right_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_right_1:
                showShareDialog();
                break;
            case R.id.img_back:
                // Opened without the main screen behind it: go to the main screen instead of just closing
                if (AppUtils.isActivityRunning(this, MainActivity.class)) {
                    finish();
                } else {
                    MainActivity.start(this, 0);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After possibly launching MainActivity, the key is still passed to super, so the default
        // back handling runs as well.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!AppUtils.isActivityRunning(this, MainActivity.class)) {
                MainActivity.start(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
