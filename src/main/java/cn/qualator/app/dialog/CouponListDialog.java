/*
 * Shows a list of coupons in a centered, full-width dialog with a view button, a use button and a
 * close icon. The constructor inflates the layout and fills the adapter once. build() then creates
 * and shows the dialog, and only after that attaches the click handlers, because each handler
 * dismisses the stored dialog. For that reason dismiss() and every handler depend on build()
 * having run first.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponList;
import cn.qualator.app.ui.mall.adapter.NewcomerCouponAdapter;
import cn.qualator.app.ui.mine.activity.CouponActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

public class CouponListDialog {

    private Context context;

    private Dialog dialog;
    private View rootView;

    private ImageView closeIcon;
    private TextView lookButton;
    private TextView useButton;

    private RecyclerView recyclerView;
    private NewcomerCouponAdapter adapter;

    private OnCouponListListener listener;

    /**
     * The views and the adapter are ready before build(), so the content exists before the dialog
     * is shown. A null couponList leaves the adapter with no data and does not stop construction.
     */
    private CouponListDialog(Context context, CouponList couponList) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_list, null);
        closeIcon = rootView.findViewById(R.id.img_cancel);
        lookButton = rootView.findViewById(R.id.txt_look);
        useButton = rootView.findViewById(R.id.txt_use);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 4, 0, 0));
        adapter = new NewcomerCouponAdapter(context);
        recyclerView.setAdapter(adapter);

        if (couponList != null) {
            adapter.setNewData(couponList.getCoupons());
        }
    }

    /**
     * This is the only way to get an instance, since the constructor is private; callers chain
     * create(...).build().
     */
    public static CouponListDialog create(Context context, CouponList couponList) {
        return new CouponListDialog(context, couponList);
    }

    /**
     * Called from build() after dialog is assigned, since every handler here closes it. The view
     * button starts the coupon screen from the same context first and then dismisses.
     */
    private void bindListeners() {
        lookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(CouponActivity.createCouponIntent(context));
                dialog.dismiss();
            }
        });
        useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A back press can close the dialog but a touch outside cannot. The returned dialog is also
     * kept in the field so the handlers and dismiss() can reach it.
     */
    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(rootView);
        bindListeners();
        return dialog;
    }

    /**
     * Works only after build(), because dialog is assigned only there.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public CouponListDialog setListener(OnCouponListListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnCouponListListener {
    }
}
