/*
 * Abstract TriggerMode base that holds one static BannerWrapper, built with argument 1 and shared
 * by all subclasses.
 */
package app.encoder;

import trigger.TriggerMode;

public abstract class SoundEffects implements TriggerMode {

    public static final BannerWrapper soundPool = new BannerWrapper(1);
}
