// Stand-in for the InMobi SDK's banner view (can't be had here; it shows no ads). Only the member
// DispatchRunnable calls: the SDK's internal accessor that hands the banner a callback, dropped
// here because no banner is ever loaded.
package com.inmobi.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InMobiBanner {
    public static void a(InMobiBanner banner, Function0<Unit> callback) {
    }
}
