/*
 * Base for showcase banner loaders. createView inflates the showcase layout with no parent, and
 * each subclass supplies displayView.
 */
package cn.qualator.app.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.qualator.app.R;

import com.jkdsking.banner.loader.ViewLoaderInterface;

public abstract class ShowcaseLoader implements ViewLoaderInterface<View> {
    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_banner_showcase_loader, null);
    }
}
