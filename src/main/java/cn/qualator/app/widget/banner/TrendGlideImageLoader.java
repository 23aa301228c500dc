/*
 * Abstract base for banner page loaders that builds each page view by inflating the trend-details
 * banner layout; subclasses complete the rest of the loader.
 */
package cn.qualator.app.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.qualator.app.R;

import com.jkdsking.banner.loader.ViewLoaderInterface;

public  abstract class TrendGlideImageLoader implements ViewLoaderInterface<View> {

    @Override
    public View createView(Context context) {
        LayoutInflater lf = LayoutInflater.from(context);
        return lf.inflate(R.layout.layout_banner_trend_details, null);
    }

}
