/*
 * NestedScrollView that reports each scroll position change to one optional listener set through
 * setOnScrollChanged; a later call replaces it and null stops the reports.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {
   
    private ScrollListener myScrollListener;
    
     public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }  
  
    @Override  
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs first. Then the listener gets the new horizontal and vertical
        // offsets followed by the old ones, in pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (myScrollListener != null) {
            myScrollListener.onScrolled(l, t, oldl, oldt);
        }
    }  
    public void setOnScrollChanged(ScrollListener listener) {  
        this.myScrollListener = listener;  
    }  
    
    public interface ScrollListener{
        public void onScrolled(int l, int t, int oldl, int oldt) ;
    }

}
