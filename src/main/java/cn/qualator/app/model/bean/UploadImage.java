/*
 * Describes one image entry, or an add entry when isShowAdd is true, with a type, URL, path type
 * and caption, plus flags for whether it may be dragged or may receive a drop. Each constructor
 * sets a different subset of fields and leaves the rest at their defaults. toString dumps the
 * field values as JSON through Gson.
 */
package cn.qualator.app.model.bean;

import com.google.gson.Gson;

public class UploadImage {
    private int type;//图片类型
    private String url="";//图片地址
    private int pathType=0;//路径类型
    private String text="";//文字描述
    private boolean dropEnable;//是否可以放置
    private boolean dragEnable;//是否可以拖拽
    private boolean isShowAdd;//添加按钮

    public UploadImage() {
        isShowAdd=false;
    }
    public UploadImage(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public UploadImage(boolean isShowAdd, int type) {
        this.isShowAdd = isShowAdd;
        this.type = type;
    }

    /**
     * A null url argument replaces the empty-string default with null.
     */
    public UploadImage(boolean isShowAdd, int type, String url) {
        this.isShowAdd = isShowAdd;
        this.type = type;
        this.url = url;
    }

    /**
     * The argument order is drag before drop; isShowAdd stays false and pathType stays 0.
     */
    public UploadImage(boolean dragEnable, boolean dropEnable, int type, String text, String url) {
        this.dragEnable = dragEnable;
        this.dropEnable = dropEnable;
        this.type = type;
        this.text = text;
        this.url = url;
    }

    public int getPathType() {
        return pathType;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDragEnable() {
        return dragEnable;
    }

    public boolean isDropEnable() {
        return dropEnable;
    }

    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    public void setDropEnable(boolean dropEnable) {
        this.dropEnable = dropEnable;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Gson reads fields directly, so the JSON keys are the field names, isShowAdd included, and a
     * new Gson is built on each call.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
