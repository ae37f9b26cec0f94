/*
 * Turns an in-memory image input into a fetch result, and mode chooses how the input is read. Mode
 * 0 wraps a Bitmap in a BitmapDrawable. Mode 1 copies a ByteBuffer into an okio Buffer and returns
 * a result backed by a DiskCacheImpl in the app cache directory. Any other mode takes a Drawable
 * and rasterizes vector drawables using the request's size, scale and config. The work is
 * synchronous, the continuation is never used, and any Throwable is rethrown unchecked.
 */
package app.image.fetch;

import app.cache2.DiskCacheImpl;
import kotlin.coroutines.Continuation;
import app.image.ImageUtils;
import app.image.request.BillingClientCache;
import app.ui.widgets.AdWrapper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.io.File;
import java.nio.ByteBuffer;

import okio.Buffer;

public final class DrawableFetcher implements Fetchable {
    /**
     * Decides which cast fetch applies to input. A mismatched pairing fails with
     * ClassCastException, which passes through the catch and is rethrown unchanged.
     */
    public final int mode;
    public final Object input;
    public final BillingClientCache request;

    public DrawableFetcher(Object input, BillingClientCache request, int mode) {
        this.mode = mode;
        this.input = input;
        this.request = request;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        try {
            int mode = this.mode;
            boolean isVector = false;
            Object input = this.input;
            BillingClientCache request = this.request;
            switch (mode) {
                case 0:
                    {
                        Bitmap bitmap = (Bitmap) input;
                        Resources resources = request.context.getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                        return new DrawableResult(drawable, false, 2);
                    }
                case 1:
                    {
                        ByteBuffer byteBuffer = (ByteBuffer) input;
                        Buffer buffer;
                        try {
                            buffer = new Buffer();
                            // Writing advances the byte buffer's position, and the finally block
                            // resets it to 0 even if the copy fails. It resets to 0, not to the
                            // position the buffer had before.
                            buffer.write(byteBuffer);
                        } finally {
                            ((java.nio.Buffer) byteBuffer).position(0);
                        }
                        Context context = request.context;
                        Bitmap.Config[] configs = ImageUtils.PREFERRED_CONFIGS;
                        File cacheDir = context.getCacheDir();
                        // The result of mkdirs is not checked, so an existing directory causes no
                        // error.
                        cacheDir.mkdirs();
                        DiskCacheImpl source = new DiskCacheImpl(buffer, cacheDir, null);
                        return new BottomSettle(source, null, 2);
                    }
                default:
                    {
                        Drawable drawable = (Drawable) input;
                        Bitmap.Config[] configs = ImageUtils.PREFERRED_CONFIGS;
                        // Both the platform VectorDrawable and the compat VectorDrawableCompat
                        // count as vectors, and any other Drawable is returned as it is.
                        if (drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat) {
                            isVector = true;
                        }
                        // Vector drawables are rasterized to a bitmap.
                        if (isVector) {
                            Bitmap bitmap = AdWrapper.toBitmap(drawable, request.width, request.height,
                                    request.scale, request.config);
                            Resources resources = request.context.getResources();
                            drawable = new BitmapDrawable(resources, bitmap);
                        }
                        // The boolean is true only when the drawable was rasterized above. It is
                        // always false for mode 0.
                        return new DrawableResult(drawable, isVector, 2);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, leaves fetch without
     * being wrapped. The RuntimeException return type exists only so that callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
