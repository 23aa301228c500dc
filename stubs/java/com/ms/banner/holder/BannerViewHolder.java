// Stand-in for the ms Banner (com.ms.banner, not served here): the members this app calls.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one page from its item. */
public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
