/*
 * Keeps a coin balance and a running gain tally for the current period in a key-value store, with
 * static caches where -1 means not yet read. addCoins changes the total, clamps it at zero,
 * persists it and emits it on a shared flow. Positive amounts then either add to the current
 * period's count or start a new period stamped with the current time. Whether a period is still
 * current is decided by il1I1IlL11_2.Iililli1lI on the stored gain time.
 */
package app.auth.ui;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.journey.InstanceProvider;
import app.remoteconfig.RemoteConfigApplier;
import app.storage.KeyValueStore;
import com.moloco.sdk.internal.publisher.il1I1IlL11_2;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class CoinStore {
    public static final Lazy prefsLazy = LazyKt.lazy(new InstanceProvider(15));
    /**
     * Stays -1 until getTotalCoins first reads the store; after that every read comes from this
     * cache.
     */
    public static int cachedTotalCoins = -1;

    /**
     * Each addCoins call sends the new total into this flow, including calls with zero or negative
     * amounts.
     */
    public static final Lazy syncLazy = LazyKt.lazy(new InstanceProvider(16));
    public static long cachedGainTime = -1L;
    public static int cachedGainCount = -1;

    public static int getTodayCoinsGainCount() {
        // Calling getTodayCoinGainTime here may itself zero and persist a stale count before this
        // check runs.
        if (!il1I1IlL11_2.Iililli1lI(getTodayCoinGainTime())) {
            cachedGainCount = 0;
        } else if (cachedGainCount == -1) {
            cachedGainCount = getPrefs().getInt("today_coins_gain_count", 0);
        }
        return cachedGainCount;
    }

    // Clears the stored gain time and today's count once the saved time no longer passes the day check.
    public static long getTodayCoinGainTime() {
        if (cachedGainTime == -1L) {
            cachedGainTime = getPrefs().getLong("today_coin_gain_time", 0L);
        }
        if (!il1I1IlL11_2.Iililli1lI(cachedGainTime)) {
            // A stored 0 is not rewritten, but the count is zeroed and written on every call where
            // the check fails.
            if (cachedGainTime > 0) {
                cachedGainTime = 0L;
                getPrefs().putLong("today_coin_gain_time", 0L);
            }
            cachedGainCount = 0;
            getPrefs().putInt("today_coins_gain_count", 0);
        }
        return cachedGainTime;
    }

    public static KeyValueStore getPrefs() {
        return (KeyValueStore) prefsLazy.getValue();
    }

    public static void addCoins(int i) {
        // Negative amounts withdraw. The total is clamped at zero before it is written, so the
        // -1 marker is never stored.
        cachedTotalCoins = Math.max(0, getTotalCoins() + i);
        getPrefs().putInt("total_coins", cachedTotalCoins);

        if (getTotalCoins() < 0) {
            cachedTotalCoins = 0;
            getPrefs().putInt("total_coins", cachedTotalCoins);
        }

        ((MutableSharedFlow) syncLazy.getValue()).tryEmit(getTotalCoins());
        // Example: a count of 3 in a current period plus 5 gives 8; outside a period the time
        // becomes now and the count becomes 5.
        if (i > 0) {
            boolean isInTimePeriod = il1I1IlL11_2.Iililli1lI(getTodayCoinGainTime());
            if (isInTimePeriod) {
                cachedGainCount = getTodayCoinsGainCount() + i;
                getPrefs().putInt("today_coins_gain_count", cachedGainCount);
            } else {
                cachedGainTime = System.currentTimeMillis();
                getPrefs().putLong("today_coin_gain_time", cachedGainTime);

                cachedGainCount = i;
                getPrefs().putInt("today_coins_gain_count", cachedGainCount);
            }
        }
    }

    public static int getTotalCoins() {
        // The store default is -1 so that an absent key can be told apart from a real zero
        // balance. Example: with nothing stored and newbieGemsCount 50, this returns 50 without
        // writing it; a later addCoins(10) persists 60.
        if (cachedTotalCoins == -1) {
            cachedTotalCoins = getPrefs().getInt("total_coins", -1);
        }
        // Nothing stored yet: start from the configured initial balance.
        if (cachedTotalCoins == -1) {
            cachedTotalCoins = RemoteConfigApplier.newbieGemsCount;
        }
        return cachedTotalCoins;
    }
}
