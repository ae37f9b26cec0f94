/*
 * Gson type token that keeps List<JourneyBean>'s element type at runtime for deserialization.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JourneyBean

class CacheJourneyDataToken : TypeToken<List<JourneyBean>>()
