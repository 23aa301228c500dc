/*
 * Shows a wrap-content popup with three sort tabs and reports the chosen tab index to a listener.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 话题排序选择弹窗
 */
public class TopicPopup {

    public interface TopicTabListener {
        void onTabSelected(int index);
    }

    private Context context;
    private PopupWindow popupWindow;
    private TextView allTab;
    private TextView newTab;
    private TextView hotTab;

    private TopicTabListener listener;

    public TopicPopup(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_topic, null);
        popupWindow = PopupBuilder.create(context).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build(view);

        allTab = view.findViewById(R.id.txt_all);
        newTab = view.findViewById(R.id.txt_new);
        hotTab = view.findViewById(R.id.txt_hot);

        bindTabClicks();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setListener(TopicTabListener listener) {
        this.listener = listener;
    }

    /**
     * The index is 0 for txt_all, 1 for txt_new and 2 for txt_hot. Each lambda reads listener when
     * tapped, so setListener may come after construction but must come before any tap. Calling
     * this again only replaces the same three click listeners.
     */
    public void bindTabClicks() {
        allTab.setOnClickListener(v -> listener.onTabSelected(0));
        newTab.setOnClickListener(v -> listener.onTabSelected(1));
        hotTab.setOnClickListener(v -> listener.onTabSelected(2));
    }
}
