// Stand-in for the jkdsking Banner (com.jkdsking.banner, not served here): the members this app calls.
package com.jkdsking.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Pages shown in a plain ImageView. */
public abstract class ImageLoader implements ViewLoaderInterface<ImageView> {
    @Override
    public ImageView createView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
