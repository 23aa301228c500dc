/*
 * Screen for posting a question with optional images to the community whose id arrives in the
 * Intent. Images live in a draggable three-column grid backed by DragPublishImageAdapter, with a
 * trailing "add image" placeholder item. The submit listener requires non-empty question text,
 * gathers the URLs of the real images in adapter order and passes them to
 * CommunityPostPresenter.publishCommunityPost. Tapping an image's cancel icon removes it and
 * restores the placeholder when needed, and tapping the image itself opens a full-screen preview.
 */
package cn.qualator.app.ui.group.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.community.presenter.CommunityPostPresenter;
import cn.qualator.app.ui.publish.adapter.DragPublishImageAdapter;
import cn.qualator.app.ui.social.view.SimpleResponseView;
import cn.qualator.app.widget.StaggerGridItemDecoration;
import cn.qualator.app.widget.drag.DragRecyclerView;
import cn.qualator.app.widget.drag.DragEventListener;

import com.csdn.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity<CommunityPostPresenter> implements SimpleResponseView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.edit_desc)
    EditText editDesc;
    @BindView(R.id.txt_desc_count)
    TextView txtDescCount;
    @BindView(R.id.dragRecyclerView)
    DragRecyclerView dragRecyclerView;
    @BindView(R.id.txt_submit)
    RoundTextView txtSubmit;
    @BindView(R.id.edit_content)
    EditText editContent;

    /**
     * Shares items with the adapter; entries whose isDragEnable() is false are treated as
     * non-image items and skipped when URLs are collected.
     */
    private List<UploadImage> images = new ArrayList<>();
    private DragPublishImageAdapter adapter;
    private List<String> imageUrls;
    /**
     * communityId comes from the Intent in initView and is 0 when the extra is missing.
     */
    private int imageCount, communityId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected CommunityPostPresenter createPresenter() {
        return new CommunityPostPresenter(this);
    }

    /**
     * Counts only drag-enabled items of type 0, e.g. two such images followed by the placeholder
     * give imageCount 2.
     */
    private void countImages() {
        imageCount = 0;
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                UploadImage image = images.get(i);
                if (image.isDragEnable() && image.getType() == 0) {
                    imageCount++;
                }
            }
        }
    }

    /**
     * txt_submit also arrives here but matches no case; submission runs through the listener set
     * in initListener.
     */
    @OnClick({R.id.img_back, R.id.txt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void collectImageUrls() {
        // Reads the list back from the adapter rather than using the field, so URLs follow the
        // adapter's current item order.
        images = ((DragPublishImageAdapter) dragRecyclerView.getAdapter()).getItems();
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        // The list is reused and cleared on each submit, so pressing submit twice does not send
        // duplicate URLs.
        imageUrls.clear();
        if (images != null && images.size() > 0) {
            for (UploadImage image : images) {
                if (image.isDragEnable()) {
                    imageUrls.add(image.getUrl());
                }
            }
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        response.isSuccess();
    }

    @Override
    public void initListener() {
        super.initListener();
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only checks for length 0, so text made only of spaces passes
                // this check.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    AppUtils.showToast("请输入问题");
                    return;
                }
                collectImageUrls();
                presenter.publishCommunityPost(communityId, editContent.getText().toString(), imageUrls);
            }
        });


        dragRecyclerView.setDragListener(new DragEventListener.DragListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position) {
                UploadImage image = images.get(position);
                if (image != null && !image.isDragEnable()) {
                    countImages();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position) {
                // Dragging starts only for positions the adapter allows, so non-draggable items
                // such as the placeholder cannot be moved.
                if (((DragPublishImageAdapter) recyclerView.getAdapter()).isDragEnabled(position)) {
                    ((DragRecyclerView) recyclerView).startDrag(position);
                }
            }
        });
        adapter.setOnImageClickListener(new DragPublishImageAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                switch (view.getId()) {
                    case R.id.img_cancel: {
                        images = ((DragPublishImageAdapter) dragRecyclerView.getAdapter()).getItems();
                        // For example, removing the third of three full items leaves two real
                        // images, so the check below appends the placeholder again.
                        images.remove(position);
                        // Append the "add image" placeholder again if the last item is a real image
                        if (images.get(images.size() - 1).isDragEnable()) {
                            images.add(new UploadImage(false, false, 0, "添加图片", ""));
                        }
                        adapter.setData(images);
                        break;
                    }
                    case R.id.img_upload: {
                        images = ((DragPublishImageAdapter) dragRecyclerView.getAdapter()).getItems();
                        // Only drag-enabled items with a non-empty URL open the preview, and the
                        // download button is hidden.
                        UploadImage image = images.get(position);
                        if (image.isDragEnable()) {
                            if (!TextUtils.isEmpty(image.getUrl())) {
                                ImagePreview.getInstance().setContext(QuestionActivity.this).setShowDownButton(false).setImage(image.getUrl()).start();
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        communityId = getIntent().getIntExtra("communityId", 0);
        // Three columns, so the placeholder appears after the last image in the same grid.
        dragRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dragRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 10, 0, 5, 0, 3));
        // The adapter is created before the list is filled; the placeholder is added afterwards
        // and pushed to the adapter with setData.
        adapter = new DragPublishImageAdapter(this, images);
        dragRecyclerView.setHasFixedSize(false);
        dragRecyclerView.setDragEnabled(true).setLongPressDragEnabled(true).setDragAdapter(adapter);
        images.clear();
        images.add(new UploadImage(false, false, 0, "添加图片", ""));
        adapter.setData(images);
    }
}
