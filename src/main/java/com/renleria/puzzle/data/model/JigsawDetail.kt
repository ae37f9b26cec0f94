/*
 * Common read-only view of a parcelable puzzle entry: its id, bean, attributes, category, list
 * location and event source.
 */
package com.renleria.puzzle.data.model

import app.journey.state.EventSource
import android.os.Parcelable
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr

interface JigsawDetail : Parcelable {

    val uuid: String
    val bean: JigsawBean

    val attr: JigsawAttr
    val category: String
    val location: Int
    val source: EventSource

}
