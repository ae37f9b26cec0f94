package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.CollectionBean

/**
 * Subclassing keeps List<CollectionBean> at runtime, so Gson can deserialize it despite type erasure.
 */
class GetCollectionDataToken : TypeToken<List<CollectionBean>>()
