/*
 * Wraps one text view in a wrap-content popup. The text is given at construction or replaced
 * through bind, and getContentHeight measures the inflated view so a caller can place the popup
 * above an anchor. The content view is kept as a field because measuring needs it after
 * construction.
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
 * 说明气泡：显示一段提示文字，由调用方决定弹出位置
 */
public class TipPopup {

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private TextView contentText;

    public TipPopup(Context context) {
        this.context = context;
        initViews();
    }

    public TipPopup(Context context, String content) {
        // Chains to the one-argument constructor so the views exist before the text is set.
        this(context);
        contentText.setText(content);
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popwin_tip, null);
        popupWindow = PopupBuilder.create(context).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).build(contentView);
        contentText = contentView.findViewById(R.id.txt_content);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 设置提示文字；弹出位置（锚点上方，location/padding）由调用方按 getContentHeight 计算
     */
    public void bind(View anchor, int location, int padding, String content) {
        contentText.setText(content);
    }

    /**
     * 按当前文字测量的内容高度，用于向上弹出时计算偏移
     */
    public int getContentHeight() {
        // UNSPECIFIED lets the view take its natural size for the current text, so call this after
        // bind to get the height for the new text.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(spec, spec);
        return contentView.getMeasuredHeight();
    }
}
