package com.dravavo.core

import app.download.BaseJourney
import app.download.rangedDownload
import download.ResLoadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The app's file download, under the class name its callers use: i1iL1ILlll1lL downloads [url]
 * to the file at [path] on the IO dispatcher and emits Success(path) once the file is complete or
 * Failure(error). [type] names where the file goes; every type is a local file.
 */
open class I1Lii1i1lL1_2 {
    companion object {
        @JvmStatic
        fun i1iL1ILlll1lL(type: ResLoadType, url: String?, path: String): Flow<BaseJourney> =
            flow {
                rangedDownload(DownloadHost.DEFAULT, url, path, this)
            }.flowOn(Dispatchers.IO)
    }
}
