// Stand-in for EasyPhotos 3.0 (com.huantansheng.easyphotos, not served here): the members this app calls.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** The picker: the system's media chooser (images, and videos when allowed); the picks go to the builder's callback. */
public class EasyPhotosActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumBuilder builder = AlbumBuilder.current;
        if (builder == null) {
            finish();
            return;
        }
        boolean onlyVideo = builder.filter.size() == 1 && builder.filter.contains("video");
        boolean withVideo = builder.video || builder.filter.contains("video");
        // Opens the system's content chooser; the real EasyPhotos shows its own album grid, with
        // its camera, crop and puzzle screens.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(onlyVideo ? "video/*" : withVideo ? "*/*" : "image/*");
        if (withVideo && !onlyVideo) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.count > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AlbumBuilder builder = AlbumBuilder.current;
        AlbumBuilder.current = null;
        if (builder != null && builder.callback != null && resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < builder.count; i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<Photo> photos = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                Photo photo = toPhoto(uri);
                photos.add(photo);
                paths.add(photo.getAvailablePath());
            }
            // isOriginal is always false here, whatever setOriginalMenu asked for.
            builder.callback.onResult(photos, paths, false);
        }
        finish();
    }

    private Photo toPhoto(Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        String name = null;
        long size = 0;
        String type = getContentResolver().getType(uri);
        if (!"file".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    int display = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                    if (data >= 0) path = cursor.getString(data);
                    if (display >= 0) name = cursor.getString(display);
                    if (sizeIndex >= 0) size = cursor.getLong(sizeIndex);
                }
            } catch (Exception ignored) {
                // a provider without these columns: the uri stands for the path
            }
        }
        // Width, height and duration stay 0 and time is the pick time, whereas the library fills
        // these from the media store.
        return new Photo(name, path, uri, System.currentTimeMillis(), 0, 0, size, 0, type == null ? "" : type);
    }
}
