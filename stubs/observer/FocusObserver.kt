// Stand-in for the Facebook SDK's focus observer for automatic advanced matching (facebook-core's
// appevents.aam.MetadataViewObserver; the SDK is replaced by stand-ins here). Advanced matching is
// off here: edited text is not read.
package observer

import android.widget.EditText

class FocusObserver {
    fun processEditText(view: EditText) {
    }
}
