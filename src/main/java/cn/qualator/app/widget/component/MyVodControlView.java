/*
 * Subclasses the player library's VodControlView without adding behaviour. Both constructors pass
 * their arguments straight to super, so it can be inflated from XML with or without a default
 * style attribute.
 */
package cn.qualator.app.widget.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videocontroller.component.VodControlView;

public class MyVodControlView extends VodControlView {
    public MyVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
