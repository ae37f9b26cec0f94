/*
 * Runs one of many no-argument actions, picked by the index fixed at construction, and returns the
 * result as a plain Object that callers must cast. Index 0 builds the full list of AdFlags values,
 * and index 1 derives a bit mask from that list through AdFlags.enabledAdTypes, so both lazy
 * fields in AdFlags rely on this class. Index 2 builds a DiskCacheFactory sized from the cache
 * volume's total capacity. The remaining indexes show ads, report revenue, spend hints, add active
 * time, bump ad and picture counters or add coins, and return Unit.
 */
package app.analytics2;

import ads.banner.AdBannerManager;
import ads.banner.AdStatistics;
import ads.banner.InterstitialAdManager;
import ads.banner.RewardedAdManager;

import app.ads.AdRevenueTracker;
import app.auth.ui.CoinStore;
import app.cache.DiskCacheFactory;
import app.hints.HintManager;
import app.analytics6.UserRecord;
import app.journey.state.AttrType;

import android.os.Bundle;
import android.os.StatFs;

import kotlin.ranges.RangesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jigsaw.res.PicProgressStats;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okio.FileSystem;
import okio.Path;

public final class BannerWrapper implements Function0 {
    /**
     * Chooses the branch that invoke runs; because it is final, an instance performs the same
     * action on every call.
     */
    public final int index;

    public BannerWrapper(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            // Any index without a case, including negatives and values above 28, adds five hints
            // and returns Unit.
            default: 
                HintManager.addHints(5);
                return Unit.INSTANCE;
            case 0:
                // Lists all five flags in bit order; AdFlags caches this list lazily as
                // enabledAdTypes.
                return CollectionsKt.listOf(new Integer[]{AdFlags.FLAG_BANNER, AdFlags.FLAG_INTERSTITIAL, AdFlags.FLAG_REWARDED, AdFlags.FLAG_NATIVE, AdFlags.FLAG_APP_OPEN});
            case 1:
                // Copies into a new mutable list, so the removal below leaves the cached lazy list
                // untouched.
                List<Integer> enabledAll = CollectionsKt.toMutableList((Collection) (List) AdFlags.enabledAdTypes.getValue());
                // The boxed Integer selects remove(Object), which drops the value 2; a plain int
                // would call remove(int) and drop the element at index 2 instead.
                enabledAll.remove(Integer.valueOf(AdFlags.FLAG_INTERSTITIAL));
                int result = 0;
                for (int element : enabledAll) {
                    result |= element;
                }
                // Returns 29, that is 1|4|8|16 with the interstitial bit left out.
                return result;
            case 2:
                FileSystem system = FileSystem.SYSTEM;
                kotlin.coroutines.EmptyCoroutineContext deferredCleanup = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                // The cache sits in a fixed subdirectory of the system temporary directory.
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                if (directory == null) {
                    throw new IllegalStateException("directory == null");
                }
                // A 10 MiB default, kept if anything in the try block throws.
                long maxSize = 10485760;
                try {
                    File file = directory.toFile();
                    // Creates the directory so that StatFs has an existing path to query.
                    file.mkdir();
                    String p02 = file.getAbsolutePath();
                    StatFs statFs = new StatFs(p02);
                    long blockCount = statFs.getBlockCountLong();
                    long blockSize = statFs.getBlockSizeLong();
                    // 2% of the disk size, clamped to 10 MB..250 MB
                    maxSize = (long)((double)(blockSize * blockCount) * 0.02);
                    // Example: a 300 MiB volume gives 6 MiB, which is raised to the 10 MiB floor;
                    // a 64 GiB volume gives about 1.28 GiB, which is cut to the 250 MiB ceiling.
                    // The byte product is computed in long before it is scaled as a double.
                    maxSize = RangesKt.coerceIn(maxSize, 10485760L, 262144000L);
                } catch (Exception unused) {
                }
                // Passes the computed size, the directory, the file system and an empty coroutine
                // context to DiskCacheFactory.
                return new DiskCacheFactory(maxSize, directory, system, deferredCleanup);

            case 3:
                // The getter may return null, and then nothing is shown; both ad cases return Unit
                // either way.
                InterstitialAdManager interAds = AdBannerManager.ensureLifecycleObserver();
                if (interAds != null) {
                    interAds.showIfReady("test interAds");
                }
                return Unit.INSTANCE;

            case 4:
                RewardedAdManager rewardedAds = AdBannerManager.ensureBannerObserver();
                if (rewardedAds != null) {
                    rewardedAds.showAd("test rewardAds");
                }
                return Unit.INSTANCE;

            case 5:
                double value = 0.005;
                String adType = "BANNER";
                // Cases 5, 9 and 10 each report one fixed amount with an empty Bundle and the flag
                // false: 0.005 for BANNER, 0.01 for INTER and 0.05 for REWARDED.
                AdRevenueTracker.reportRevenue(new Bundle(), value, adType, false);
                return Unit.INSTANCE;

            case 6:
                HintManager.useHint();
                return Unit.INSTANCE;

            case 7:
                int num = 0;
                // The post-increment compares 0 through 4 against 5, so the body runs exactly five
                // times; case 8 runs ten times the same way.
                while (num++ < 5) {
                    HintManager.useHint();
                }
                return Unit.INSTANCE;

            case 8:
                int mum = 0;
                while (mum++ < 10) {
                    HintManager.useHint();
                }
                return Unit.INSTANCE;

            case 9:
                double newValue = 0.01;
                String newAdType = "INTER";
                AdRevenueTracker.reportRevenue(new Bundle(), newValue, newAdType, false);
                return Unit.INSTANCE;

            case 10:
                double rewardedValue = 0.05;
                String rewardedAdType = "REWARDED";
                AdRevenueTracker.reportRevenue(new Bundle(), rewardedValue, rewardedAdType, false);
                return Unit.INSTANCE;

            case 11:
                // Add Time 10min
                long timeMillis = 10 * 60 * 1000;
                UserRecord.userRecord.addActiveTime(timeMillis);
                return Unit.INSTANCE;

            case 12:
                // Add 1 hour
                long hourMillis = 60 * 60 * 1000;
                UserRecord.userRecord.addActiveTime(hourMillis);
                return Unit.INSTANCE;

            case 13:
                // Add 4 hour
                long fourhourMillis = 4 * 60 * 60 * 1000;
                UserRecord.userRecord.addActiveTime(fourhourMillis);
                return Unit.INSTANCE;

            case 14:
                // Test add ads count
                AdStatistics.recordRewardDisplay();
                return Unit.INSTANCE;

            case 15:
                // Test add 10 ads count
                int adMum = 0;
                while (adMum++ < 10) {
                    AdStatistics.recordRewardDisplay();
                }
                return Unit.INSTANCE;

            case 16:
                // Test add ads count
                AdStatistics.recordInterDisplay();
                return Unit.INSTANCE;

            case 17:
                // Test add 10 ads count
                int interAdMum = 0;
                while (interAdMum++ < 10) {
                    AdStatistics.recordInterDisplay();
                }
                return Unit.INSTANCE;


            case 18:
                // add 1 pic
                PicProgressStats.recordPicOpen(32);
                return Unit.INSTANCE;

            case 19:
                // add 10 pic
                int picMum = 0;
                while (picMum++ < 10) {
                    PicProgressStats.recordPicOpen(32);
                }
                return Unit.INSTANCE;

            case 20:
                // add 1 pic
                PicProgressStats.recordPicOpen(64);
                return Unit.INSTANCE;

            case 21:
                // add 10 pic
                int picMum64 = 0;
                while (picMum64++ < 10) {
                    PicProgressStats.recordPicOpen(64);
                }
                return Unit.INSTANCE;

            case 22:
                // add 1 piece
                PicProgressStats.recordPieceCompleted(
                        32,
                        AttrType.Library
                );
                return Unit.INSTANCE;

            case 23:
                // add 10 piece
                int pieceMum = 0;
                while (pieceMum++ < 10) {
                    PicProgressStats.recordPieceCompleted(
                            32,
                            AttrType.Library
                    );
                }
                return Unit.INSTANCE;

            case 24:
                // add 1 piece
                PicProgressStats.recordPieceCompleted(
                        64,
                        AttrType.Library
                );
                return Unit.INSTANCE;

            case 25:
                // add 10 piece
                int pieceMum64 = 0;
                while (pieceMum64++ < 10) {
                    PicProgressStats.recordPieceCompleted(
                            64,
                            AttrType.Library
                    );
                }
                return Unit.INSTANCE;

            case 26:
                // add 10 coin
                CoinStore.addCoins(10);
                return Unit.INSTANCE;

            case 27:
                // add 100 coin
                CoinStore.addCoins(100);
                return Unit.INSTANCE;

            case 28:
                // add 1000 coin
                CoinStore.addCoins(1000);
                return Unit.INSTANCE;
        }
    }
}
