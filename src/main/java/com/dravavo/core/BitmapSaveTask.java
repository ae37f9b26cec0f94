/*
 * Saves one bitmap as a JPEG at quality 100 into the video cache directory. The file name comes
 * from CacheFileNamer, built from width, height and the cache key. If that file already exists the
 * task does nothing. Any exception is logged rather than thrown, and the stream is always closed.
 */
package com.dravavo.core;

import android.graphics.Bitmap;

import com.rixengine.base.AlxLogLevel;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaveTask implements Runnable {
    public final String cacheKey;
    public final int width, height;
    public final Bitmap bitmap;

    public BitmapSaveTask(String cacheKey, int width, int height, Bitmap bitmap) {
        this.cacheKey = cacheKey;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        FileOutputStream fos = null;
        try {
            String videoCacheDir = SdkUtils.getVideoCacheDir(AppContextHolder.appContext);
            String cacheKey = this.cacheKey;
            // The same key with a different width or height gives a separate file, because all
            // three values feed the name.
            String fileName = CacheFileNamer.fileName(this.width, this.height, cacheKey);
            File file = new File(videoCacheDir, fileName);
            // An existing frame file is never overwritten
            if (file.exists())
                return;

            File dirFile = new File(videoCacheDir);
            // mkdirs also creates any missing parent directories, and its result is ignored.
            if (!dirFile.exists())
                dirFile.mkdirs();

            // The boolean result is ignored; the FileOutputStream on the next line creates the
            // file anyway if it is still missing.
            file.createNewFile();
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        } catch (Exception e) {
            // A failure partway through can leave a partial file; because existing files are
            // skipped, a later run will not rewrite it.
            AdLogger.logError(AlxLogLevel.ERROR, "AlxVideoDecoder", e.getMessage());

        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

}
