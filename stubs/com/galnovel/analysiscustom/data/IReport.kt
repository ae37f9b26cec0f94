// Stand-in for the custom analytics SDK's upload callback (see DataReporter).
package com.galnovel.analysiscustom.data

interface IReport {
    /** Asks the app to upload one batch; the app answers with DataReporter.uploadSuccess(id). */
    fun upload(id: Long, result: String?)
}
