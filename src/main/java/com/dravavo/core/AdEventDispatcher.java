/*
 * Routes the callbacks of one ad request back to the object that made it, picking that object's
 * type from the kind fixed at construction: 0 is NativeAdSlot, 1 BannerAdParams, 2 VideoAdModel, 3
 * InterstitialAdModel, and any other value SplashAdSession. On an error, each branch marks its
 * owner as not loaded or not loading, clears any stored request bean and UI data, then passes the
 * code and message to the owner's listener. On success it stores the bean and the data, marks the
 * owner loaded and notifies the listener. The owner must match the kind, or the cast throws
 * ClassCastException.
 */
package com.dravavo.core;

import com.rixengine.base.AlxLogLevel;
import com.rixengine.entity.AlxBannerUIData;
import com.rixengine.entity.AlxInterstitialUIData;
import com.rixengine.entity.AlxNativeUIData;
import com.rixengine.entity.AlxSplashUIData;
import com.rixengine.entity.AlxTracker;
import com.rixengine.entity.AlxVideoUIData;
import com.rixengine.net.lib.AlxRequestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * kind and owner are both final, so one dispatcher serves a single owner for its whole life.
 */
public final class AdEventDispatcher extends SdkUtils {
    /**
     * 0 to 3 select a specific owner type; every other value falls through to the splash branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because each branch casts it without checking.
     */
    public final Object owner;

    public AdEventDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Failure path. After it runs, loaded is false and no request bean or UI data from an earlier
     * load remains, except in the native branch.
     */
    @Override
    public final void onLogEvent(int code, String msg) {
        switch (kind) {
            case 0:
                AdLogger.log(AlxLogLevel.OPEN, "AlxNativeAdModel", "onError:" + code + ";" + msg);
                NativeAdSlot nativeAdSlot0 = ((NativeAdSlot)owner);
                // The native branch only clears isLoading; a list already held in listeners is
                // left as it was.
                nativeAdSlot0.isLoading = false;
                if (nativeAdSlot0.nativeAdListener != null) {
                    nativeAdSlot0.nativeAdListener.onAdFailed(code, msg);
                }
                break;

            case 1:
                BannerAdParams bannerAdModel1 = ((BannerAdParams) owner);
                bannerAdModel1.loaded = false;
                bannerAdModel1.uiData = null;
                bannerAdModel1.requestBean = null;
                if (bannerAdModel1.listener != null) {
                    bannerAdModel1.listener.onAdError(code, msg);
                }
                break;

            case 2:
                VideoAdModel videoAdModel1 = ((VideoAdModel) owner);
                videoAdModel1.loaded = false;
                videoAdModel1.requestBean = null;
                videoAdModel1.uiData = null;
                if (videoAdModel1.listener != null) {
                    videoAdModel1.listener.onVideoAdLoaderError(code, msg);
                }
                break;

            case 3:
                InterstitialAdModel interstitialAdModel1 = ((InterstitialAdModel) owner);
                interstitialAdModel1.loaded = false;
                interstitialAdModel1.requestBean = null;
                interstitialAdModel1.uiData = null;
                if (interstitialAdModel1.listener != null) {
                    interstitialAdModel1.listener.onInterstitialAdLoadFail(code, msg);
                }
                break;

            // Any kind other than 0 to 3 lands here, so an unexpected value is handled as a splash
            // owner.
            default:
                AdLogger.log(AlxLogLevel.OPEN, "AlxSplashAdModel", "onError:" + code + ";" + msg);
                SplashAdSession splashAdModel0 = ((SplashAdSession) owner);
                splashAdModel0.loaded = false;
                splashAdModel0.uiData = null;
                splashAdModel0.requestBean = null;
                if (splashAdModel0.listener != null) {
                    splashAdModel0.listener.onAdLoadFail(code, msg);
                }
                break;
        }
    }

    /**
     * Success path. object holds the parsed ad data, whose class depends on kind.
     */
    @Override
    public final void onRequestComplete(AlxRequestBean bean, Object object) {
        switch (kind) {
            case 0:
                // This cast is unchecked, so elements of the wrong class only fail inside the loop
                // below, where the catch swallows them.
                final List<AlxNativeUIData> alxNativeUIDatas = (List<AlxNativeUIData>) object;
                AdLogger.log(AlxLogLevel.OPEN, "AlxNativeAdModel", "onAdLoaded");
                NativeAdSlot nativeAdSlot = ((NativeAdSlot)owner);
                nativeAdSlot.isLoading = false;
                // Wrap each non-null ad data with the request's tracker; any failure leaves no ads
                ArrayList nativeAds = null;
                if (alxNativeUIDatas != null) {
                    try {
                        if (!alxNativeUIDatas.isEmpty()) {
                            AlxTracker tracker = bean.getTracker();
                            ArrayList<NativeAdEntry> entries = new ArrayList<>();
                            // Example: a list [a, null, b] gives two entries, and both share the
                            // tracker of this request.
                            for (AlxNativeUIData data : alxNativeUIDatas) {
                                if (data != null) {
                                    entries.add(new NativeAdEntry(data, tracker));
                                }
                            }
                            nativeAds = entries;
                        }
                    } catch (Exception e) {
                    }
                }
                // Despite its name, listeners receives the NativeAdEntry list, or null.
                nativeAdSlot.listeners = nativeAds;
                // A null object, an empty list, a list of only nulls, or an exception in the try
                // all end here and report 1102 "no fill" instead of a load.
                if (nativeAdSlot.listeners == null || nativeAdSlot.listeners.isEmpty()) {
                    if (nativeAdSlot.nativeAdListener != null) {
                        nativeAdSlot.nativeAdListener.onAdFailed(1102, "no fill");
                    }
                    // The break keeps onAdLoaded from firing after a failure report.
                    break;
                }
                if (nativeAdSlot.nativeAdListener != null) {
                    nativeAdSlot.nativeAdListener.onAdLoaded(nativeAdSlot.listeners);
                }
                break;

            case 1:
                // The banner, video, interstitial and splash branches store object as given, even
                // null, and still set loaded to true.
                final AlxBannerUIData bannerUIData = (AlxBannerUIData) object;
                BannerAdParams mBannerAdModel = ((BannerAdParams) owner);
                mBannerAdModel.loaded = true;
                mBannerAdModel.uiData = bannerUIData;
                mBannerAdModel.requestBean = bean;
                if (mBannerAdModel.listener != null) {
                    mBannerAdModel.listener.onAdLoaded();
                }
                break;

            case 2:
                final AlxVideoUIData videoUIData = (AlxVideoUIData) object;
                VideoAdModel mVideoAdModel = ((VideoAdModel) owner);
                mVideoAdModel.loaded = true;
                mVideoAdModel.requestBean = bean;
                mVideoAdModel.uiData = videoUIData;
                if (mVideoAdModel.listener != null) {
                    mVideoAdModel.listener.onVideoAdLoaded();
                }
                break;

            case 3:
                final AlxInterstitialUIData interstitialUIData = (AlxInterstitialUIData) object;
                InterstitialAdModel mInterstitialAdModel = ((InterstitialAdModel) owner);
                mInterstitialAdModel.loaded = true;
                mInterstitialAdModel.requestBean = bean;
                mInterstitialAdModel.uiData = interstitialUIData;
                if (mInterstitialAdModel.listener != null) {
                    mInterstitialAdModel.listener.onInterstitialAdLoaded();
                }
                break;

            default:
                // Like the error path, every kind outside 0 to 3 is treated as a splash owner
                // here.
                final AlxSplashUIData splashUIData = (AlxSplashUIData) object;
                AdLogger.log(AlxLogLevel.OPEN, "AlxSplashAdModel", "onAdLoaded");

                SplashAdSession mSplashAdModel = ((SplashAdSession) owner);
                mSplashAdModel.loaded = true;
                mSplashAdModel.uiData = splashUIData;
                mSplashAdModel.requestBean = bean;
                if (mSplashAdModel.listener != null) {
                    mSplashAdModel.listener.onAdLoadSuccess();
                }
                break;
        }
    }

    /**
     * Only kind 2 reacts, and it passes openCache unchanged to onAdFileCache; every other kind
     * ignores the call.
     */
    @Override
    public void onStateChanged(boolean openCache) {
        switch (kind) {
            case 2:
                VideoAdModel videoAdModel0 = ((VideoAdModel) owner);
                if (videoAdModel0.listener != null) {
                    videoAdModel0.listener.onAdFileCache(openCache);
                }
                break;
        }
    }
}
