// Stand-in for a class of the Five ad SDK (shipped obfuscated, under this name), which can't be
// had here; the SDK shows no ads here. Only the members DispatchRunnable calls.
package com.five_corp.ad.internal.context;

import com.five_corp.ad.internal.cache.r;
import com.five_corp.ad.internal.tracking_data.d;

/** A context slot; it keeps the last resource and tracking record handed to it. */
public class s {
    public r a;
    public d c;

    public void b(r item) {
        a = item;
    }

    public void b(d item) {
        c = item;
    }
}
