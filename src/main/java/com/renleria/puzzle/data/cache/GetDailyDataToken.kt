package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken

/**
 * Type of the daily cache value: a list whose items Gson writes by their runtime class, as
 * fetched.
 */
class GetDailyDataToken : TypeToken<List<Any>>()
