// Stand-in for a class of the Five ad SDK (shipped obfuscated, under this name), which can't be
// had here; the SDK shows no ads here. Only the members DispatchRunnable calls.
package com.five_corp.ad.internal.adselector;

/** An ad slot's video selection; it holds the context it was last given. */
public class b {
    public com.five_corp.ad.internal.context.i a;
}
