package cn.qualator.app.widget.render;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views of the short-video feed: a portrait video fills the screen (cropped at the edges),
 * a landscape one keeps its whole frame.
 */
public class RenderViewFactories {

    public static RenderViewFactory create() {
        return new RenderViewFactory() {
            @Override
            public IRenderView createRenderView(Context context) {
                return new TextureRenderView(context) {
                    @Override
                    public void setVideoSize(int videoWidth, int videoHeight) {
                        super.setVideoSize(videoWidth, videoHeight);
                        if (videoWidth > 0 && videoHeight > videoWidth) {
                            setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                        } else {
                            setScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                        }
                    }
                };
            }
        };
    }
}
