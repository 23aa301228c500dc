// Stand-in for the jkdsking Banner (com.jkdsking.banner, not served here): the members this app calls.
package com.jkdsking.banner.loader;

import android.content.Context;
import android.view.View;

import com.jkdsking.banner.listener.OnVideoStateListener;

/** Makes the view of a banner page and fills it with one item. */
public interface ViewLoaderInterface<T extends View> {
    T createView(Context context);

    void displayView(Context context, Object path, T view, OnVideoStateListener listener);
}
