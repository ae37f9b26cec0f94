// Written from its callers: one cell of the journey-awards gift grid (JourneyLambda case 15 emits it per gift;
// no file of the first commit holds it). Behaviour from its callers and siblings: JourneyLambda case 14 is its click
// (sets the shown flag and the selected JourneyShareSaveData), app/gift/ui/GiftItemView.kt draws the cell from a
// JourneyGiftItemState(imageUrl, name, time text), and app/splash/SplashLambda.RecordEntry is the same cell shape
// (date "yyyy.MM.dd" of the item's time, click lambda case 14 remembered on the item).
package events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.gift.ui.GiftItem
import app.gift.ui.JourneyGiftItemState
import app.journey.state.JourneyGiftState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [entry]'s amount holds the claim time in milliseconds; it is shown as its date. */
@Composable
fun JourneyEntryItem(entry: JourneyGiftState, pressed: MutableState<Any?>, selected: MutableState<Any?>) {
    val dateText = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date(entry.amount.longValue))
    val data = JourneyGiftItemState(entry.giftImageUrl, entry.giftName, dateText)
    // Keyed on the entry alone, so the two states stay as captured when the cell first composed.
    val onClick = remember(entry) { JourneyLambda(pressed, selected, entry, 14) }
    @Suppress("UNCHECKED_CAST")
    GiftItem(data, onClick as (JourneyGiftItemState) -> Unit)
}
