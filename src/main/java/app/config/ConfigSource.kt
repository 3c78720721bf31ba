/*
 * Reads and writes string settings in the default SharedPreferences and exposes the login flag as
 * LiveData. A string read never returns null, falling back to the default, and writes use apply,
 * which updates memory at once and disk later.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import java.lang.ref.WeakReference

/**
 * The app's settings: the default SharedPreferences, which the settings screen writes too.
 */
class ConfigSource(context: Context) {
    @JvmField
    val context = WeakReference(context)

    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)


    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /**
     * The cookie header kept from the last web login, or "" before any.
     */
    fun getCookie(): String = getString("pref_cookie", "")

    /**
     * Whether a web login set the session cookies (`pref_is_logged_in`), followed as it changes. Each
     * read is its own LiveData, so each screen's `hasObservers()` check sees only its own observer.
     */
    val loginStatus: LoginFlow<Boolean> get() = LoginFlow(preferences, "pref_is_logged_in", false)
}
