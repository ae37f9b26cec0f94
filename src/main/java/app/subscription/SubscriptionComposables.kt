package app.subscription

import actions.ClickActions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IIILLlIi1IilI
import androidx.compose.foundation.layout.Iililli1lI
import androidx.compose.foundation.layout.IliiL1LliI1i
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.iLIIL1IiL1i
import androidx.compose.foundation.layout.iilLiILi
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
import clickable.clickableWithoutIndication
import events.SubscriptionType
import resources.R
import units.TextUnits

@Composable
fun showPriceOptions(modifier: Modifier, selectedType: SubscriptionType, weeklyPrice: String, monthlyPrice: String, yearlyPrice: String) {
    // Only the price for the selected type is formatted; the other two arguments go unused.
    Text(when (selectedType) {
        SubscriptionType.WEEKLY -> stringResource(R.string.subs_rules_weekly, weeklyPrice)
        SubscriptionType.MONTHLY -> stringResource(R.string.subs_rules_monthly, monthlyPrice)
        SubscriptionType.YEARLY -> stringResource(R.string.subs_rules_yearly, yearlyPrice)
    }, modifier.IIILLlIi1IilI(1F).Iililli1lI(), textAlign = TextAlign.Center, style = TextStyle(Color(0xFF555555), TextUnits.toSp(dimensionResource(R.dimen.subs_rules_text_size)), FontWeight.I1iIIilLII1ii))
}

@Composable
fun showPrivacyFooter() {
    val padTop = dimensionResource(R.dimen.subs_privacy_service_padding_top)
    val padBottom = dimensionResource(R.dimen.subs_privacy_service_padding_bottom)
    // Vertical padding comes from dimension resources, with none applied horizontally.
    Row(Modifier.iLIIL1IiL1i(0.dp, padTop, 0.dp, padBottom).IIILLlIi1IilI(1F).Iililli1lI(), horizontalArrangement = Arrangement.i1lLLiILI_2, verticalAlignment = Alignment.iLIIL1IiL1i) {
        // Only the first spacer uses this; the later spacers build the same chain again.
        val mod = Modifier.iilLiILi(1.dp).IliiL1LliI1i(0.dp)
        // Weights of 2, 1 and 2 make the gap between the two links half of each outer gap, keeping
        // the pair centred.
        Spacer(mod.weight(2F))
        // Despite the name, this holds the service label text shown by the second link.
        val font = stringResource(R.string.settings_service)
        val style = TextStyle(Color(0xFF555555), TextUnits.toSp(dimensionResource(R.dimen.subs_privacy_service_text_size)), FontWeight.I1iIIilLII1ii)
        // remember has no keys, so the click action is created once and kept across
        // recompositions.
        Text(stringResource(R.string.settings_privacy), Modifier.clickableWithoutIndication(onClick = remember { ClickActions(26) }), style = style, textDecoration = TextDecoration.IIILLlIi1IilI)
        Spacer(Modifier.iilLiILi(1.dp).IliiL1LliI1i(0.dp).weight(1F))
        Text(font, Modifier.clickableWithoutIndication(onClick = remember { ClickActions(27) }), style = style, textDecoration = TextDecoration.IIILLlIi1IilI)
        Spacer(Modifier.iilLiILi(1.dp).IliiL1LliI1i(0.dp).weight(2F))
    }
}
