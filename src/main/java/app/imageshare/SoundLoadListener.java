/*
 * Sets SoundPlayer.soundEnabled to true on each load completion, whatever the sample id or status.
 */
package app.imageshare;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        SoundPlayer.soundEnabled = true;
    }
}
