/*
 * Holds a fixed map from gem reward amount to drawable resource, with six entries keyed 5, 10, 15,
 * 25, 40 and 75. Kotlin's mapOf keeps that insertion order when iterated, and the field is typed
 * Object, so readers must cast it to a Map.
 */
package app.rewards;

import app.dimen.DrawableRes;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class GemRewardTable {
   // Gem amount paired with the drawable shown for that reward.
   public static final Object gemRewards = MapsKt.mapOf(new Pair[]{new Pair<>(Integer.valueOf(5), Integer.valueOf(DrawableRes.gems_reward_05)), new Pair<>(Integer.valueOf(10), Integer.valueOf(DrawableRes.gems_reward_10)), new Pair<>(Integer.valueOf(15), Integer.valueOf(DrawableRes.gems_reward_15)), new Pair<>(Integer.valueOf(25), Integer.valueOf(DrawableRes.gems_reward_25)), new Pair<>(Integer.valueOf(40), Integer.valueOf(DrawableRes.gems_reward_40)), new Pair<>(Integer.valueOf(75), Integer.valueOf(DrawableRes.gems_reward_75))});
}
