package imagesave

import android.net.Uri

/** A written image: its file path and the URI it can be opened or shared by. */
class SaveResult {
    var path: String? = null
    var uri: Uri? = null
}
