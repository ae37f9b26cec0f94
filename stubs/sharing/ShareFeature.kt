// Stand-in for the Facebook SDK's share dialog features (ShareDialogFeature, facebook-share),
// which can't be had here. Only the values the app names.
package sharing

import com.facebook.internal.DialogFeature

enum class ShareFeature : DialogFeature {
    SHARE_DIALOG,
    PHOTOS,
    VIDEO,
    MULTIMEDIA,
}
