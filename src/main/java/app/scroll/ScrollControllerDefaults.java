/*
 * Holds composable lambda singletons built from CategoryHelpers.ComposeLambda, and supplies
 * rememberScrollController, which returns a ScrollController that survives recomposition and
 * saved-state restore. The saver is a listSaver built from two lambdas. The factory is cached in
 * the composer's remembered slot, so rememberSaveable receives the same instance on later passes.
 */
package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import billing.BillingClientCache;

import ads.core.ServiceProvider;

import app.collection.ui2.CategoryHelpers;

import kotlin.jvm.functions.Function0;

public abstract class ScrollControllerDefaults {
    public static final ComposableLambdaImpl contentLambda;
    static {
        CategoryHelpers.ComposeLambda composeLambda = new CategoryHelpers.ComposeLambda(5);
        // The int is the composable lambda's key, and false marks it as not tracked.
        contentLambda = new ComposableLambdaImpl(1577349659, false, composeLambda);
        CategoryHelpers.ComposeLambda composeLambda2 = new CategoryHelpers.ComposeLambda(6);
        new ComposableLambdaImpl(712752621, false, composeLambda2);
    }

    public static final ScrollController rememberScrollController(Composer composer) {
        Saver saver = ListSaverKt.listSaver(
            new CategoryHelpers.ComposeLambda(7),
            new BillingClientCache(13)
        );

        // An empty inputs array means no change of key ever discards the saved controller.
        Object[] objArr = new Object[0];
        Object factory = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The factory is built only when the slot still holds Composer's empty marker, which is on
        // the first composition; later passes reuse the remembered object.
        if (factory == companion.getEmpty()) {
            factory = new ServiceProvider(10);
            composer.updateRememberedValue(factory);
        }

        // rememberSaveable restores a saved controller through the saver when one exists, and
        // calls the factory only otherwise.
        return (ScrollController) RememberSaveableKt.rememberSaveable(objArr, saver, null, (Function0<ScrollController>) factory, composer, 3072, 0);
    }
}
