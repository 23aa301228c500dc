// Stand-in for EasyPhotos 3.0 (com.huantansheng.easyphotos, not served here): the members this app calls.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picker options; start() opens the picker and hands the result to the callback. */
public class AlbumBuilder {

    /** The running request (one picker at a time). */
    public static AlbumBuilder current;

    private final Activity activity;
    private final boolean showCamera;
    private final ImageEngine imageEngine;
    public int count = 1;
    public boolean puzzleMenu;
    public boolean cleanMenu;
    public boolean gif;
    public boolean video;
    public boolean originalMenu;
    public boolean singleCheckedBack;
    public String fileProviderAuthority;
    public boolean systemCamera;
    public boolean crop;
    public final List<String> filter = new ArrayList<>();
    public SelectCallback callback;

    public AlbumBuilder(Activity activity, boolean showCamera, ImageEngine imageEngine) {
        this.activity = activity;
        this.showCamera = showCamera;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean puzzleMenu) {
        this.puzzleMenu = puzzleMenu;
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean cleanMenu) {
        this.cleanMenu = cleanMenu;
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public AlbumBuilder setOriginalMenu(boolean originalMenu) {
        this.originalMenu = originalMenu;
        return this;
    }

    /** With a count of 1, picking returns at once. */
    public AlbumBuilder enableSingleCheckedBack(boolean singleCheckedBack) {
        this.singleCheckedBack = singleCheckedBack;
        return this;
    }

    /** The camera entry takes pictures with the system camera app (needs the file provider authority). */
    public AlbumBuilder enableSystemCamera(boolean systemCamera) {
        this.systemCamera = systemCamera;
        return this;
    }

    /** Crop a single pick; the stand-in picker has no crop screen, so picks come back uncropped. */
    public AlbumBuilder isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder filter(String... types) {
        filter.clear();
        filter.addAll(Arrays.asList(types));
        return this;
    }

    public void start(SelectCallback callback) {
        this.callback = callback;
        current = this;
        activity.startActivity(new Intent(activity, EasyPhotosActivity.class));
    }
}
