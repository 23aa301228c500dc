/*
 * Centered dialog that shows a single verification image in a horizontal list and opens a
 * full-screen preview when the image is tapped. The constructor wraps the image URL in a one-item
 * list and hands it to the adapter. build shows the dialog and then binds the close button and
 * item clicks, which read that same list.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.ui.home.adapter.VerifiedDetailAdapter;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>认证详情弹窗</p>
 */
public class VerifiedDetailDialog {

    private Context context;
    private Dialog dialog;
    private View view;
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private VerifiedDetailAdapter adapter;

    private VerifiedDetailListener listener;
    /**
     * Holds exactly one entry, set in the constructor. The preview reads this list directly, so
     * tap positions and preview indices match.
     */
    private List<String> images = new ArrayList<>();

    private VerifiedDetailDialog(Context context, String image) {

        this.context = context;

        this.images.clear();
        this.images.add(image);


        view = LayoutInflater.from(context).inflate(R.layout.dialog_verified_detail, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        closeButton = view.findViewById(R.id.img_cancel);


        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(context, 0, 16, 0, 0, 40));
        adapter = new VerifiedDetailAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(images);
    }

    public static VerifiedDetailDialog create(Context context, String image) {
        return new VerifiedDetailDialog(context, image);
    }

    public interface VerifiedDetailListener {

    }

    private void onClose(View view) {
        dialog.dismiss();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(view -> onClose(view));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview at the tapped index over the same list the adapter shows, with
                // the download button hidden; the dialog stays open underneath.
                ImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(position)
                        .setShowDownButton(false)
                        .setImageList(images)
                        .start();
            }
        });
    }

    public Dialog build() {
        // Besides the close icon, both the back key and a touch outside close this dialog.
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(view);

        bindListeners();
        return dialog;
    }

    public VerifiedDetailDialog setListener(VerifiedDetailListener listener) {
        this.listener = listener;
        return this;
    }


}
