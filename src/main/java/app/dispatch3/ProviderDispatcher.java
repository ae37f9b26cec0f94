/*
 * Acts as a zero-argument factory whose result depends only on an integer id fixed at
 * construction, so one class can serve many different suppliers. Each invoke call switches on that
 * id. Some ids hand back shared static instances. Others run a side effect, such as opening
 * settings or refreshing the game controller, and return Unit. The rest build a new object on
 * every call, such as a list, a started observer, an API client or a key-value store.
 */
package app.dispatch3;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import app.storage.KeyValueStore;

import app.paths.StoragePaths;

import app.game.GameController;

import app.widgets.BannerWrapper;
import app.widgets.ContentSlotRenderer;
import app.widgets.EndDragAnimation;
import app.widgets.ImageLoader;
import app.widgets.SlotProvider;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.unit.IntOffset;

import com.renleria.analysis.AnalysisGooglePlay;

import app.startup3.LinkNavigator;

import app.dailytask.ConverterDispatch;

import app.network.ApiClient;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class ProviderDispatcher implements Function0 {
    /**
     * This is the selector read by invoke. It is final and set once in either constructor, so an
     * instance keeps choosing the same branch for its whole life.
     */
    public final int SkinCacheDir2;

    public ProviderDispatcher(int i) {
        this.SkinCacheDir2 = i;
    }

    public ProviderDispatcher(Object obj, int i) {
        this.SkinCacheDir2 = i;
    }

    // Each id selects one supplier; some branches only read a static value.
    @Override
    public final Object invoke() {
        // Only ids 11 through 14 use this navigator, and each of them opens settings and then
        // returns Unit.
        LinkNavigator navigator = LinkNavigator.INSTANCE;
        switch (SkinCacheDir2) {
            case 0:
                // Id 0 returns whatever getInstance yields rather than building an object here.
                return AnalysisGooglePlay.getInstance();

            // Ids 1 through 5 do no work and just return Unit, so a caller treating them as
            // actions gets a no-op.
            case 2:
                return Unit.INSTANCE;

            case 3:
                return Unit.INSTANCE;

            case 4:
                return Unit.INSTANCE;

            case 5:
                return Unit.INSTANCE;

            case 6:
                // Ids 6 to 10 return static INSTANCE fields, so every call hands out the same
                // object.
                return ImageLoader.INSTANCE;
            case 7:
                return EndDragAnimation.INSTANCE;
            case 8:
                return SlotProvider.INSTANCE;
            case 9:
                return ContentSlotRenderer.INSTANCE;
            case 10:
                return BannerWrapper.INSTANCE;

            case 11:
                navigator.openSettings();
                return Unit.INSTANCE;


            case 14:
                navigator.openSettings();
                return Unit.INSTANCE;

            case 12:
                navigator.openSettings();
                return Unit.INSTANCE;

            case 13:
                navigator.openSettings();
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;


            case 18:

                // Id 18 refreshes as a side effect on every invoke and returns Unit.
                GameController.refresh();
                return Unit.INSTANCE;
            case 19:
                // Each call builds a new empty list, so two invokes never share one.
                return new ArrayList();
            case 20: {
                // The change callback is a ConverterDispatch with id 14. The observer is started
                // before it is returned, so the caller gets one that is already observing, and
                // nothing here stops it.
                SnapshotStateObserver snapshotStateObserver =
                        new SnapshotStateObserver((kotlin.jvm.functions.Function1) new ConverterDispatch(14));
                snapshotStateObserver.start();
                return snapshotStateObserver;
            }
            case 22:

                return null;
            case 15:
                // Every call builds a separate ApiClient around its own new OkHttpClient.
                return new ApiClient(new OkHttpClient());


            case 16:
                // Ids 16 and 17 open stores in the same directory, told apart only by the name in
                // the second argument.
                return new KeyValueStore(StoragePaths.storeDir(),
                        "revenue_condition");
            case 17:

                return new KeyValueStore(StoragePaths.storeDir(),
                        "debug_record");



            case 21:
                return null;
            case 23:
            case 24:
                // Ids 23 and 24 share this branch and return intOffset of 0.
                return app.compose.shim.Boxes.intOffset(0L);
            case 25:
                return null;
            case 27:
                return "DEFAULT_TEST_TAG";
            case 26:
                throw null;
            case 28: {
                throw null;
            }
            // Ids 21, 22 and 25 also return null, as do ids with no case, for example -1 or 29.
            default:
                return null;
        }
    }
}
