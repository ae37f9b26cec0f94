/*
 * Wraps a single SharedPreferences instance in its own type and exposes it unchanged.
 */
package com.moloco.sdk.internal.services

import android.content.SharedPreferences

internal class SharedPreferencesHolder(
    val sharedPreferences: SharedPreferences
)
