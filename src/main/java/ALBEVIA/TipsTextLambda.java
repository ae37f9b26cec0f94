/*
 * Renders a text string as Compose content in one of three styles chosen by variant. Variant 0
 * shows plain Text with default styling. Variant 1 and every other value build the same pill:
 * content wrapped, top offset, primary background with fully rounded corners, inner padding, and
 * medium-weight white text in the DIN family sized from a dimension resource. The two pill
 * branches differ only in the dimension resources they read, gems ones for variant 1 and tips ones
 * for the rest. Each branch skips its body when the composer allows it.
 */
package ALBEVIA;

import androidx.compose.ui.text.TextStyle;
import app.compose.shim.BackgroundKt;
import app.compose.shim.PaddingKt;
import app.compose.shim.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import app.compose.shim.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.shim.PrimitiveResources_androidKt;
import app.compose.shim.TextStyles;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.dimen.DimenIds;
import app.theme2.AppColors;
import app.theme2.AppTypography;
import app.util.FontSizeConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipsTextLambda implements Function2 {
    public final String text;
    /**
     * 0 means plain text, 1 the gems-sized pill, and any other value the tips-sized pill.
     */
    public final int variant;

    public TipsTextLambda(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        String str = this.text;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the two low bits of the changed mask equal 2, the call counts as unchanged
                // and may be skipped; bit 0 is passed as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextKt.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Modifier order matters. The top padding is applied before the background, so
                    // the colored pill starts below that offset, while the horizontal and vertical
                    // padding after it spaces the text from the pill edges. The offset is 1.5
                    // times the big icon size, so a 20dp icon gives 30dp. RoundedCornerShape(50)
                    // rounds each corner by half the height, which makes the ends semicircular.
                    Modifier modifier = PaddingKt.padding(BackgroundKt.background(PaddingKt.padding(SizeKt.wrapContentSize(Modifier.Companion, null, 3), 0.0f, PrimitiveResources_androidKt.dimensionResource(DimenIds.gems_explode_icon_big_size, composer2) * 1.5f, 0.0f, 0.0f, 13), AppColors.primary, RoundedCornerShapeKt.RoundedCornerShape(50)), PrimitiveResources_androidKt.dimensionResource(DimenIds.gems_gain_count_text_padding_horizontal, composer2), PrimitiveResources_androidKt.dimensionResource(DimenIds.gems_gain_count_text_padding_vertical, composer2));
                    FontListFontFamily fontListFontFamily = AppTypography.dinFontFamily;
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    // The font size converts a dimension resource to sp, so the text size comes
                    // from the same dimension table as the paddings.
                    TextKt.Text(str, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.create(AppColors.white, FontSizeConverter.toSp(PrimitiveResources_androidKt.dimensionResource(DimenIds.gems_gain_count_text_size, composer2)), fontWeight, fontListFontFamily, 0L, 0, 0, 0L, 16777176), composer2, 0, 0, 65532);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Same layout as variant 1, but reading the tips dimensions, so the two pills
                    // can be sized independently.
                    Modifier modifier2 = PaddingKt.padding(BackgroundKt.background(PaddingKt.padding(SizeKt.wrapContentSize(Modifier.Companion, null, 3), 0.0f, PrimitiveResources_androidKt.dimensionResource(DimenIds.tips_explode_icon_big_size, composer3) * 1.5f, 0.0f, 0.0f, 13), AppColors.primary, RoundedCornerShapeKt.RoundedCornerShape(50)), PrimitiveResources_androidKt.dimensionResource(DimenIds.tips_gain_count_text_padding_horizontal, composer3), PrimitiveResources_androidKt.dimensionResource(DimenIds.tips_gain_count_text_padding_vertical, composer3));
                    FontListFontFamily fontListFontFamily2 = AppTypography.dinFontFamily;
                    FontWeight fontWeight2 = FontWeight.Companion.getMedium();
                    TextKt.Text(str, modifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.create(AppColors.white, FontSizeConverter.toSp(PrimitiveResources_androidKt.dimensionResource(DimenIds.tips_gain_count_text_size, composer3)), fontWeight2, fontListFontFamily2, 0L, 0, 0, 0L, 16777176), composer3, 0, 0, 65532);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
