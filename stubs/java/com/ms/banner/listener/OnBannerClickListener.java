// Stand-in for the ms Banner (com.ms.banner, not served here): the members this app calls.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
