package melneTro

import com.renleria.puzzle.data.db.JigsawDb

/**
 * `JigsawDb.instance()`, as this package's sync functions read the database: the instance the
 * companion builds on first use (`JigsawDb.instance`).
 */
internal operator fun JigsawDb.invoke(): JigsawDb = this
