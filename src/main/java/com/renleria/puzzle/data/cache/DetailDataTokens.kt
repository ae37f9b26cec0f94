// Written from its callers: the Gson type tokens that app.cache4.DetailCacheJob serializes with
// (the decompiler left them under their compiler names, LocalCache$...$$inlined$cacheData$1$1; no file
// held them). Named like the package's other tokens; the lists are the JigsawRepository results that
// the collection-detail and library pages cache (fetchDetail and fetchList give List<Any>).
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken

class CacheCollectionDetailToken : TypeToken<List<Any>>()

class CacheLibraryDataToken : TypeToken<List<Any>>()

class GetCollectionDetailToken : TypeToken<List<Any>>()

class GetLibraryDataToken : TypeToken<List<Any>>()
