/*
 * Carries a publish type given at construction, plus an optional map of views keyed by string and
 * a FrameLayout. The map and layout stay null until their setters are called.
 */
package cn.qualator.app.model.event;

import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class PublishTopicTrendEven {

    /**
     * The field is public and also has a getter and setter, so readers may use either path.
     */
    public int publishType;
    private HashMap<String, View> map;
    private FrameLayout layout;

    public PublishTopicTrendEven(int publishType) {
        this.publishType = publishType;
    }

    public FrameLayout getLayout() {
        return layout;
    }

    public HashMap<String, View> getMap() {
        return map;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setLayout(FrameLayout layout) {
        this.layout = layout;
    }

    public void setMap(HashMap<String, View> map) {
        this.map = map;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }
}
