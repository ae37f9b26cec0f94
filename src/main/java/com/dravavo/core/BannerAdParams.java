/*
 * Holds a banner's listener and Android Context alongside the fields of BaseAdParams; the int is
 * passed straight to the parent constructor.
 */
package com.dravavo.core;

import android.content.Context;

import com.rixengine.api.AlxBannerViewAdListener;

public final class BannerAdParams extends BaseAdParams {

    public AlxBannerViewAdListener adListener;
    public Context context;

    public BannerAdParams(int i) {
        super(i);
    }
}
