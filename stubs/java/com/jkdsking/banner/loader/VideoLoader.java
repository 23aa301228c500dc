// Stand-in for the jkdsking Banner (com.jkdsking.banner, not served here): the members this app calls.
package com.jkdsking.banner.loader;

import android.view.View;

/** Pages whose item is a video. */
public abstract class VideoLoader implements ViewLoaderInterface<View> {
}
