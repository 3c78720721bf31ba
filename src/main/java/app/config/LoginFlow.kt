/*
 * LiveData that starts with a preference's current value and updates whenever that key changes,
 * using the default while the key is absent.
 */
package app.config

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * Holds the preference [key] and follows its changes.
 */
class LoginFlow<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
) : LiveData<T>(read(preferences, key, defaultValue)) {
    // SharedPreferences keeps listeners weakly, so this one is held here.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
        if (changed == key) value = read(preferences, key, defaultValue)
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> read(preferences: SharedPreferences, key: String, defaultValue: T): T = preferences.all[key] as T? ?: defaultValue
