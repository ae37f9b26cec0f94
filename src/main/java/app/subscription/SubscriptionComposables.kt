/*
 * Draws two parts of the subscription screen with Compose. One part is a single centered line of
 * plan rules for the selected plan, filled in with that plan's price. The other is a footer row
 * with two underlined, clickable links for privacy and service. Both use the same opaque gray
 * color, with text sizes read from dimension resources.
 */
package app.subscription

import actions.ClickActions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.compose.modifier.clickableWithoutIndication
import events.SubscriptionType
import resources.R
import units.TextUnits

/**
 * Only the price of the selected plan is shown; the other two are ignored.
 */
@Composable
fun showPriceOptions(modifier: Modifier, selectedType: SubscriptionType, weeklyPrice: String, monthlyPrice: String, yearlyPrice: String) {
    // When used as an expression, this when must be exhaustive, so these three branches cover
    // every SubscriptionType value.
    Text(when (selectedType) {
        SubscriptionType.Weekly -> stringResource(R.string.subs_rules_weekly, weeklyPrice)
        SubscriptionType.Monthly -> stringResource(R.string.subs_rules_monthly, monthlyPrice)
        SubscriptionType.Yearly -> stringResource(R.string.subs_rules_yearly, yearlyPrice)
    }, modifier.fillMaxWidth(1F).wrapContentHeight(), textAlign = TextAlign.Center, style = TextStyle(Color(0xFF555555), TextUnits.toSp(dimensionResource(R.dimen.subs_rules_text_size)), FontWeight.Normal))
}

@Composable
fun showPrivacyFooter() {
    val padTop = dimensionResource(R.dimen.subs_privacy_service_padding_top)
    val padBottom = dimensionResource(R.dimen.subs_privacy_service_padding_bottom)
    Row(Modifier.padding(0.dp, padTop, 0.dp, padBottom).fillMaxWidth(1F).wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The spacers are 0dp wide, so their width comes only from their weights.
        val mod = Modifier.height(1.dp).width(0.dp)
        // The weights are 2, 1 and 2 out of 5, which splits the width left over after the two
        // links. For example, 100dp left over gives 40dp, 20dp and 40dp, which centers the pair
        // with a smaller gap between them.
        Spacer(mod.weight(2F))
        // The service label is read here but shown second, after the privacy link.
        val font = stringResource(R.string.settings_service)
        val style = TextStyle(Color(0xFF555555), TextUnits.toSp(dimensionResource(R.dimen.subs_privacy_service_text_size)), FontWeight.Normal)
        // Each click handler is remembered once, so it is not rebuilt on recomposition. The two
        // links use separate ClickActions instances built with different arguments.
        Text(stringResource(R.string.settings_privacy), Modifier.clickableWithoutIndication(onClick = remember { ClickActions(26) }), style = style, textDecoration = TextDecoration.Underline)
        Spacer(Modifier.height(1.dp).width(0.dp).weight(1F))
        Text(font, Modifier.clickableWithoutIndication(onClick = remember { ClickActions(27) }), style = style, textDecoration = TextDecoration.Underline)
        Spacer(Modifier.height(1.dp).width(0.dp).weight(2F))
    }
}
