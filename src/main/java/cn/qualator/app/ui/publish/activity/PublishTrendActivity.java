/*
 * Composes a post made of text plus either up to nine photos or one video, with optional topics,
 * pets, a city and a sync flag. Picked media is held twice: as tiles in a draggable grid (the
 * images list, shared with DragTrendImageAdapter) and as local paths in imagePaths, which
 * collectImagePaths rebuilds from the tiles before upload. Photos go to TopicPresenter for upload;
 * its onStringList callback then calls publishPost, and onActionResult closes the screen. A video
 * is instead packed into a broadcast and the screen finishes at once. Leaving with input offers to
 * keep a draft in UserManager, which initView restores next time; initView builds the adapters
 * that initListener wires up, so it must run first.
 */
package cn.qualator.app.ui.publish.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.StoragePaths;
import app.util.VideoValidator;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.LoadingDialogs;
import cn.qualator.app.dialog.PetSelectDialog;
import cn.qualator.app.dialog.TopicSearchDialog;
import cn.qualator.app.listener.ItemClickListener;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.bean.PublishTrendInfo;
import cn.qualator.app.model.bean.PublishVideoInfo;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.event.RefreshMineEvent;
import cn.qualator.app.model.event.RefreshOrderListEvent;
import cn.qualator.app.model.event.RefreshTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback2.TopicView;
import cn.qualator.app.ui.home.activity.PickCityActivity;
import cn.qualator.app.ui.main.presenter.TopicPresenter;
import cn.qualator.app.ui.publish.adapter.DragTrendImageAdapter;
import cn.qualator.app.ui.publish.adapter.PublishTrendSelectedPetAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;
import cn.qualator.app.widget.drag.DragEventListener;
import cn.qualator.app.widget.drag.DragRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the TopicView for its own TopicPresenter, so every upload, topic, product and publish
 * result comes back through the callbacks near the end of the class.
 */
public class PublishTrendActivity extends BaseActivity<TopicPresenter> implements TopicView {

    @BindView(R.id.img_sync)
    ImageView imgSync;
    /**
     * The five fields below are read from intent extras in initView; an extra that was not
     * supplied leaves 0 or false.
     */
    private int jumpType;
    private int publishType;
    private boolean community;
    private boolean buyShow;
    private int orderId;


    /**
     * Opens the screen with a preselected topic that cannot be removed. publishType 1 keeps the
     * video path from jumping to MainActivity, and jumpType 3 picks the trend refresh event on
     * success.
     */
    public static Intent createTopicIntent(Context context, TopicList topic, int jumpType, boolean community, int publishType) {
        Intent intent = new Intent(context, PublishTrendActivity.class);
        intent.putExtra("topic", topic);
        intent.putExtra("jumpType", jumpType);
        intent.putExtra("community", community);
        intent.putExtra("publishType", publishType);
        return intent;
    }

    /**
     * Only the community flag is set, so topic, jumpType, publishType and orderId keep their
     * defaults in initView.
     */
    public static Intent createCommunityIntent(Context context, boolean community) {
        Intent intent = new Intent(context, PublishTrendActivity.class);
        intent.putExtra("community", community);
        return intent;
    }

    /**
     * A buy-show post shows the sync-circle toggle and hides the pet row. orderId is sent with
     * both the photo and the video publish.
     */
    public static Intent createBuyShowIntent(Context context, boolean buyShow, int orderId) {
        Intent intent = new Intent(context, PublishTrendActivity.class);
        intent.putExtra("isBuyShow", buyShow);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.flow_topic)
    FlowLayout flowTopic;
    @BindView(R.id.flow_pet)
    FlowLayout flowPet;
    @BindView(R.id.dragRecyclerView)
    DragRecyclerView dragRecyclerView;
    /**
     * Grid tiles. A tile whose isDragEnable is true holds a picked item; a false one is an add
     * placeholder. getType 0 is a photo and 1 is a video. This list is replaced by the adapter's
     * own list whenever tiles are edited.
     */
    private List<UploadImage> images = new ArrayList<>();
    private DragTrendImageAdapter imageAdapter;
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private TopicList topic;
    private List<TopicList> selectedTopics = new ArrayList<>();
    private List<Integer> topicIds = new ArrayList<>();
    private List<TopicList> topicList = new ArrayList<>();
    private List<ProductPet> pets;
    private List<ProductPet> selectedPets;
    private List<Integer> petIds = new ArrayList<>();
    /**
     * Local files to upload, in tile order for photos; for a video only index 0 is used.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Deleted in onStringList after a code 1 upload result.
     */
    private String cacheDir;
    private TopicSearchDialog topicDialog;
    private CustomRoundDialog exitDialog;
    /**
     * Chooses the publish path in onClick: true sends the broadcast, false uploads photos. It is
     * set when an album opens and when a restored draft holds a video tile.
     */
    private boolean videoMode;
    @BindView(R.id.petRecyclerView)
    RecyclerView petRecyclerView;
    private PublishTrendSelectedPetAdapter petAdapter;
    @BindView(R.id.txt_add_address)
    RoundTextView txtAddAddress;
    @BindView(R.id.rl_sync_circle)
    RelativeLayout rlSyncCircle;
    @BindView(R.id.ll_add_pet)
    LinearLayout llAddPet;
    private Dialog hintDialog, trendHintDialog, petDialog;
    private ActivityResultLauncher cityLauncher;
    private String city;

    private double longitude;
    private double latitude;
    /**
     * Toggled between 1 and 2 by img_sync, with 1 drawn as selected, and passed unchanged to
     * publishPost and the video info.
     */
    private int syncCircle = 1;


    /**
     * 选择图片或视频回调
     */
    private SelectCallback photoCallback = new SelectCallback() {

        // Gets the album result for whichever picker ran last, chosen by videoMode. An empty or
        // null pick returns early and leaves the grid unchanged.
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
            if (videoMode) {
                // A video replaces all tiles with one video tile and adds no placeholder, so
                // nothing more can be added until that tile is cancelled.
                if (paths == null || paths.size() == 0) return;
                File file = new File(StoragePaths.videoDir);
                if (!file.exists()) file.mkdirs();
                imagePaths.clear();
                imagePaths.addAll(paths);
                images.clear();
                images.add(new UploadImage(true, true, 1, "添加", paths.get(0)));
            } else {
                if (paths == null || paths.size() == 0) return;
                // The cap counts photos already added. Example: 7 existing plus 3 picked is 10,
                // which is over 9, so the whole pick is dropped.
                if ((imagePaths.size() + paths.size()) > 9) {
                    AppUtils.showToast("最多添加9张图片");
                    return;
                }
                // Rebuilds imagePaths from the adapter first so that drag reordering is kept
                // before the new paths are appended.
                collectImagePaths();
                imagePaths.addAll(paths);
                images.clear();
                for (String path : imagePaths) {
                    images.add(new UploadImage(true, true, 0, "添加", path));
                }
                // Only a photo placeholder is appended, never a video one, so photos and a video
                // cannot be mixed. At exactly 9 photos there is no placeholder at all.
                if (imagePaths.size() < 9) {
                    images.add(new UploadImage(false, false, 0, "添加", ""));
                }
            }
            imageAdapter.setData(images);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_trend;
    }

    @Override
    public void initData() {
        super.initData();
        // Fills topicList (onTopicPage) for the topic dialog and pets (onProductList) for the pet
        // dialog.
        presenter.loadTopics(1, 1, 20);
        presenter.loadProducts();
        // The hint keeps showing on each open until its confirm button is tapped, because only
        // dismissTrendHint records it as shown.
        if (!UserManager.isTrendHintShown()){
            showTrendHint();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the length against 500; this watcher does not cut input.
                txtCount.setText(editContent.getText().length() + "/500");
            }
        });

        petAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPetSelector();
            }
        });
        imageAdapter.setOnImageClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Takes the adapter's live list so the edits below change the list the grid draws
                // from.
                images = ((DragTrendImageAdapter) dragRecyclerView.getAdapter()).getItems();
                switch (view.getId()) {
                    case R.id.img_cancel:
                        UploadImage removeImage = images.get(position);
                        if (removeImage.getType() == 0) {
                            // Two items means one photo plus its placeholder. Removing that photo
                            // restores the empty state with both add tiles, so a video becomes
                            // possible again.
                            if (images.size() == 2) {
                                images.clear();
                                images.add(new UploadImage(false, false, 0, "添加图片", ""));
                                images.add(new UploadImage(false, false, 1, "添加视频", ""));
                            } else {
                                images.remove(position);
                                // A real item as the last tile means the grid was full at 9 with
                                // no placeholder. Example: 9 photos, remove one, and 8 remain, so
                                // a photo placeholder is appended.
                                if (images.get(images.size() - 1).isDragEnable()) {
                                    images.add(new UploadImage(false, false, 0, "添加图片", ""));
                                }
                            }
                            imageAdapter.setData(images);
                        } else if (removeImage.getType() == 1) {
                            // The lone video tile goes, leaving an empty list, so both add tiles
                            // are put back.
                            images.remove(position);
                            images.add(new UploadImage(false, false, 0, "添加图片", ""));
                            images.add(new UploadImage(false, false, 1, "添加视频", ""));
                        }
                        // Removes the path that belongs to the removed tile, whatever its index.
                        imagePaths.remove(removeImage.getUrl());
                        imageAdapter.setData(images);
                        break;
                    case R.id.img_upload:
                        UploadImage upLoadImage = images.get(position);
                        if (upLoadImage != null) {
                            // Tapping a picked tile previews it: a photo in the image viewer
                            // without a download button, a video in ShowVideoActivity.
                            // Placeholders do nothing here.
                            if (upLoadImage.isDragEnable() && upLoadImage.getType() == 0) {
                                ImagePreview.getInstance().setContext(PublishTrendActivity.this).setShowDownButton(false).setImage(upLoadImage.getUrl()).start();
                            } else if (upLoadImage.isDragEnable() && upLoadImage.getType() == 1) {
                                startActivity(ShowVideoActivity.createIntent(PublishTrendActivity.this, upLoadImage.getUrl()));
                            }
                        }
                        break;
                }


            }

        });
        dragRecyclerView.setDragListener(new DragEventListener.DragListener() {

            @Override
            public void onItemClick(RecyclerView parent, RecyclerView.ViewHolder itemView, int position) {
                // A tap on a placeholder opens the matching picker by its type; taps on picked
                // tiles are handled by the image click listener above.
                UploadImage uploadimage = images.get(position);
                if (uploadimage != null) {
                    if (!uploadimage.isDragEnable() && uploadimage.getType() == 0) {
                        pickImage();
                    } else if (!uploadimage.isDragEnable() && uploadimage.getType() == 1) {
                        pickVideo();
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder itemView, int position) {
                // Only picked tiles may start a drag, so the add placeholders always stay in
                // place.
                boolean isLastData = ((DragTrendImageAdapter) parent.getAdapter()).isDragEnabled(position);
                if (isLastData) {
                    ((DragRecyclerView) parent).startDrag(position);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        topic = (TopicList) getIntent().getSerializableExtra("topic");
        publishType = getIntent().getIntExtra("publishType", 0);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        community = getIntent().getBooleanExtra("community", false);
        buyShow = getIntent().getBooleanExtra("isBuyShow", false);
        orderId = getIntent().getIntExtra("orderId", 0);
        // The topic from the intent is marked selected, so collectTopicIds includes it, and
        // refreshTopicFlow renders it without a remove action by matching its name.
        if (topic != null) {
            topic.setOnClick(false);
            topic.setSelected(true);
        }

        if (buyShow) {
            rlSyncCircle.setVisibility(View.VISIBLE);
            llAddPet.setVisibility(View.GONE);
        } else {
            rlSyncCircle.setVisibility(View.GONE);
            UserBean userBean = UserManager.getUser();
            // Certification type 99 hides the pet row as well, but only for posts that are not
            // buy-show.
            if (userBean != null && userBean.getCertification_type() == 99) {
                llAddPet.setVisibility(View.GONE);
            }
        }
        // The empty state is one photo add tile and one video add tile.
        images.add(new UploadImage(false, false, 0, "添加图片", ""));
        images.add(new UploadImage(false, false, 1, "添加视频", ""));

        dragRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dragRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 10, 0, 5, 0, 3));
        imageAdapter = new DragTrendImageAdapter(this, images);
        dragRecyclerView.setHasFixedSize(false);
        dragRecyclerView.setDragEnabled(true)
                .setLongPressDragEnabled(true)
                .setDragAdapter(imageAdapter);
        if (topic != null) {
            selectedTopics.add(topic);
        }
        refreshTopicFlow();
        longitude = UserManager.getLongitude();
        latitude = UserManager.getLatitude();
        cityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 10001 is the same code passed to PickCityActivity.newIntent below; any other
                // result code or a null intent leaves city unchanged.
                if (result.getData() != null && result.getResultCode() == 10001) {
                    Intent intent = result.getData();
                    city = intent.getStringExtra("city");
                    if (!TextUtils.isEmpty(city)) {
                        // One trailing character is stripped, so a name ending in that suffix is
                        // shown and sent without it.
                        if (city.endsWith("市")) {
                            city = city.substring(0, city.length() - 1);
                        }
                        txtAddAddress.setText(city);
                    }
                }
            }
        });

        petRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        petRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 10, 0));
        petAdapter = new PublishTrendSelectedPetAdapter(this);
        petRecyclerView.setAdapter(petAdapter);
        petAdapter.setNewData(pets);
        // A saved draft replaces the default tiles with the stored ones, placeholders included,
        // and imagePaths is rebuilt from its picked tiles so the exit check and publish see them.
        PublishTrendInfo trendInfo = UserManager.getTrendDraft();
        if (trendInfo != null) {
            editContent.setText(trendInfo.content);
            if (trendInfo.photos != null && trendInfo.photos.size() > 0) {
                images = trendInfo.photos;
                imageAdapter.setData(images);
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        UploadImage uploadimage = images.get(i);
                        if (uploadimage.isDragEnable() && uploadimage.getType() == 0) {
                            imagePaths.add(uploadimage.getUrl());
                        } else if (uploadimage.isDragEnable() && uploadimage.getType() == 1) {
                            imagePaths.add(uploadimage.getUrl());
                            videoMode = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * The album opens only from onUploadStart of the listener given to requestPermissions.
     * setCount(9) limits a single pick, while photoCallback checks the total.
     */
    private void pickImage() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                videoMode = false;
                EasyPhotos.createAlbum(PublishTrendActivity.this, true, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(false)
                        .enableSingleCheckedBack(true)
                        .start(photoCallback);
            }

            @Override
            public void onUploadFiles(String[] files) {

            }

            @Override
            public void onUploadCancel() {

            }
        });
    }

    /**
     * Same flow as pickImage, but it sets videoMode first and lets the user pick a single video
     * with the system camera off.
     */
    private void pickVideo() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                videoMode = true;
                EasyPhotos.createAlbum(PublishTrendActivity.this, true, GlideEngine.getInstance())
                        .enableSystemCamera(false)
                        .setCount(1)
                        .filter(com.huantansheng.easyphotos.constant.Type.video())
                        .start(photoCallback);
            }

            @Override
            public void onUploadFiles(String[] files) {

            }

            @Override
            public void onUploadCancel() {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Replaces the selection as a whole, so pets missing from the new list are dropped from
     * petIds.
     */
    private void onPetsSelected(Dialog dialog, List<ProductPet> pets) {
        selectedPets = pets;
        refreshPetFlow();
    }


    /**
     * petIds is rebuilt from scratch together with the chips. Descriptions longer than 5
     * characters are cut: "abcdefgh" shows as "abcde...", while a 5-character one stays as it is.
     */
    private void refreshPetFlow() {
        flowPet.removeAllViews();
        petIds.clear();
        if (selectedPets != null && selectedPets.size() > 0) {
            for (ProductPet pet : selectedPets) {
                petIds.add(pet.getId());

                TextView view = (TextView) LayoutInflater.from(PublishTrendActivity.this).inflate(R.layout.item_flow_pet, flowPet, false);
                view.setText(!TextUtils.isEmpty(pet.getDesc()) && pet.getDesc().length() > 5 ? pet.getDesc().substring(0, 5) + "..." : pet.getDesc());
                flowPet.addView(view);
            }
        }

    }

    /**
     * Redraws every topic chip on each change. Each remove listener captures its index at render
     * time, which stays valid only because any removal calls this method again.
     */
    private void refreshTopicFlow() {
        flowTopic.removeAllViews();
        if (selectedTopics != null && selectedTopics.size() > 0) {
            for (int i = 0; i < selectedTopics.size(); i++) {
                int position = i;
                TopicList item = selectedTopics.get(position);
                TextView view = (TextView) LayoutInflater.from(PublishTrendActivity.this).inflate(R.layout.item_flow_add_topic_word, flowTopic, false);
                if (item.isSelected()) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
                // Matched by name, not id, so the intent topic has no remove action.
                if (topic != null && topic.getName().equals(item.getName())) {
                    view.setText("# " + item.getName());
                } else {
                    view.setText("# " + item.getName() + " X");
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.isSelected()) {
                                selectedTopics.remove(position);
                                refreshTopicFlow();
                            }
                        }
                    });
                }
                flowTopic.addView(view);
            }
        }
    }


    /**
     * Only topics whose isSelected is true are sent; topicIds is cleared first so repeated
     * publishes do not pile up ids.
     */
    private void collectTopicIds() {
        topicIds.clear();
        if (selectedTopics != null) {
            for (TopicList item : selectedTopics) {
                if (item.isSelected()) {
                    topicIds.add(item.getId());
                }
            }
        }
    }


    /**
     * Rebuilds imagePaths from the real tiles, in the order the user dragged them to.
     */
    private void collectImagePaths() {
        imagePaths.clear();
        for (UploadImage item : ((DragTrendImageAdapter) dragRecyclerView.getAdapter()).getItems()) {
            if (item.isDragEnable()) {
                imagePaths.add(item.getUrl());
            }
        }
    }

    @OnClick({R.id.img_back, R.id.txt_hint, R.id.txt_add_topic, R.id.txt_publish, R.id.rl_select_pet, R.id.txt_add_address, R.id.img_sync})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                confirmExit();
                break;
            case R.id.txt_hint:
                showHintDialog();
                break;
            case R.id.txt_add_address:
                if (!AppUtils.isClickAllowed()) return;
                cityLauncher.launch(PickCityActivity.newIntent(PublishTrendActivity.this, 10001));
                break;
            case R.id.txt_add_topic:
                if (!AppUtils.isClickAllowed()) return;
                showTopicSelector();
                break;
            case R.id.rl_select_pet:
                showPetSelector();
                break;
            case R.id.img_sync:
                // Flips between the two values 1 and 2 and swaps the icon to match.
                if (syncCircle == 1) {
                    syncCircle = 2;
                    imgSync.setImageResource(R.drawable.icon_unselected);
                } else {
                    syncCircle = 1;
                    imgSync.setImageResource(R.drawable.icon_selected);
                }
                break;
            case R.id.txt_publish:
                // Text is required before media; either check failing shows a toast and returns
                // without publishing.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    AppUtils.showToast("请输入精彩内容");
                    return;
                }
                if (imagePaths == null || imagePaths.size() == 0) {
                    AppUtils.showToast("请添加宠物或视频");
                    return;
                }
                // Topic ids are gathered here; petIds is already kept current by refreshPetFlow.
                collectTopicIds();
                if (videoMode) {
                    if (imagePaths.size() > 0) {
                        // A video over the size limit is refused with a toast, and the screen
                        // stays open.
                        if (VideoValidator.isSizeAllowed(imagePaths.get(0))) {
                            sendVideoBroadcast(imagePaths.get(0));
                            finish();
                            // The draft is cleared only after the broadcast has been sent.
                            UserManager.saveTrendDraft(null);
                        } else {
                            AppUtils.showToast("请上传100M以内的视频");
                        }
                    }
                } else {
                    LoadingDialogs.showLoading(this);
                    // Re-read from the tiles so the upload follows the current drag order; code 0
                    // marks a photo upload in onStringList.
                    collectImagePaths();
                    presenter.uploadPhotos(imagePaths, 0);
                }
                break;
        }
    }

    private void showPetSelector() {
        // pets is whatever the last successful onProductList returned, and is still null until
        // then.
        petDialog = PetSelectDialog.create(this, pets)
                .setOnSelectListener((dialog, selected) -> onPetsSelected(dialog, selected))
                .build();
    }

    private void showTopicSelector() {
        topicDialog = TopicSearchDialog.create(this, topicList);

        topicDialog.setListener(new TopicSearchDialog.OnTopicSelectListener() {
            @Override
            public void onKeywordChanged(String keyword) {
                presenter.searchTopics(0, keyword);
            }

            @Override
            public void onTopicSelected(TopicList item) {
                // The cap is checked before the duplicate check. Example: with 5 topics chosen,
                // picking one of those same 5 again also shows the limit toast.
                if (selectedTopics != null && selectedTopics.size() == 5) {
                    AppUtils.showToast("最多5个话题");
                } else {
                    // A topic already chosen with the same id is removed and then added again, so
                    // picking it moves it to the end rather than duplicating it.
                    for (int i = 0; i < selectedTopics.size(); i++) {
                        TopicList selected = selectedTopics.get(i);
                        if (item.getId() == selected.getId()) {
                            selectedTopics.remove(i);
                            break;
                        }
                    }
                    selectedTopics.add(item);
                    refreshTopicFlow();
                }
            }
        }).show();
    }

    @Override
    protected TopicPresenter createPresenter() {
        return new TopicPresenter(this);
    }

    public void showHintDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_hint, null);
        hintDialog = DialogBuilder.create(this)
                .setCancelable(true).setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtContent = view.findViewById(R.id.txt_content);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        txtTitle.setText("发布小贴士");
        txtContent.setText("集宠区鼓励向上、真实、原创的内容，含以下内容的将不会被推荐；\n1.含有不文明语言、过度性感违法图片；\n2.含有网址链接、联系方式、二维码或售卖语言\n3.冒充他人身份或搬运他人作品\n4.通过有奖方式诱导他人点赞、评论、收藏、转发、关注\n5.为刻意博取眼球，在标题、封面等处使用夸张表达。");
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        });
    }

    /**
     * Packs all publish fields into PublishVideoInfo and sends it as a broadcast with the action
     * "publish_video_action"; this screen does not upload the video itself.
     */
    public void sendVideoBroadcast(String videoFile) {
        PublishVideoInfo videoInfo = new PublishVideoInfo();
        videoInfo.setCommunity(community);
        videoInfo.setPetSelectIdList(petIds);
        videoInfo.setTopicIdList(topicIds);
        videoInfo.setContent(editContent.getText().toString());
        videoInfo.setSendCity(city);
        videoInfo.setLongitude(longitude);
        videoInfo.setLatitude(latitude);
        videoInfo.setVideoFile(videoFile);
        videoInfo.setOrderId(orderId);
        videoInfo.setSyncCircle(syncCircle);
        videoInfo.setPublishType(publishType);
        Intent intent = new Intent();
        intent.setAction("publish_video_action");
        intent.putExtra("publishVideoInfo", videoInfo);
        sendBroadcast(intent);
        // Only publishType 1 stays without jumping; every other value opens MainActivity.
        if (publishType != 1) {
            MainActivity.startWithAttention(PublishTrendActivity.this, 1, true);
        }
    }


    /**
     * Touching outside does not close this dialog, but the back key can, and then the hint is not
     * recorded as shown.
     */
    public void showTrendHint() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_trend_hint, null);
        trendHintDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(view);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        TextView txtContent = view.findViewById(R.id.txt_content);
        txtContent.setGravity(Gravity.LEFT);
        txtContent.setText("      动态发布为分享积极向上的日常内容为目的，打造良好平台社区氛围。如有交易需求，请发布在宠物交易页面，禁止发布在圈子内。");
        txtConfirm.setOnClickListener(view1 -> dismissTrendHint(view1));
    }

    private void dismissTrendHint(View view) {
        trendHintDialog.dismiss();
        UserManager.setTrendHintShown(true);
    }


    /**
     * Gets the publishPost result. On success the draft is cleared and exactly one refresh event
     * is posted: jumpType 3 comes before buyShow, and anything else refreshes the profile.
     */
    @Override
    public void onActionResult(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("发布成功");
            UserManager.saveTrendDraft(null);
            finish();
            if (jumpType == 3) {
                EventBus.getDefault().post(new RefreshTrendEven(jumpType));
            } else if (buyShow) {
                EventBus.getDefault().post(new RefreshOrderListEvent());
            } else {
                EventBus.getDefault().post(new RefreshMineEvent());
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through confirmExit so that unsaved input can be kept as a draft.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // Finishes directly only when both the text and imagePaths are empty.
        if (TextUtils.isEmpty(editContent.getText().toString()) && imagePaths.size() == 0) {
            finish();
        } else {
            showSaveDraftDialog();
        }

    }


    @Override
    public void onTopicPage(BaseResponse<List<TopicList>> topics, int pageToUse) {
        // Replaces the cached list that showTopicSelector passes to each new dialog; a failed load
        // keeps the previous list.
        if (topics.isSuccess()) {
            List<TopicList> data = topics.getData();
            topicList.clear();
            topicList.addAll(data);
        }
    }

    @Override
    public void onTopicList(BaseResponse<List<TopicList>> topics) {
        if (topics.isSuccess()) {
            List<TopicList> data = topics.getData();
            // Search results come only from a dialog's keyword listener, so topicDialog has
            // already been created here.
            topicDialog.updateTopics(data);
        } else {
            AppUtils.showToast(topics.getMsg());
        }
    }

    @Override
    public void onError() {
        // Closes the loading dialog opened on publish so a failed upload does not leave it on
        // screen.
        LoadingDialogs.dismissLoading();
    }

    @Override
    public void onStringList(BaseResponse<List<String>> images, int code) {
        LoadingDialogs.dismissLoading();
        if (images.isSuccess()) {
            List<String> result = images.getData();
            if (result != null && result.size() > 0) {
                // Code 1 treats the first URL as a video and deletes cacheDir; any other code
                // sends all URLs as photos with an empty video URL. An empty or null result list
                // publishes nothing.
                if (code == 1) {
                    StoragePaths.deleteFile(cacheDir);
                    presenter.publishPost(community, petIds, topicIds, editContent.getText().toString(), city, longitude, latitude, new ArrayList<>(), result.get(0), orderId, syncCircle);
                } else {
                    presenter.publishPost(community, petIds, topicIds, editContent.getText().toString(), city, longitude, latitude, result, "", orderId, syncCircle);
                }
            }

        } else {
            AppUtils.showToast(images.getMsg());
        }
    }

    @Override
    public void onProductList(BaseResponse<List<ProductPet>> products) {
        if (products.isSuccess()) {
            // A failed response keeps the earlier pets value.
            pets = products.getData();
        }
    }

    private void showSaveDraftDialog() {
        // Created once and reused; its buttons and title are set again on every show.
        if (exitDialog == null) {
            exitDialog = new CustomRoundDialog(this, 2);
        }
        exitDialog.setTitleText("将此次编辑保留？");
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.setTitleGravity(Gravity.LEFT);
        exitDialog.setCancelButton("不保留", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discarding deletes any stored draft before finishing.
                UserManager.saveTrendDraft(null);
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.setConfirmButton("保留", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishTrendInfo publishInfo = new PublishTrendInfo();
                publishInfo.content = editContent.getText().toString();
                // The adapter's current tiles, in dragged order and with placeholders, are saved
                // as the draft; initView restores them as they are.
                images = ((DragTrendImageAdapter) dragRecyclerView.getAdapter()).getItems();
                publishInfo.photos = images;
                UserManager.saveTrendDraft(publishInfo);
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the open dialogs here keeps their windows from outliving the activity.
        if (petDialog != null) {
            petDialog.dismiss();
            petDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (trendHintDialog != null) {
            trendHintDialog.dismiss();
            trendHintDialog = null;
        }
    }
}
