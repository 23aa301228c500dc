// Stand-in for BigImageViewPager (cc.shinichi.library, SherlockGougou; not served here): the members this app calls.
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

/** Told when the viewer's download button is tapped; isInterceptDownload() true means the app saves the image itself. */
public abstract class OnDownloadClickListener {

    public abstract void onClick(Activity activity, View view, int position);

    public abstract boolean isInterceptDownload();
}
