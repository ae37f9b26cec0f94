/*
 * Provides one Function0 whose integer taskId picks which branch invoke runs. Some branches are
 * factories that build a new object on each call, such as executors, key-value stores, flows,
 * Gson, and task or ad-config lists. Others return shared constants, and the rest do a navigation
 * or UI side effect and return Unit. Nothing besides taskId is kept between calls. The only link
 * between branches is DebugSettings.imageCacheDebugState, which id 25 sets and id 19 reads, and
 * ids outside 0 to 28 fall to the reflective analytics branch.
 */
package app.coroutines;

import app.ads.render.ConfigValue;
import app.ads.render.RewardType;
import app.ads.render.SettingsComposables;

import app.ads.AdRevenueTracker;
import app.analytics2.AnalyticsService;
import app.channel2.ChannelRegistry;
import app.debug.DebugSettings;
import app.dimen.StringRes;
import app.paths.StoragePaths;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.game.GameController;
import app.lifecycle.CacheMarker;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import app.startup3.DebugScreen;
import app.startup3.LinkNavigator;
import app.storage.KeyValueStore;
import app.threads.PoolThreadFactory;
import app.util4.PathUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.google.gson.Gson;
import com.renleria.analysis.AnalysisGooglePlay;
import com.renleria.framework.ActivityBase;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AppInitTask implements Function0 {
    /**
     * Fixed at construction and never changed; for example new AppInitTask(17).invoke() yields a
     * new Gson, and new AppInitTask(3).invoke() yields the store named country_data.
     */
    public final int taskId;

    public AppInitTask(int i) {
        this.taskId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.taskId;
        ActivityBase activityBase = null;
        Object result = null;
        // Fetched once before the switch because branches 19, 20, 21, 26 and 27 all navigate
        // through it.
        LinkNavigator linkNavigator = LinkNavigator.INSTANCE;
        switch (i) {
            case 0:
                return Defaults.INSTANCE;
            case 1:
                GameController.onClick();
                return Unit.INSTANCE;
            case 2:
                // Core size 0 with a SynchronousQueue means nothing is queued: each submitted task
                // goes to an idle thread or starts a new one, up to 30. A 31st concurrent task is
                // rejected by the default handler, and idle threads exit after 15 seconds.
                return new ThreadPoolExecutor(0, 30, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new PoolThreadFactory(0));
            case 3:
                // Ids 3, 10, 14 and 23 differ only in the store name, so each returns a new store
                // object for its own name under the same directory.
                return new KeyValueStore(StoragePaths.storeDir(), "country_data");
            case 4:
                // With no replay and no extra buffer under SUSPEND, an emit suspends until every
                // current subscriber has taken the value, and with no subscribers the value is
                // dropped at once.
                return SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            case 5: {
                Iterator iterator;
                try {
                    // Follows the shape of a service-loader lookup over a fixed one-element array,
                    // and any failure while building the factory is rethrown as the same error
                    // type a ServiceLoader raises.
                    iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The iterator is drained into a list and made read-only, so here the result holds
                // exactly one factory.
                return CollectionsKt.optimizeReadOnlyList(SequencesKt.toMutableList(SequencesKt.asSequence(iterator)));
            }
            case 6: {
                Iterator iterator;
                try {
                    // Same pattern as id 5 over an empty array, so the returned list is always
                    // empty.
                    iterator = Arrays.asList(new CacheMarker[0]).iterator();
                } catch (Throwable th2) {
                    throw new ServiceConfigurationError(th2.getMessage(), th2);
                }
                return CollectionsKt.optimizeReadOnlyList(SequencesKt.toMutableList(SequencesKt.asSequence(iterator)));
            }
            case 7:
                return Unit.INSTANCE;
            case 8:
                GameController.onClick();
                return Unit.INSTANCE;
            case 9:
                GameController.onClick();
                return Unit.INSTANCE;
            case 10:
                return new KeyValueStore(StoragePaths.storeDir(), "daily_task");
            case 11: {
                // Builds a fixed list of 13 task objects in list order, attaching each reward
                // right after its task is created: the two paired tasks get two rewards each, the
                // named, titled and level tasks one each, and the six puzzle-piece tasks none.
                QuataNix.DailyTask pairedTask = new tasks.PairedTask(1, 2);
                List rewards = pairedTask.getRewards();
                // Shared by both ComparisonReward entries below.
                conditions.Comparison larger = conditions.Comparison.Larger;
                rewards.add(new conditions.ConditionalReward(2, 0));
                conditions.ConditionalReward conditionalReward = new conditions.ConditionalReward(2, 2);
                pairedTask.getRewards().add(conditionalReward);
                QuataNix.DailyTask pairedTask2 = new tasks.PairedTask(2, 2);
                conditions.ConditionalReward conditionalReward2 = new conditions.ConditionalReward(2, 0);
                pairedTask2.getRewards().add(conditionalReward2);
                conditions.ConditionalReward conditionalReward3 = new conditions.ConditionalReward(5, 2);
                pairedTask2.getRewards().add(conditionalReward3);
                QuataNix.DailyTask namedTask = new tasks.NamedTask("Assemble 75", 75, 1);
                conditions.ComparisonReward comparisonReward = new conditions.ComparisonReward(-1, larger);
                namedTask.getRewards().add(comparisonReward);
                QuataNix.DailyTask namedTask2 = new tasks.NamedTask("Assemble 130", 130, 0);
                conditions.ComparisonReward comparisonReward2 = new conditions.ComparisonReward(9, larger);
                namedTask2.getRewards().add(comparisonReward2);
                int dailyPuzzleTitle = StringRes.daily_task_daily_puzzle;
                QuataNix.DailyTask dailyTask = new tasks.TitledTask(dailyPuzzleTitle, "Daily Puzzle", QuataNix.TaskKind.Daily, 1);
                conditions.ConditionalReward conditionalReward6 = new conditions.ConditionalReward(1, 0);
                dailyTask.getRewards().add(conditionalReward6);
                QuataNix.PuzzlePieceTask puzzlePieceTask = new QuataNix.PuzzlePieceTask(1, 0);
                QuataNix.PuzzlePieceTask puzzlePieceTask2 = new QuataNix.PuzzlePieceTask(2, 0);
                QuataNix.PuzzlePieceTask puzzlePieceTask3 = new QuataNix.PuzzlePieceTask(1, 2);
                QuataNix.PuzzlePieceTask puzzlePieceTask4 = new QuataNix.PuzzlePieceTask(2, 2);
                QuataNix.PuzzlePieceTask puzzlePieceTask5 = new QuataNix.PuzzlePieceTask(1, 1);
                QuataNix.PuzzlePieceTask puzzlePieceTask6 = new QuataNix.PuzzlePieceTask(2, 1);
                QuataNix.DailyTask dailyTask2 = new tasks.LevelTask(25, 1);
                conditions.ConditionalReward conditionalReward7 = new conditions.ConditionalReward(-1, 1);
                dailyTask2.getRewards().add(conditionalReward7);
                QuataNix.DailyTask dailyTask3 = new tasks.LevelTask(45, 1);
                conditions.ConditionalReward conditionalReward8 = new conditions.ConditionalReward(4, 1);
                dailyTask3.getRewards().add(conditionalReward8);
                // listOf over an array gives a fixed-size outer list, while each task keeps
                // whatever reward list getRewards returned.
                return CollectionsKt.listOf(new QuataNix.DailyTask[]{pairedTask, pairedTask2, namedTask, namedTask2, dailyTask, puzzlePieceTask, puzzlePieceTask2, puzzlePieceTask3, puzzlePieceTask4, puzzlePieceTask5, puzzlePieceTask6, dailyTask2, dailyTask3});
            }
            case 12: {
                // Reading the composition local makes sure its holder class is initialized.
                StaticProvidableCompositionLocal compositionLocal = SettingsComposables.compositionLocal;
                return RewardType.DEFAULT;
            }
            case 13:
                return ConfigValue.DEFAULT;
            case 14:
                return new KeyValueStore(StoragePaths.storeDir(), "action_manager");
            case 15:
                // No separator is inserted, so the lazily provided base must already end in one; a
                // base of /data/cache/ gives /data/cache/mmkv/.
                return (String) PathUtils.Companion.getCacheDirKey().getValue() + "mmkv/";
            case 16:
                // Same as id 15 but built on the config path.
                return (String) PathUtils.Companion.getConfigKey().getValue() + "mmkv/";
            case 17:
                // A new instance on every call, so callers who want reuse must keep the result.
                return new Gson();
            case 18:
                GameController.onClick();
                return Unit.INSTANCE;
            case 19:
                // Reading INSTANCE initializes DebugSettings before its static flow is read, and
                // getClass throws if INSTANCE is null.
                DebugSettings.INSTANCE.getClass();
                // When the flag that id 25 turns on is true, this opens the debug screen route
                // instead of the privacy policy; otherwise it acts like id 26.
                if (((Boolean) DebugSettings.imageCacheDebugState.getValue()).booleanValue()) {
                    linkNavigator.navigate(DebugScreen.instance.route, null, false, false, false, false);
                } else {
                    linkNavigator.openPrivacyPolicy();
                }
                return Unit.INSTANCE;
            case 20:
                linkNavigator.openTermsOfService();
                return Unit.INSTANCE;
            case 21:
                linkNavigator.openMainScreen();
                return Unit.INSTANCE;
            case 22:
                try {
                    // Inside the try, so a null channel info throws into the catch and nothing is
                    // launched.
                    ChannelRegistry.channelInfo().getClass();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                    // Pinning the intent to the store app opens the subscriptions page there; if
                    // that app is missing, startActivity throws and the catch takes over.
                    intent.setPackage("com.android.vending");
                    ActivityBase currentActivity = (ActivityBase) com.google.android.play.core.appupdate.IIILLlIi1IilI_2.IIILLlIi1IilI;
                    // Only a live activity is used; a null, finishing or destroyed one leaves
                    // result null, and nothing is launched.
                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                        activityBase = currentActivity;
                        result = activityBase;
                    }
                    if (result != null) {
                        startActivityWithLog(activityBase, intent);
                    }
                } catch (Throwable unused) {
                    // Every failure in this branch, from the channel lookup to the launch, ends
                    // here, and the branch still returns Unit.
                    com.facebook.appevents.iLIIIIilI1ilI.ii11Iii1LII1l();
                }
                return Unit.INSTANCE;
            case 23:
                return new KeyValueStore(StoragePaths.storeDir(), "setting_record");
            case 24:
                GameController.onClick();
                return Unit.INSTANCE;
            case 25: {
                // Shows a fixed toast message, then turns on the flag that id 19 checks; the flag
                // stays on until other code resets it.
                config.ConfigValue.INSTANCE.showToast("\u8fdb\u5165Debug\u6a21\u5f0f");
                DebugSettings.INSTANCE.getClass();
                MutableStateFlow journeyMutableState = DebugSettings.imageCacheDebugState;
                Boolean bool = Boolean.TRUE;
                journeyMutableState.getClass();
                journeyMutableState.setValue(bool);
                return Unit.INSTANCE;
            }
            case 26:
                linkNavigator.openPrivacyPolicy();
                return Unit.INSTANCE;
            case 27:
                linkNavigator.openTermsOfService();
                return Unit.INSTANCE;
            case 28:
                ArrayList arrayList = new ArrayList();
                // Four configs in ascending amounts from 0.01 to 0.10, in a new list on each call.
                arrayList.add(AdRevenueTracker.buildConfig("ad_revenue_001", 0.01d));
                arrayList.add(AdRevenueTracker.buildConfig("ad_revenue_003", 0.03d));
                arrayList.add(AdRevenueTracker.buildConfig("ad_revenue_005", 0.05d));
                arrayList.add(AdRevenueTracker.buildConfig("ad_revenue_010", 0.1d));
                return arrayList;
            default:
                // Outside the try, so a null channel info here throws out of invoke instead of
                // giving null.
                ChannelRegistry.channelInfo().getClass();
                try {
                    // The no-argument constructor is looked up and made accessible, so a
                    // non-public constructor still works. Any exception, including a failed cast,
                    // leaves result null.
                    Constructor declaredConstructor = AnalysisGooglePlay.class.getDeclaredConstructor(new Class[0]);
                    declaredConstructor.setAccessible(true);
                    result = (AnalyticsService) declaredConstructor.newInstance(new Object[0]);
                } catch (Exception unused2) {
                }
                return result;
        }
    }

    /**
     * Logs a fixed trace line, then starts the intent from the given context. A null intent
     * returns after the log without launching, and a null context with a non-null intent throws.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
