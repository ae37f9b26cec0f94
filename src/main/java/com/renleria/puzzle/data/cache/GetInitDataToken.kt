package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.InitBean

/**
 * Subclassing keeps InitBean at runtime, so Gson can deserialize it despite type erasure.
 */
class GetInitDataToken : TypeToken<InitBean>()
