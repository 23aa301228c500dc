// Stand-in for BigImageViewPager (cc.shinichi.library, SherlockGougou; not served here): the members this app calls.
package cc.shinichi.library.view.helper;

import android.net.Uri;

/** Where SubsamplingScaleImageViewDragClose takes its image from: a file/content uri or a drawable resource. */
public final class ImageSource {

    final Uri uri;
    final int resource;
    boolean tile = true;

    private ImageSource(Uri uri, int resource) {
        this.uri = uri;
        this.resource = resource;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri, 0);
    }

    public static ImageSource resource(int resId) {
        return new ImageSource(null, resId);
    }

    public ImageSource tilingDisabled() {
        tile = false;
        return this;
    }
}
