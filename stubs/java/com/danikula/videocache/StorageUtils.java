// Stand-in for AndroidVideoCache's StorageUtils (com.danikula:videocache, not served here): the member this app calls.
package com.danikula.videocache;

import java.io.File;

public final class StorageUtils {
    private StorageUtils() {
    }

    /** Deletes the files in a folder (not the folder); true when all of them went. */
    public static boolean deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean all = true;
        for (File file : files) {
            all &= !file.isFile() || file.delete();
        }
        return all;
    }
}
