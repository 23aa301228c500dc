// Stand-in for the jkdsking Banner (com.jkdsking.banner, not served here): the members this app calls.
package com.jkdsking.banner.listener;

/** A video page tells the banner when it plays or pauses (the banner stops/resumes turning). */
public interface OnVideoStateListener {
    void onVideoPlaying();

    void onVideoPause();
}
