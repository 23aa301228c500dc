package cn.qualator.app.widget.controller;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the short-video feed: it has no layout of its own, its views are the control
 * components added per page (TikTokView).
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The feed plays on mobile networks too, without a warning page.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
