// Stand-in for a class of the Five ad SDK (shipped obfuscated, under this name), which can't be
// had here; the SDK shows no ads here. Only the members DispatchRunnable calls.
package com.five_corp.ad.internal.cache;

/** A cached ad resource. */
public class r {
}
