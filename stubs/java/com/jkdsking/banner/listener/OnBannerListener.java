// Stand-in for the jkdsking Banner (com.jkdsking.banner, not served here): the members this app calls.
package com.jkdsking.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
