// Stand-in for the Moloco SDK's metrics Room database (can't be had here). Only the SDK creates it,
// so the stand-in stays abstract; the event helpers in app.util.ops.AppUtils query it.
package com.moloco.sdk.acm.db

import androidx.room.RoomDatabase

abstract class MetricsDb_Impl : RoomDatabase()
