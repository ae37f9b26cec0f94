/*
 * Composable function object that carries two strings and a branch index. When Compose invokes it
 * with a Composer and flags, it forwards both strings to AdPublisherSdk.Content for index 0 and to
 * PreviewContent.Content otherwise, returning Unit.
 */
package ALBEVIA;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.webview.PreviewContent;

public final class StringPairLambda implements Function2 {
    public final int index;
    public final String first;
    public final String second;

    /**
     * The branch comes from the last argument; the third int is not stored.
     */
    public StringPairLambda(String str, String str2, int i, int i2) {
        this.index = i2;
        this.first = str;
        this.second = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                int i2 = RecomposeScopeImplKt.updateChangedFlags(7);
                AdPublisherSdk.Content(this.first, this.second, composer, i2);
                return unit;
            default:
                int i3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PreviewContent.Content(this.first, this.second, composer, i3);
                return unit;
        }
    }
}
