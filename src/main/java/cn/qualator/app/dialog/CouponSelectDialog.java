/*
 * Presents a bottom sheet where the user picks one coupon from those whose info is valid, with a
 * second tab that lists the invalid ones. setCoupons() splits the incoming list into the two lists
 * and resets to the first tab. updateTabs() then switches the tab lines and the confirm button,
 * and refreshList() loads the matching list into the one shared adapter. Row clicks change the
 * adapter's pending selection, and confirm saves it and reports the chosen item, or null, to the
 * listener. build() must run before show() or any click, since the handlers use the stored dialog.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.CouponPopup;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.bean.CouponInfo;
import cn.qualator.app.ui.mine.adapter.CouponAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectDialog {

    /* 优惠券列表 */
    /* 可用优惠券 */
    private List<CouponData> availableCoupons = new ArrayList<>();
    /* 不可用优惠券 */
    private List<CouponData> unavailableCoupons = new ArrayList<>();

    private Context context;

    private Dialog dialog;
    private View rootView;

    private ImageView closeIcon;
    private RelativeLayout availableTab;
    private RelativeLayout unavailableTab;
    private TextView availableLabel;
    private TextView unavailableLabel;
    private View availableLine;
    private View unavailableLine;
    private TextView confirmView;

    private RecyclerView recyclerView;
    private CouponAdapter adapter;

    private LinearLayout emptyLayout;
    private TextView emptyText;
    private ImageView emptyImage;

    /* 优惠券说明 */
    private CouponPopup popup;
    /* Tab状态 ==0 可用券  ==1 不可用券 */
    private int tabType;

    private OnCouponSelectListener listener;

    /**
     * Both tabs share this single adapter and only its data is swapped. The empty-state text and
     * image are set once here, so both tabs show the same empty message.
     */
    private CouponSelectDialog(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_select, null);
        closeIcon = rootView.findViewById(R.id.img_cancel);
        availableTab = rootView.findViewById(R.id.rl_available);
        unavailableTab = rootView.findViewById(R.id.rl_unavailable);
        availableLabel = rootView.findViewById(R.id.txt_available);
        unavailableLabel = rootView.findViewById(R.id.txt_unavailable);
        availableLine = rootView.findViewById(R.id.line_available);
        unavailableLine = rootView.findViewById(R.id.line_unavailable);
        confirmView = rootView.findViewById(R.id.txt_confirm);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyLayout = rootView.findViewById(R.id.layout_empty);

        emptyText = rootView.findViewById(R.id.txt_content);
        emptyImage = rootView.findViewById(R.id.img_empty);
        emptyText.setText("无可用优惠券");
        emptyImage.setImageResource(R.drawable.img_coupon_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 0, 0, 0));
        adapter = new CouponAdapter(context, 1);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The popup is created on first use and then reused; each call rebinds it to the tapped coupon
     * and drops it below the tapped view.
     */
    private void showCouponPopup(View anchor, CouponInfo info) {
        if (null == popup) {
            popup = new CouponPopup(context);
        }
        popup.bindCoupon(info);
        popup.getPopupWindow().showAsDropDown(anchor);
    }

    public static CouponSelectDialog create(Context context) {
        return new CouponSelectDialog(context);
    }

    /**
     * Shows the empty layout when the current tab's list is null or empty. Before the data is
     * swapped, the pending selection is reset to the confirmed position, so switching tabs
     * discards a choice that was never confirmed. With a confirmed index of 2, the view scrolls to
     * row 2 of whichever list is now shown; with -1 the method returns before scrolling. With an
     * unknown tabType nothing is loaded, but the scroll still runs.
     */
    private void refreshList() {
        switch (tabType) {
            case 0:
                if (null != availableCoupons && availableCoupons.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                adapter.setSelectedPosition(adapter.getConfirmedPosition());
                adapter.setNewData(availableCoupons);
                if (adapter.getConfirmedPosition() < 0) {
                    return;
                }
                break;
            case 1:
                if (null != unavailableCoupons && unavailableCoupons.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                adapter.setSelectedPosition(adapter.getConfirmedPosition());
                adapter.setNewData(unavailableCoupons);
                if (adapter.getConfirmedPosition() < 0) {
                    return;
                }
                break;
            default:
                break;
        }
        recyclerView.smoothScrollToPosition(adapter.getConfirmedPosition());
    }

    /**
     * Called once from build(), after dialog exists, because the close and confirm handlers
     * dismiss it.
     */
    private void bindListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the select icon on the confirmed row clears the pending selection;
                    // tapping any other row makes it the pending one. With confirmed row 2,
                    // tapping row 2 sets -1 and tapping row 3 sets 3.
                    case R.id.img_select:
                        if (CouponSelectDialog.this.adapter.getConfirmedPosition() == position) {
                            CouponSelectDialog.this.adapter.setSelectedPosition(-1);
                        } else {
                            CouponSelectDialog.this.adapter.setSelectedPosition(position);
                        }
                        break;
                    // The explanation popup opens only for rows whose coupon info is present and
                    // valid; taps on other rows do nothing.
                    case R.id.rl_explain:
                        CouponData item = CouponSelectDialog.this.adapter.getItem(position);
                        if (null != item) {
                            CouponInfo info = item.getCoupon_info();
                            if (null != info && info.isValid()) {
                                CouponSelectDialog.this.showCouponPopup(view, info);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        availableTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab clicks only change tabType; updateTabs() redraws the tabs and reloads the
                // list.
                tabType = 0;
                updateTabs();
            }
        });
        unavailableTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabType = 1;
                updateTabs();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirmed position is read after saveSelection(). A non-negative position passes
        // that row's item to the listener, and a negative one passes null. If the row lookup
        // returns null, no callback is made, but the dialog still closes. The listener must be set
        // before this button is tapped.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != adapter) {
                    adapter.saveSelection();
                    if (adapter.getConfirmedPosition() >= 0) {
                        CouponData couponData = adapter.getItem(adapter.getConfirmedPosition());
                        if (null != couponData) {
                            listener.onCouponSelected(dialog, couponData);
                        }
                    } else {
                        /* 没有选中任何优惠券 */
                        listener.onCouponSelected(dialog, null);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirm is visible only on the first tab, so only available coupons can be confirmed. An
     * unknown tabType returns without refreshing the list.
     */
    private void updateTabs() {
        switch (tabType) {
            case 0:
                /* 可用券 */
                availableLine.setVisibility(View.VISIBLE);
                unavailableLine.setVisibility(View.GONE);
                confirmView.setVisibility(View.VISIBLE);
                break;
            case 1:
                /* 不可用券 */
                availableLine.setVisibility(View.GONE);
                unavailableLine.setVisibility(View.VISIBLE);
                confirmView.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        refreshList();
    }

    /**
     * Bottom sheet at full width and 70% of the height, which either back or a touch outside can
     * close.
     */
    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setHeightRatio(0.7f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        bindListeners();
        return dialog;
    }

    public CouponSelectDialog setListener(OnCouponSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Rebuilds both lists from scratch on every call. Null items and items without coupon info are
     * dropped, and the rest are sorted by isValid(). For [valid A, null, invalid B, C with no
     * info] this gives available [A] and unavailable [B]. It then returns to the first tab, which
     * reloads the adapter. It touches only views made in the constructor, so it can run before
     * build().
     */
    public void setCoupons(List<CouponData> couponList) {
        availableCoupons.clear();
        unavailableCoupons.clear();
        if (null != couponList && couponList.size() > 0) {
            for (CouponData item : couponList) {
                if (item != null) {
                    CouponInfo info = item.getCoupon_info();
                    if (info != null) {
                        if (info.isValid()) {
                            availableCoupons.add(item);
                        } else {
                            unavailableCoupons.add(item);
                        }
                    }
                }
            }
        }
        tabType = 0;
        updateTabs();
    }

    /**
     * Requires build() first; it reshows the same dialog object, keeping its lists and adapter
     * state.
     */
    public void show() {
        dialog.show();
    }

    public interface OnCouponSelectListener {
        void onCouponSelected(Dialog dialog, CouponData couponData);
    }
}
