/*
 * Shows and edits a merchant's brand page: a brand banner that can hold images or a video, a
 * principal with photo, name, description and member photos, honor and other introductions with
 * image banners, and a list of store images. loadData and onRefresh ask MerchantPresenter for the
 * introductions and the team of userId, and the MerchantView callbacks bind each introduction by
 * category (1 brand, 3 honor, 4 other) and the first team. Editing is gated by canEdit, which
 * comes from the team's flag or from the public setEditable. Picked files are uploaded with a type
 * code (1 to 5, or 10 for a compressed video), and showUploadPaths routes the returned URL back to
 * the picker dialog for that code. The dialogs' save callbacks then call create or update on the
 * presenter, depending on whether a record was already loaded.
 */
package cn.qualator.app.ui.mine.fragment;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.StoragePaths;
import app.util.VideoValidator;
import app.util.VideoCompressor;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ImageEditDialog;
import cn.qualator.app.dialog.LoadingDialogs;
import cn.qualator.app.dialog.MerchantEditDialog;
import cn.qualator.app.dialog.MerchantMemberImageDialog;
import cn.qualator.app.dialog.MerchantOtherImageDialog;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.listener.RequestCallback;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.MerchantMember;
import cn.qualator.app.model.bean.MerchantTeam;
import cn.qualator.app.model.bean.StoreIntroduction;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.adapter.MerchantMemberAdapter;
import cn.qualator.app.ui.mine.presenter.MerchantPresenter;
import cn.qualator.app.ui.mine.adapter.StoreImageAdapter;
import cn.qualator.app.ui.view.MerchantView;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;
import cn.qualator.app.widget.banner.GlideImageLoader;
import cn.qualator.app.widget.banner.IjkVideoLoader;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;

import com.huantansheng.easyphotos.callback.SelectCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌
 */
public class MerchantInfoFragment extends BaseFragment<MerchantPresenter> implements MerchantView {
    /**
     * Brand add area: showIntroductionList makes it visible to editors when no introductions
     * exist, setEditable(false) hides it, and bindIntroduction hides it once brand images are
     * loaded. Clicking it opens the brand image editor.
     */
    @BindView(R.id.ll_banner)
    RoundLinearLayout llBanner;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Frame around the brand banner; initViews sizes it to the screen width minus 32dp at a
     * 340:200 ratio.
     */
    @BindView(R.id.fl_banner)
    RoundFrameLayout flBanner;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.txt_brand_title)
    TextView txtBrandTitle;
    @BindView(R.id.txt_brand_desc)
    TextView txtBrandDesc;
    @BindView(R.id.img_principal)
    RoundImageView imgPrincipal;
    /**
     * Add prompt over the principal photo; bindTeam shows it only to editors and hides it as soon
     * as a director photo is known.
     */
    @BindView(R.id.ll_add_principal_img)
    LinearLayout llAddPrincipalImg;
    @BindView(R.id.txt_principal_title)
    TextView txtPrincipalTitle;
    @BindView(R.id.txt_principal_content)
    TextView txtPrincipalContent;
    @BindView(R.id.memberRecyclerView)
    RecyclerView memberRecyclerView;
    @BindView(R.id.ll_honor_introduction)
    LinearLayout llHonorIntroduction;
    @BindView(R.id.txt_honor_title)
    TextView txtHonorTitle;
    @BindView(R.id.txt_honor_content)
    TextView txtHonorContent;
    @BindView(R.id.fl_honor_banner)
    RoundFrameLayout flHonorBanner;
    @BindView(R.id.honorBanner)
    Banner honorBanner;
    @BindView(R.id.ll_other_introduce)
    LinearLayout llOtherIntroduce;
    @BindView(R.id.txt_other_title)
    TextView txtOtherTitle;
    @BindView(R.id.txt_other_content)
    TextView txtOtherContent;
    @BindView(R.id.fl_other_banner)
    RoundFrameLayout flOtherBanner;
    @BindView(R.id.otherBanner)
    Banner otherBanner;
    @BindView(R.id.storeRecyclerView)
    RecyclerView storeRecyclerView;
    /**
     * Merchant whose page is shown; read from the arguments in initViews, and it stays 0 when they
     * hold no userId.
     */
    private int userId;
    /**
     * First team returned by the server; while it is null, team saves go to createTeam instead of
     * updateTeam.
     */
    MerchantTeam team;
    /**
     * Loaded introductions for categories 1, 3 and 4. Each stays null until bindIntroduction sees
     * that category; null makes saves call createIntroduction, while a loaded one supplies the id,
     * title and description to updateIntroduction.
     */
    private StoreIntroduction brandIntroduction;
    private StoreIntroduction honorIntroduction;
    private StoreIntroduction otherIntroduction;
    /**
     * Image lists fed to the three banners; bindIntroduction replaces each with the server's list,
     * and the editors pass them into their dialogs and save calls.
     */
    private List<String> brandImages = new ArrayList<>();
    private List<String> honorImages = new ArrayList<>();
    private List<String> otherImages = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    /**
     * Reused holder for the current director photo, handed to the type 2 picker.
     */
    private List<String> selectedPhotos;
    /**
     * Director photo, name and description kept between the team load and later saves, so a save
     * that changes only one part resends the others unchanged.
     */
    private String directorPhoto;
    String directorName;
    String directorDesc;
    /**
     * Member photo URLs sent with every team save; bindTeam replaces it with the team's list and
     * the member picker's onSave rebuilds it from the chosen members.
     */
    List<String> memberPhotos = new ArrayList<>();
    /**
     * Loaded members for the adapter and the member picker; defaultMembers holds four placeholder
     * entries built in initViews and shown when there are no members.
     */
    private List<MerchantMember> memberList = new ArrayList<>();
    private List<MerchantMember> defaultMembers = new ArrayList<>();
    /**
     * Whether the viewer may edit; every click handler checks it. It can be set before the views
     * exist, which is why initViews reapplies it through setEditable.
     */
    private boolean canEdit = false;
    private ImageEditDialog brandImagePicker;
    private MerchantMemberImageDialog memberPicker;
    MerchantOtherImageDialog introDialog;
    private MerchantMemberAdapter memberAdapter;
    private StoreImageAdapter storeImageAdapter;
    /**
     * Requested before any picker dialog opens; each dialog is built in onUploadStart of the
     * listener passed along with them.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Host callback told through onSecondaryAction when the introduction list answers, with or
     * without success, or when a request errors.
     */
    private PairActionListener loadListener;
    /**
     * Text editor currently shown; onDestroy dismisses it.
     */
    private Dialog editDialog;
    /** Store images that came before this fragment's views; shown once they exist. */
    private List<String> storeImages;

    /**
     * Puts userId into the arguments under the key that initViews reads.
     */
    public static MerchantInfoFragment newInstance(int userId) {
        MerchantInfoFragment fragment = new MerchantInfoFragment();
        Bundle data = new Bundle();
        data.putInt("userId", userId);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        Bundle args = getArguments();
        if (args != null && args.containsKey("userId")) {
            userId = args.getInt("userId");
        }
        // Worked example: a 1080px-wide screen with 32dp at 96px gives 984; the brand frame
        // becomes 984 × 200 / 340 = 578 high with integer division, the honor frame 984 × 215 /
        // 340 = 622.
        int screenWidth = AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 32.0F);
        ViewGroup.LayoutParams params = flBanner.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth * 200 / 340;
        flBanner.setLayoutParams(params);

        ViewGroup.LayoutParams mParams = flHonorBanner.getLayoutParams();
        mParams.width = screenWidth;
        mParams.height = screenWidth * 215 / 340;
        flHonorBanner.setLayoutParams(mParams);

        // Reuses the honor frame's LayoutParams object, so the other-introduction frame gets the
        // same width and 215/340 height.
        flOtherBanner.setLayoutParams(mParams);

        initBrandBanner();
        initHonorBanner();
        initOtherBanner();
        // Four placeholder members the adapter shows until a team with member photos loads.
        defaultMembers.add(new MerchantMember("", true));
        defaultMembers.add(new MerchantMember("", true));
        defaultMembers.add(new MerchantMember("", true));
        defaultMembers.add(new MerchantMember("", true));
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        memberRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(getActivity(), 0, 8, 0, 2, 16));
        memberAdapter = new MerchantMemberAdapter(getActivity());
        memberRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setNewData(defaultMembers);

        storeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        storeRecyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 12, 0));
        storeImageAdapter = new StoreImageAdapter(getActivity());
        storeRecyclerView.setAdapter(storeImageAdapter);
        // The host hands on its store and homepage responses as they come, which may be before
        // this page's views exist.
        if (canEdit) {
            setEditable(true);
        }
        if (storeImages != null) {
            setStoreImages(storeImages);
        }
    }

    private void initBrandBanner() {
        banner.isAutoPlay(true);
        // The delay is 1500ms per item; brandImages is still empty here, so it is 0 until
        // bindIntroduction resets it, for example to 4500ms for three items.
        banner.setDelayTime(brandImages.size() * 1500);
        banner.setImageLoader(new GlideImageLoader(4f));
        // Unlike the honor and other banners, the brand banner also gets a video loader; the brand
        // editor is the one place a video upload (type 10) is applied.
        banner.setVideoLoader(new IjkVideoLoader(4f));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (canEdit) {
                    showBrandEditor();
                }
            }
        });
        banner.setImages(brandImages);
        banner.start();
    }

    private void initHonorBanner() {
        // Honor and other banners don't autoplay and load images only; a click by an editor opens
        // the type 3 or type 4 image picker with the loaded introduction and images.
        honorBanner.isAutoPlay(false);
        honorBanner.setDelayTime(4000);
        honorBanner.setImageLoader(new GlideImageLoader(4f));
        honorBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (canEdit) {
                    showImagePicker(3, honorIntroduction, honorImages);
                }
            }
        });
        honorBanner.setImages(honorImages);
        honorBanner.start();
    }

    private void initOtherBanner() {
        otherBanner.isAutoPlay(false);
        otherBanner.setDelayTime(4000);
        otherBanner.setImageLoader(new GlideImageLoader(4f));
        otherBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (canEdit) {
                    showImagePicker(4, otherIntroduction, otherImages);
                }
            }
        });
        otherBanner.setImages(otherImages);
        otherBanner.start();
    }

    /**
     * Opens the brand image dialog over brandImages. Saving keeps the loaded title and description
     * and sends only the new image list; with no brand introduction yet it creates one with empty
     * texts. Action 3 adds a video through pickVideo, any other action adds photos through
     * pickImages(1); both results come back through showUploadPaths into brandImagePicker.
     */
    private void showBrandEditor() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                brandImagePicker = ImageEditDialog.create(getActivity(), brandImages);
                brandImagePicker.setListener(new ImageEditDialog.ImageEditListener() {
                    @Override
                    public void onSave(Dialog dialog, List<String> imageList) {
                        if (brandIntroduction != null) {
                            presenter.updateIntroduction(brandIntroduction.getId(), 1, brandIntroduction.getTitle(), brandIntroduction.getDesc(), imageList);
                        } else {
                            presenter.createIntroduction(1, "", "", imageList);
                        }
                    }

                    @Override
                    public void onAction(int type) {
                        if (type == 3) {
                            pickVideo();
                        } else {
                            pickImages(1);
                        }
                    }
                }).build();
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] paths) {

            }
        });
    }

    private long compressTaskId = -1;
    private String videoPath;

    /**
     * Picks one video, compresses it to a fixed out.mp4 in the video directory and uploads it as
     * type 10. Every pick writes the same output path, and showUploadPaths deletes that file when
     * the upload succeeds with a path list.
     */
    private void pickVideo() {
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                .enableSystemCamera(false)
                .setCount(1)
                .filter(com.huantansheng.easyphotos.constant.Type.video())
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
                        if (paths == null || paths.size() == 0) {
                            return;
                        }
                        String videoDir = StoragePaths.videoDir;
                        File cacheDir = new File(videoDir);
                        // The directory must exist before the compressor writes into it.
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs();
                        }
                        videoPath = videoDir + "out.mp4";
                        // A clip that fails the duration check is dropped, with no message from
                        // this method and no loading dialog.
                        if (VideoValidator.validateDuration(paths.get(0))) {
                            LoadingDialogs.showLoadingAnimation(getActivity());
                            // The task id is kept so onDestroy can cancel a compression still
                            // running. On success the loading dialog stays up until
                            // showUploadPaths or onError dismisses it; on failure it is closed
                            // here.
                            compressTaskId = VideoCompressor.compress(getActivity(), paths.get(0), videoPath, new RequestCallback() {
                                @Override
                                public void onFailure() {
                                    LoadingDialogs.dismissLoading();
                                }

                                @Override
                                public void onSuccess() {
                                    presenter.uploadPhoto(videoPath, 10);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Opens the title and description editor for one section type and passes its result to
     * saveIntroduction with the same type. The starting texts come from getText of the bound
     * views, so a field showing only its hint starts empty.
     */
    private void showTextEditor(int type, String title, String desc) {
        editDialog = MerchantEditDialog.create(getActivity(), title, desc)
                .setListener((dialog, title1, desc1) -> saveIntroduction(type, dialog, title1, desc1))
                .build();
    }

    /**
     * Types 1, 3 and 4 save an introduction with that section's image list, updating when one is
     * loaded and creating otherwise. Type 2 is the principal: the name and description are stored
     * locally first so later photo or member saves resend them, then the team is updated or
     * created with the current photo and members. Other types do nothing.
     */
    private void saveIntroduction(int type, Dialog dialog, String title, String desc) {
        switch (type) {
            case 1:
                if (brandIntroduction != null) {
                    presenter.updateIntroduction(brandIntroduction.getId(), type, title, desc, brandImages);
                } else {
                    presenter.createIntroduction(type, title, desc, brandImages);
                }
                break;
            case 2:
                directorName = title;
                directorDesc = desc;
                if (team != null) {
                    presenter.updateTeam(directorPhoto, title, desc, memberPhotos);
                } else {
                    presenter.createTeam(directorPhoto, title, desc, memberPhotos);
                }
                break;
            case 3:
                if (honorIntroduction != null) {
                    presenter.updateIntroduction(honorIntroduction.getId(), type, title, desc, honorImages);
                } else {
                    presenter.createIntroduction(type, title, desc, honorImages);
                }
                break;
            case 4:
                if (otherIntroduction != null) {
                    presenter.updateIntroduction(otherIntroduction.getId(), type, title, desc, otherImages);
                } else {
                    presenter.createIntroduction(type, title, desc, otherImages);
                }
                break;
        }
    }

    /**
     * Opens the member photo dialog over memberList. Saving rebuilds memberPhotos from the
     * members' URLs, with a null or empty result giving an empty list, and sends the whole team
     * with the stored director fields. Adding a photo goes through pickImages(5), whose upload
     * result showUploadPaths passes to memberPicker.
     */
    private void showMemberPicker() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                memberPicker = MerchantMemberImageDialog.create(getActivity(), memberList);
                memberPicker.setListener(new MerchantMemberImageDialog.MemberActionListener() {
                    @Override
                    public void onSave(Dialog dialog, List<MerchantMember> members) {
                        memberPhotos.clear();
                        if (members != null && members.size() > 0) {
                            for (MerchantMember member : members) {
                                memberPhotos.add(member.getUrl());
                            }
                        }
                        if (team != null) {
                            presenter.updateTeam(directorPhoto, directorName, directorDesc, memberPhotos);
                        } else {
                            presenter.createTeam(directorPhoto, directorName, directorDesc, memberPhotos);
                        }
                    }

                    @Override
                    public void onModeSelected(int type) {
                        pickImages(5);
                    }
                }).buildDialog();
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] paths) {

            }
        });
    }

    /**
     * Shared image dialog for type 2 (principal photo), 3 (honor) and 4 (other). For type 2 only
     * the first image becomes the director photo, or an empty string when none is left, and
     * currentIntro is not read. For 3 and 4 a loaded introduction keeps its title and description
     * and gets the new list; without one, a new introduction is created with empty texts.
     */
    private void showImagePicker(int type, StoreIntroduction currentIntro, List<String> currentImages) {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                introDialog = MerchantOtherImageDialog.create(getActivity(), type, currentImages);
                introDialog.setListener(new MerchantOtherImageDialog.OtherImageActionListener() {
                    @Override
                    public void onSave(Dialog dialog, List<String> imageList) {
                        if (type == 2) {
                            String avatar = "";
                            if (imageList != null && imageList.size() > 0) {
                                avatar = imageList.get(0);
                            }
                            if (team != null) {
                                presenter.updateTeam(avatar, directorName, directorDesc, memberPhotos);
                            } else {
                                presenter.createTeam(avatar, directorName, directorDesc, memberPhotos);
                            }
                        } else {
                            if (currentIntro != null) {
                                presenter.updateIntroduction(currentIntro.getId(), type, currentIntro.getTitle(), currentIntro.getDesc(), imageList);
                            } else {
                                presenter.createIntroduction(type, "", "", imageList);
                            }
                        }
                    }

                    @Override
                    public void onModeSelected(int mode) {
                        pickImages(type);
                    }
                }).buildDialog();
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] paths) {

            }
        });
    }

    /**
     * Opens the album for the given type, allowing one photo for type 2 and nine for the others,
     * and uploads each chosen photo with its own uploadPhoto call, so showUploadPaths answers once
     * per photo. Types outside 1 to 5 upload nothing.
     */
    final void pickImages(int type) {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                AlbumBuilder builder = com.huantansheng.easyphotos.EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                if (type == 2) {
                    builder.setCount(1);
                } else {
                    builder.setCount(9);
                }
                builder.setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
                                if (photos != null && photos.size() != 0 && paths != null && paths.size() != 0) {
                                    for (int i = 0; i < photos.size(); i++) {
                                        Photo photo = photos.get(i);
                                        if (type == 1) {
                                            presenter.uploadPhoto(photo.getAvailablePath(), type);
                                        } else if (type == 2) {
                                            presenter.uploadPhoto(photo.getAvailablePath(), type);
                                        } else if (type == 3) {
                                            presenter.uploadPhoto(photo.getAvailablePath(), type);
                                        } else if (type == 4) {
                                            presenter.uploadPhoto(photo.getAvailablePath(), type);
                                        } else if (type == 5) {
                                            // Member photos must be exactly 321 wide and 507 high;
                                            // a 320×507 photo, for instance, is skipped with a
                                            // toast while the rest of the selection still uploads.
                                            if (photo.width == 321 && photo.height == 507) {
                                                presenter.uploadPhoto(photo.getAvailablePath(), type);
                                            } else {
                                                AppUtils.showToast("请上传321x507的图片");
                                            }
                                        }
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] paths) {

            }
        });
    }

    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter(this);
    }

    @Override
    protected void loadData() {
        // Starts the introduction and team loads for userId; onRefresh issues the same two calls.
        presenter.loadIntroduction(userId);
        presenter.loadTeam(userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_info;
    }

    @Override
    public void showIntroductionList(BaseResponse<List<StoreIntroduction>> response) {
        // The host is told before the result is checked, so it hears of the load ending even on
        // failure.
        if (loadListener != null) {
            loadListener.onSecondaryAction();
        }
        if (response.isSuccess()) {
            List<StoreIntroduction> introductions = response.getData();
            // Each returned introduction is bound by its category; an empty list shows the three
            // add areas to editors only. A failed response leaves the views as they were.
            if (introductions != null && introductions.size() > 0) {
                for (StoreIntroduction introduction : introductions) {
                    bindIntroduction(introduction);
                }
            } else {
                int visibility = canEdit ? View.VISIBLE : View.GONE;
                llBanner.setVisibility(visibility);
                llHonorIntroduction.setVisibility(visibility);
                llOtherIntroduce.setVisibility(visibility);
            }
        }
    }

    @Override
    public void showIntroductionPage(BaseResponse<List<StoreIntroduction>> response, int pageIndex) {
        if (response.isSuccess()) {
            List<StoreIntroduction> introductions = response.getData();
            if (introductions != null && introductions.size() > 0) {
                bindIntroduction(introductions.get(0));
            }
        }
    }

    private void bindIntroduction(StoreIntroduction introduction) {
        // setEditable runs first because with canEdit false it blanks every title and description
        // and puts back those loaded before. The text set below must come after it.
        setEditable(canEdit);
        // Categories 1, 3 and 4 map to brand, honor and other; any other category only reapplies
        // setEditable. Each introduction is stored so later saves can update it by id, and an
        // empty title or description leaves the current text or hint.
        if (introduction.getCategory() == 1) {
            brandIntroduction = introduction;
            brandImages = introduction.getUrl();
            if (!TextUtils.isEmpty(introduction.getTitle())) {
                txtBrandTitle.setText(introduction.getTitle());
            }
            if (!TextUtils.isEmpty(introduction.getDesc())) {
                txtBrandDesc.setText(introduction.getDesc());
            }

            // The add area is hidden once there is at least one item; with none it keeps the
            // visibility setEditable or showIntroductionList gave it. The delay is 1500ms per
            // item, for example 6000ms for four.
            banner.update(brandImages);
            if (brandImages != null && brandImages.size() > 0) {
                banner.setDelayTime(brandImages.size() * 1500);
                llBanner.setVisibility(View.GONE);
            }
        }
        if (introduction.getCategory() == 3) {
            honorIntroduction = introduction;
            honorImages = introduction.getUrl();
            if (!TextUtils.isEmpty(introduction.getTitle())) {
                txtHonorTitle.setText(introduction.getTitle());
            }
            if (!TextUtils.isEmpty(introduction.getDesc())) {
                txtHonorContent.setText(introduction.getDesc());
            }

            honorBanner.update(honorImages);
            if (honorImages != null && honorImages.size() > 0) {
                llHonorIntroduction.setVisibility(View.GONE);
            }
        }
        if (introduction.getCategory() == 4) {
            otherIntroduction = introduction;
            otherImages = introduction.getUrl();
            if (!TextUtils.isEmpty(introduction.getTitle())) {
                txtOtherTitle.setText(introduction.getTitle());
            }
            if (!TextUtils.isEmpty(introduction.getDesc())) {
                txtOtherContent.setText(introduction.getDesc());
            }

            otherBanner.update(otherImages);
            if (otherImages != null && otherImages.size() > 0) {
                llOtherIntroduce.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts back every non-empty loaded title, description and director text after
     * setEditable(false) has blanked them; sections not loaded stay empty.
     */
    private void restoreTexts() {
        if (brandIntroduction != null) {
            setTextIfPresent(txtBrandTitle, brandIntroduction.getTitle());
            setTextIfPresent(txtBrandDesc, brandIntroduction.getDesc());
        }
        if (honorIntroduction != null) {
            setTextIfPresent(txtHonorTitle, honorIntroduction.getTitle());
            setTextIfPresent(txtHonorContent, honorIntroduction.getDesc());
        }
        if (otherIntroduction != null) {
            setTextIfPresent(txtOtherTitle, otherIntroduction.getTitle());
            setTextIfPresent(txtOtherContent, otherIntroduction.getDesc());
        }
        setTextIfPresent(txtPrincipalTitle, directorName);
        setTextIfPresent(txtPrincipalContent, directorDesc);
    }

    /**
     * Null or empty text leaves the view's current text.
     */
    private void setTextIfPresent(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /**
     * Both team callbacks bind the list the same way; only the page callback shows the server
     * message on failure.
     */
    @Override
    public void showMerchantTeam(BaseResponse<List<MerchantTeam>> response) {
        if (response.isSuccess()) {
            List<MerchantTeam> teamList = response.getData();
            bindTeam(teamList);
        }
    }

    @Override
    public void showMerchantTeamPage(BaseResponse<List<MerchantTeam>> response) {
        if (response.isSuccess()) {
            List<MerchantTeam> teamList = response.getData();
            bindTeam(teamList);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Rebuilds memberList from the first team and takes canEdit from it; a null or empty team list
     * keeps the previous director fields and canEdit. The flag set here gates clicks at once,
     * while the edit icon and hints change only when setEditable next runs.
     */
    private void bindTeam(List<MerchantTeam> teamList) {
        memberList.clear();
        if (teamList != null && teamList.size() > 0) {
            team = teamList.get(0);
            if (team != null) {
                canEdit = team.isCan_edit();
                directorPhoto = team.getDirector_photo();
                directorName = team.getDirector_name();
                directorDesc = team.getDirector_desc();

                memberPhotos = team.getMember_photos();
                for (String photo : memberPhotos) {
                    memberList.add(new MerchantMember(photo, false));
                }
            }
        }
        // The add-photo prompt shows for editors only, and only until a director photo exists.
        if (canEdit) {
            llAddPrincipalImg.setVisibility(View.VISIBLE);
        } else {
            llAddPrincipalImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(directorPhoto)) {
            llAddPrincipalImg.setVisibility(View.GONE);
        }
        GlideUtils.loadImageSimple(getActivity(), directorPhoto, imgPrincipal, 0);
        if (!TextUtils.isEmpty(directorName)) {
            txtPrincipalTitle.setText(directorName);
        }
        if (!TextUtils.isEmpty(directorDesc)) {
            txtPrincipalContent.setText(directorDesc);
        }

        // With no members, editors see the placeholder entries to start adding, others see no
        // list.
        if (memberList != null && memberList.size() > 0) {
            memberAdapter.setNewData(memberList);
            memberRecyclerView.setVisibility(View.VISIBLE);
        } else {
            int showAddIcon = canEdit ? View.VISIBLE : View.GONE;
            memberRecyclerView.setVisibility(showAddIcon);
            memberAdapter.setNewData(defaultMembers);
        }
    }

    /**
     * Stores the flag first so it survives while views are missing; imgEdit is null before the
     * views are bound, and the layout work waits until the fragment is added.
     */
    public void setEditable(boolean isEditable) {
        canEdit = isEditable;
        if (imgEdit == null) {
            return;
        }
        imgEdit.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        if (!isAdded()) {
            return;
        }
        // Read-only mode hides the add areas and blanks all texts, then puts back the loaded ones.
        // Editable mode shows hints instead.
        if (!isEditable) {
            llBanner.setVisibility(View.GONE);
            txtBrandTitle.setText("");
            txtBrandDesc.setText("");
            llAddPrincipalImg.setVisibility(View.GONE);
            txtPrincipalTitle.setText("");
            txtPrincipalContent.setText("");
            llHonorIntroduction.setVisibility(View.GONE);
            txtHonorTitle.setText("");
            txtHonorContent.setText("");
            llOtherIntroduce.setVisibility(View.GONE);
            txtOtherTitle.setText("");
            txtOtherContent.setText("");
            restoreTexts();
        } else {
            memberRecyclerView.setVisibility(View.VISIBLE);
            txtBrandTitle.setHint("点击编辑品牌介绍");
            txtBrandDesc.setHint("一个优秀的品牌介绍可以让更多用户产生信任");
            txtPrincipalTitle.setHint("点击编辑主理人资料");
            txtHonorTitle.setHint("点击编辑荣誉介绍");
            txtOtherTitle.setHint("点击编辑其他需展示资料");
        }
    }

    /**
     * A null listener is ignored, so an existing one cannot be cleared this way.
     */
    public void setLoadListener(PairActionListener loadListener) {
        if (loadListener != null) {
            this.loadListener = loadListener;
        }
    }

    /**
     * Keeps the list so initViews can apply it when it arrives before the views exist; a null or
     * empty list hides the store section.
     */
    public void setStoreImages(List<String> imageList) {
        storeImages = imageList;
        if (storeRecyclerView == null) {
            return;
        }
        if (imageList != null && imageList.size() > 0) {
            storeRecyclerView.setVisibility(View.VISIBLE);
            storeImageAdapter.setNewData(imageList);
        } else {
            storeRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the first returned URL by upload type: 1 and 10 to the brand dialog, 2 to 4 to
     * introDialog, the dialog last built by showImagePicker, and 5 to the member dialog. Loading
     * is dismissed for every answer; on failure the server message is shown.
     */
    @Override
    public void showUploadPaths(BaseResponse<List<UploadPath>> response, int type) {
        LoadingDialogs.dismissLoading();
        if (response.isSuccess()) {
            List<UploadPath> paths = response.getData();
            if (paths != null && paths.size() > 0) {
                if (type == 1) {
                    UploadPath path = paths.get(0);
                    if (path == null) {
                        return;
                    }
                    if (brandImagePicker != null) {
                        brandImagePicker.applyResult(path.getFile_url());
                    }
                } else if (type == 2) {
                    UploadPath path = paths.get(0);
                    if (path == null) {
                        return;
                    }
                    introDialog.applyImageUrl(path.getFile_url());
                } else if (type == 3) {
                    UploadPath path = paths.get(0);
                    if (path == null) {
                        return;
                    }
                    introDialog.applyImageUrl(path.getFile_url());
                } else if (type == 4) {
                    UploadPath path = paths.get(0);
                    if (path == null) {
                        return;
                    }
                    introDialog.applyImageUrl(path.getFile_url());
                } else if (type == 5) {
                    UploadPath path = paths.get(0);
                    if (path != null) {
                        memberPicker.applyImageUrl(path.getFile_url());
                    }
                } else if (type == 10) {
                    // The compressed file is removed as soon as the upload answers, before the
                    // returned path is checked.
                    StoragePaths.deleteFile(videoPath);
                    UploadPath path = paths.get(0);
                    if (path == null) {
                        return;
                    }
                    if (brandImagePicker != null) {
                        brandImagePicker.applyResult(path.getFile_url());
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * All these clicks are ignored unless the viewer may edit. The edit icon and the brand add
     * area open the brand image editor, each other add area opens its image picker, and each edit
     * row opens the text editor with the texts now shown.
     */
    @OnClick({R.id.img_edit, R.id.ll_banner, R.id.ll_brand_edit, R.id.img_principal, R.id.ll_principal_edit,
            R.id.ll_honor_introduction, R.id.ll_honor_edit, R.id.ll_other_introduce, R.id.ll_other_edit})
    public void onEditClick(View v) {
        if (!canEdit) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_principal: {
                // The principal photo picker starts from a one-item list holding the current
                // director photo, or an empty list when there is none.
                if (selectedPhotos == null) {
                    selectedPhotos = new ArrayList<>();
                }
                selectedPhotos.clear();
                if (!TextUtils.isEmpty(directorPhoto)) {
                    selectedPhotos.add(directorPhoto);
                }
                showImagePicker(2, null, selectedPhotos);
                break;
            }
            case R.id.img_edit:
            case R.id.ll_banner:
                showBrandEditor();
                break;
            case R.id.ll_brand_edit:
                showTextEditor(1, txtBrandTitle.getText().toString(), txtBrandDesc.getText().toString());
                break;
            case R.id.ll_principal_edit:
                showTextEditor(2, txtPrincipalTitle.getText().toString(), txtPrincipalContent.getText().toString());
                break;
            case R.id.ll_honor_introduction:
                showImagePicker(3, honorIntroduction, honorImages);
                break;
            case R.id.ll_honor_edit:
                showTextEditor(3, txtHonorTitle.getText().toString(), txtHonorContent.getText().toString());
                break;
            case R.id.ll_other_introduce:
                showImagePicker(4, otherIntroduction, otherImages);
                break;
            case R.id.ll_other_edit:
                showTextEditor(4, txtOtherTitle.getText().toString(), txtOtherContent.getText().toString());
                break;
        }
    }

    @Override
    public void onError() {
        // Also ends the host's loading state, just as an answered introduction load does.
        LoadingDialogs.dismissLoading();
        if (loadListener != null) {
            loadListener.onSecondaryAction();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Member frames open the member picker only for editors. memberAdapter is created in
        // initViews, so this must run after it.
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_frame && canEdit) {
                    showMemberPicker();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels a compression that may still run, with compressTaskId at -1 when none started,
        // drops the picker references and dismisses the text editor.
        super.onDestroy();
        VideoCompressor.cancel(compressTaskId);
        if (brandImagePicker != null) {
            brandImagePicker = null;
        }
        if (memberPicker != null) {
            memberPicker = null;
        }
        if (editDialog != null) {
            editDialog.dismiss();
            editDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video player when the page leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Reloads the introductions and the team for the same userId, as loadData does.
     */
    public void onRefresh() {
        presenter.loadIntroduction(userId);
        presenter.loadTeam(userId);
    }
}
