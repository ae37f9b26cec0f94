/*
 * Supplies two composable bodies from one Function2, picked by variant. Variant 0 hosts the
 * navigation graph starting at the home route. Any other value draws a Scaffold with transparent
 * colours whose content is a BottomNavLambda bound to the same controller. Both branches read the
 * Composer and changed flags, skip work when Compose allows it, and return Unit.
 */
package app.startup3;

import app.compose.shim.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compose.shim.Color;
import androidx.navigation.NavHostController;

import app.flow.GiftFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import app.home.ui.BottomNavLambda;
import app.navigation.NavHostKt2;
import app.navigation.NavCollector;
import app.ui.ScrollDeltaLambda;

import app.navigation.GameController;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {
    /**
     * Selects the branch in invoke: only 0 is matched explicitly, and every other value falls
     * through to the Scaffold branch.
     */
    public final int variant;
    public final NavHostController navController;

    public NavHostContent(NavHostController navHostController, int i) {
        this.variant = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the low two bits of changed equal 2, the first argument is false and the
                // composer may skip the body, with skipToGroupEnd keeping the slot table aligned.
                // For example, changed = 6 gives 6 & 3 = 2, so skipping is allowed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String str = HomeScreen.instance.route;
                    // Each rememberedValue call reads the next slot, so the three remember steps
                    // must run in the same order on every pass. The first composition finds the
                    // empty marker and stores a new lambda, and later passes reuse it.
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = new ScrollDeltaLambda(20);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new ScrollDeltaLambda(21);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function1 function12 = (Function1) remembered2;
                    GameController gameController = LinkNavigator.INSTANCE;
                    // The navigator's request channel exists once MainActivity's onCreate registered
                    // it; without one giftFlow stays null, and NavHost then gets no flow.
                    final NavCollector pieceCollector = gameController.getCollector();
                    Flow giftFlow = null;
                    if (pieceCollector != null) {
                        // receiveAsFlow hands each request to a single collector, and flowOn moves
                        // the channel reads onto the IO dispatcher while collection stays in the
                        // caller's context.
                        Flow adWrapper = FlowKt.receiveAsFlow(pieceCollector.getRequests());
                        giftFlow = FlowKt.flowOn(adWrapper, Dispatchers.getIO());
                    }
                    Object remembered3 = composer.rememberedValue();
                    if (remembered3 == empty) {
                        remembered3 = new ScrollDeltaLambda(22);
                        composer.updateRememberedValue(remembered3);
                    }
                    NavHostKt2.NavHost(null, null, this.navController, str, function1, function12, null, null, giftFlow, (Function1) remembered3, composer, 805527552, 195);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    long color = Color.Transparent;
                    // rememberComposableLambda keeps one tracked wrapper in the slot table across
                    // recompositions and swaps in the freshly built BottomNavLambda block each
                    // pass.
                    ScaffoldKt.Scaffold(null, null, null, null, null, 0, color, color, null, ComposableLambdaKt.rememberComposableLambda(1556556650, true, new BottomNavLambda(this.navController, 1), composer2, 54), composer2, 819462144, 319);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
