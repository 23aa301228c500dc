/*
 * Shows a wrap-content popup with collect and share entries for a pet and reports taps as code 1
 * (collect) or 2 (share). The collect icon shows a collected flag, which is given at construction
 * and later through setCollected. Tapping collect changes neither the flag nor the icon, so the
 * caller updates both with setCollected once its action is done.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.qualator.app.R;

public class PetDetailsPopup {

    public interface PetActionListener {
        void onAction(int action);
    }

    private Context context;
    private PopupWindow popupWindow;
    private RelativeLayout collectLayout;
    private RelativeLayout shareLayout;
    private ImageView collectIcon;

    private PetActionListener listener;
    /**
     * Mirrors the icon: true shows icon_collect and false shows icon_collect_white.
     */
    private boolean collected;

    public PetDetailsPopup(Context context, boolean isCollected) {
        this.context = context;
        this.collected = isCollected;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_pet_details, null);
        popupWindow = PopupBuilder.create(context)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build(view);

        collectLayout = view.findViewById(R.id.rl_collect);
        shareLayout = view.findViewById(R.id.rl_share);
        collectIcon = view.findViewById(R.id.img_collect);
        collectIcon.setImageResource(collected ? R.drawable.icon_collect : R.drawable.icon_collect_white);

        // The listener is read when a tap happens, so it must be set before the popup is shown.
        collectLayout.setOnClickListener(v -> listener.onAction(1));
        shareLayout.setOnClickListener(v -> listener.onAction(2));
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setListener(PetActionListener listener) {
        this.listener = listener;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
        collectIcon.setImageResource(collected ? R.drawable.icon_collect : R.drawable.icon_collect_white);
    }
}
