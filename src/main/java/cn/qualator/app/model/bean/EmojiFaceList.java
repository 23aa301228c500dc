/*
 * Wraps a single list of EmojiFace objects; the setter keeps the given list, and the getter
 * returns it, or null until set.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class EmojiFaceList {
    private List<EmojiFace> faceList;

    public List<EmojiFace> getFaceList() {
        return faceList;
    }

    public void setFaceList(List<EmojiFace> faceList) {
        this.faceList = faceList;
    }
}
