// Stand-in for the Yandex Div downloader interfaces (Yandex Div is not served here); called members only.
package com.yandex.div.core.downloader

import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.view2.Div2View

/** Downloads a patch for [divView] from [downloadUrl]; the returned reference, if any, can cancel it. */
interface DivDownloader {
    fun downloadPatch(divView: Div2View, downloadUrl: String, callback: DivPatchDownloadCallback): LoadReference?
}

/** Told of the outcome of a patch download. */
interface DivPatchDownloadCallback
