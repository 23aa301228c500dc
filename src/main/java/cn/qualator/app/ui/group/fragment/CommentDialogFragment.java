/*
 * Shows a bottom-anchored comment box where the user types text, inserts emoji, or attaches one
 * picture (a local photo from the album or a remote face image) and sends them. The caller builds
 * it through newInstance, whose arguments seed the hint, an initial picture and the face
 * categories; onViewCreated reads them and wires every control. The attachment lives in imgPath,
 * imgFace, imgWidth and imgHeight, and each path that sets one of the two strings clears the
 * other. Changes are pushed to OnCommentListener.onImageChosen as they happen, and on send the
 * picture is reported again before onCommentSubmit receives the text. emojiMode (0 typing, 1 emoji
 * panel) decides, through refreshToolbox, whether the toolbox replaces the keyboard.
 */
package cn.qualator.app.ui.group.fragment;

import app.util.AppUtils;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.emoji.DisplayRules;
import cn.qualator.app.emoji.EmojiData;
import cn.qualator.app.listener.EmojiSelectListener;
import cn.qualator.app.listener.KeyboardUtils;
import cn.qualator.app.ui.group.adapter.FaceCategoryAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.PagerSlidingTabStrip;

import com.csdn.roundview.RoundTextView;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CommentDialogFragment extends DialogFragment {
    private OnCommentListener listener;
    /**
     * Callbacks to the host: onImageChosen gets the current attachment (empty strings and zero
     * sizes when none), onCommentSubmit gets the typed text and this dialog.
     */
    public interface OnCommentListener{
        void onImageChosen(String imgPath,String imgFace,int width,int height);
        void onCommentSubmit(CommentDialogFragment dialogFragment,String comment);
    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setListener(OnCommentListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * 0 means the keyboard/text mode and 1 means the emoji toolbox is requested; refreshToolbox
     * shows the toolbox only in mode 1.
     */
    private int emojiMode = 0;
    private LinearLayout contentLayout;
    private LinearLayout toolboxLayout;
    private RecyclerView recyclerView;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private EditText commentEdit;
    private FrameLayout imgChatLayout;
    private ImageView imgChat;
    private ImageView emojiButton;
    private ImageView imgEmojiCancel;
    /**
     * Views handed to AppUtils.hideSoftInput when switching to the emoji panel.
     */
    private List<View> commentViews = new ArrayList<>();

    /**
     * Both must be granted before the album opens; openAlbum requests them with request code 1
     * otherwise.
     */
    private String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String MESSAGE_HINT_KEY = "message_hint";
    public static String IMG_PATH_KEY = "imgPath";
    public static String IMG_FACE_KEY = "imgFace";
    public static String IMG_WIDTH_KEY = "imgWidth";
    public static String IMG_HEIGHT_KEY = "imgHeight";
    public static String FACE_CATEGORY_KEY = "faceCategory";
    /**
     * The faces list is stored as Serializable, so the caller should pass a List implementation
     * that is serializable, such as ArrayList; no face key is written here.
     */
    public static CommentDialogFragment newInstance(String hint,String imgPath,int imgWidth,int imgHeight,List<String> faces) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE_HINT_KEY, hint);
        args.putString(IMG_PATH_KEY, imgPath);
        args.putInt(IMG_WIDTH_KEY, imgWidth);
        args.putInt(IMG_HEIGHT_KEY, imgHeight);
        args.putSerializable(FACE_CATEGORY_KEY, (Serializable) faces);
        fragment.setArguments(args);
        return fragment;
    }

    private String imgPath;
    private String imgFace;
    private int imgWidth;
    private int imgHeight;
    private List<String> faces;
    private RoundTextView sendButton;

    /**
     * The feature request must come before the dialog sets its content, which DialogFragment does
     * after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置对话框样式
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        // 设置可取消
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(R.layout.fragment_comment_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with bottom gravity makes the dialog span the screen bottom; the transparent
        // window background leaves only the inflated layout visible.
        Window window = getDialog().getWindow();
        if (window != null) {
            // 设置对话框位置底部
            window.setGravity(Gravity.BOTTOM);

            // 设置对话框宽度为屏幕宽度
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 设置背景透明
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // 移除头部分割线
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such id, which the check below covers.
        int dividerId = resources.getIdentifier("titleDivider", "id", "android");
        if (dividerId > 0) {
            View divider = getDialog().findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(resources.getColor(android.R.color.transparent));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentLayout = view.findViewById(R.id.ll_layout);
        toolboxLayout = view.findViewById(R.id.ll_toolbox);
        recyclerView = view.findViewById(R.id.recyclerView);
        viewPager = view.findViewById(R.id.viewPager);
        tabStrip = view.findViewById(R.id.toolbox_tabs);
        commentEdit = view.findViewById(R.id.edit_comment);
        emojiButton = view.findViewById(R.id.img_emoji);
        imgEmojiCancel = view.findViewById(R.id.img_emoji_cancel);
        imgChatLayout = view.findViewById(R.id.fl_img_chat);
        imgChat = view.findViewById(R.id.img_chat);
        ImageView imgChatCancel = view.findViewById(R.id.img_chat_cancel);
        ImageView imgPicture = view.findViewById(R.id.img_send_pic);
        TextView sendButton2 = view.findViewById(R.id.txt_send);
        sendButton = view.findViewById(R.id.txt_send_2);
        // Cleared first so a recreated view does not keep the edit box from an earlier one.
        commentViews.clear();
        commentViews.add(commentEdit);

        String hint = getArguments().getString(MESSAGE_HINT_KEY);
        String imgPath = getArguments().getString(IMG_PATH_KEY);
        String imgFace = getArguments().getString(IMG_FACE_KEY);
        // Null when the caller passed no categories; refreshToolbox treats null as showing the
        // toolbox.
        faces = (List<String>) getArguments().getSerializable(FACE_CATEGORY_KEY);
        int imgWidth = getArguments().getInt(IMG_WIDTH_KEY);
        int imgHeight = getArguments().getInt(IMG_HEIGHT_KEY);

        // A path argument wins over a face argument; each branch clears the other field so only
        // one attachment is reported.
        if (!TextUtils.isEmpty(imgPath)) {
            this.imgPath = imgPath;
            this.imgFace = "";
            this.imgWidth = imgWidth;
            this.imgHeight = imgHeight;
            imgChatLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getActivity(), this.imgPath, imgChat, 0);
            updateSendButton();
        }else if (!TextUtils.isEmpty(imgFace)) {
            this.imgPath = "";
            this.imgFace = imgFace;
            this.imgWidth = 0;
            this.imgHeight = 0;
            imgChatLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getActivity(), this.imgFace, imgChat, 0);
            updateSendButton();
        }
        // Builds the face adapter and applies the starting mode 0, so the toolbox starts hidden.
        setupEmojiPanel(emojiMode);
        // 设置提示文字
        if (!TextUtils.isEmpty(hint)) {
            commentEdit.setHint(hint);
        }
        commentEdit.requestFocus();
        // Delayed by 100 ms so the keyboard is requested after the dialog window and the focused
        // edit box are in place.
        commentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showSoftInput(getActivity(),commentEdit);
            }
        },100);
        imgChatCancel.setOnClickListener(v -> onClearImageClick(v));
        imgPicture.setOnClickListener(v -> onImageClick(v));
        emojiButton.setOnClickListener(v -> onEmojiToggleClick(v));
        imgEmojiCancel.setOnClickListener(v -> onBackspaceClick(v));
        // Both send controls run the same check: sending is refused only when text, imgPath and
        // imgFace are all empty, so a picture alone can be sent with an empty comment. The picture
        // is reported first so the listener has it before the text arrives; the dialog dismisses
        // only when a listener exists.
        sendButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentEdit.getText().toString();
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(CommentDialogFragment.this.imgPath) && TextUtils.isEmpty(CommentDialogFragment.this.imgFace)) {
                    AppUtils.showToast("请输入评论内容");
                }else {
                    if(listener != null) {
                        listener.onImageChosen(CommentDialogFragment.this.imgPath,CommentDialogFragment.this.imgFace,CommentDialogFragment.this.imgWidth,CommentDialogFragment.this.imgHeight);
                    }
                    if(listener != null) {
                        listener.onCommentSubmit(CommentDialogFragment.this, content);
                        dismiss();
                    }
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentEdit.getText().toString();
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(CommentDialogFragment.this.imgPath) && TextUtils.isEmpty(CommentDialogFragment.this.imgFace)) {
                    AppUtils.showToast("请输入评论内容");
                }else {
                    if(listener != null) {
                        listener.onImageChosen(CommentDialogFragment.this.imgPath,CommentDialogFragment.this.imgFace,CommentDialogFragment.this.imgWidth,CommentDialogFragment.this.imgHeight);
                    }
                    if(listener != null) {
                        listener.onCommentSubmit(CommentDialogFragment.this, content);
                        dismiss();
                    }
                }
            }
        });
        // Showing the keyboard forces mode 0 and hides the toolbox, so keyboard and emoji panel
        // never appear together.
        KeyboardUtils.setKeyboardListener(getActivity(), new KeyboardUtils.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                commentEdit.clearFocus();
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                contentLayout.setVisibility(View.VISIBLE);
                toolboxLayout.setVisibility(View.GONE);
                emojiMode = 0;
                emojiButton.setImageResource(R.drawable.icon_emoji_2);
                commentEdit.requestFocus();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The backspace control applies to emoji text, and is shown only while the first
                // page is selected.
                if(position == 0){
                    imgEmojiCancel.setVisibility(View.VISIBLE);
                }else{
                    imgEmojiCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recolors the send button after every edit so it tracks whether anything can be
                // sent.
                updateSendButton();
            }
        });
    }
    private FaceCategoryAdapter faceAdapter;
    private CustomRoundDialog permissionDialog;
    /**
     * Creates a fresh adapter on the child fragment manager, sets the mode and rebinds the pager,
     * then hooks emoji and face picks.
     */
    private void setupEmojiPanel(int position) {
        faceAdapter = new FaceCategoryAdapter(getContext(), getChildFragmentManager());
        emojiMode = position;
        refreshToolbox();
        faceAdapter.setSelectListener(new EmojiSelectListener(){

            @Override
            public void onEmojiSelected(String emoji) {
                // 插入表情
                int start = commentEdit.getSelectionStart();
                String originalText = commentEdit.getText().toString();
                StringBuilder stringBuilder = new StringBuilder(originalText);
                stringBuilder.insert(start, emoji);
                commentEdit.setText(EmojiData.parseEmoji(getContext(),stringBuilder.toString(),18));
                // 将光标移到表情后面
                commentEdit.setSelection(start + emoji.length());
            }

            @Override
            public void onFaceSelected(String url) {
                // The stored face value gets "?picType=1" appended, but the preview loads the bare
                // URL. imgPath and the dimensions are cleared, so only the face is reported.
                CommentDialogFragment.this.imgPath = "";
                CommentDialogFragment.this.imgFace = url + "?picType=1";
                CommentDialogFragment.this.imgWidth = 0;
                CommentDialogFragment.this.imgHeight = 0;
                imgChatLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getActivity(), url, imgChat, 0);
                updateSendButton();
                // A face pick is reported at once, not only on send.
                if(listener != null) {
                    listener.onImageChosen(CommentDialogFragment.this.imgPath,CommentDialogFragment.this.imgFace,CommentDialogFragment.this.imgWidth,CommentDialogFragment.this.imgHeight);
                }
            }
        });
    }

    /**
     * The preview is always hidden, but the stored attachment is cleared, reported and the button
     * recolored only when a listener is set.
     */
    private void onClearImageClick(View view) {
        imgChatLayout.setVisibility(View.GONE);
        if(listener != null) {
            this.imgPath = "";
            this.imgFace = "";
            this.imgWidth = 0;
            this.imgHeight = 0;
            listener.onImageChosen(this.imgPath,this.imgFace,this.imgWidth,this.imgHeight);
            updateSendButton();
        }
    }

    private void onImageClick(View view) {
        // With permissions missing, an explanation dialog is shown before any system request.
        if (EasyPermissions.hasPermissions(getActivity(), permissions)){
            openAlbum();
        } else {
            showPermissionDialog();
        }
    }

    private void onEmojiToggleClick(View view) {
        // Leaving the panel shows the keyboard after a 100 ms delay; entering it hides the
        // keyboard. refreshToolbox then shows or hides the toolbox for the new mode.
        if (emojiMode == 1) {
            emojiMode = 0;
            contentLayout.setVisibility(View.VISIBLE);
            toolboxLayout.setVisibility(View.GONE);
            emojiButton.setImageResource(R.drawable.icon_emoji_2);
            commentEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showSoftInput(getActivity(),commentEdit);
                }
            },100);
        } else {
            emojiMode = 1;
            emojiButton.setImageResource(R.drawable.icon_emoji_1);
            AppUtils.hideSoftInput(getActivity(),commentViews);
        }
        refreshToolbox();
    }

    private void onBackspaceClick(View view) {
        // Deletion is delegated to DisplayRules, which operates on the edit box.
        DisplayRules.backspace(commentEdit);
    }

    private void showPermissionDialog(){
        // Created once and reused; text and buttons are set again on every call.
        if (permissionDialog == null){
            permissionDialog = new CustomRoundDialog(getActivity(),2);
        }
        permissionDialog.setContentText("为了实现上传图片，需要访问您的拍摄照片存储权限，您如果拒绝开启，将无法使用上述功能。");
        permissionDialog.setContentGravity(Gravity.LEFT);
        permissionDialog.setConfirmButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openAlbum rechecks the permissions and, when they are still missing, triggers
                // the system request instead of opening the album.
                openAlbum();
                permissionDialog.dismiss();
            }
        });
        permissionDialog.setCancelButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    private void openAlbum() {
        if (EasyPermissions.hasPermissions(getActivity(), permissions)){
            // A single pick, GIFs allowed; the result is read from the first photo only.
            EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                    .setCount(1)
                    .setPuzzleMenu(false)
                    .setCleanMenu(true)
                    .setGif(true)
                    .enableSingleCheckedBack(false)
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> arrayList, ArrayList<String> arrayList2, boolean isOriginal) {
                            // Returns with no change when the picker reports nothing.
                            if (arrayList == null || arrayList.size() == 0) {
                                return;
                            }
                            Photo photo = arrayList.get(0);
                            if (photo != null) {
                                // A local photo replaces any face and carries its own width and
                                // height.
                                CommentDialogFragment.this.imgPath = photo.getAvailablePath();
                                CommentDialogFragment.this.imgFace = "";
                                CommentDialogFragment.this.imgWidth = photo.width;
                                CommentDialogFragment.this.imgHeight = photo.height;
                                imgChatLayout.setVisibility(View.VISIBLE);
                                ImageLoader.loadImage(getActivity(), imgPath, imgChat, 0);
                                updateSendButton();
                                if(listener != null) {
                                    listener.onImageChosen(CommentDialogFragment.this.imgPath,CommentDialogFragment.this.imgFace,CommentDialogFragment.this.imgWidth,CommentDialogFragment.this.imgHeight);
                                }
                            }
                        }
                    });
        } else {
            // 获取权限
            ActivityCompat.requestPermissions(getActivity(), permissions, 1);
        }
    }

    /**
     * Must be called only after setupEmojiPanel has created faceAdapter and the views are bound.
     * Each call re-sets the categories and rebinds pager and tabs.
     */
    public void refreshToolbox() {
        faceAdapter.setCategories(faces);
        viewPager.setAdapter(faceAdapter);
        tabStrip.setViewPager(viewPager);

        // faces.size() + 1 >= 2 holds for one or more categories: an empty list keeps the toolbox
        // hidden, while a null list shows it in mode 1.
        if (emojiMode == 1 && (faces == null || (faces.size() + 1) >= 2)) {
            toolboxLayout.setVisibility(View.VISIBLE);
        } else {
            toolboxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新发送按钮状态
     */
    private void updateSendButton() {
        // The null check covers calls before onViewCreated has bound the button.
        if(sendButton != null) {
            // Grey outline when there is nothing to send; filled color once text or any picture
            // exists, using the same test as the send handlers.
            if (TextUtils.isEmpty(commentEdit.getText().toString()) && TextUtils.isEmpty(imgPath) && TextUtils.isEmpty(imgFace)) {
                sendButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_888888));
                sendButton.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.color_E6E6E6));
                sendButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                sendButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                sendButton.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.color_8BA3C7));
                sendButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_8BA3C7));
            }
        }
    }
}
