/*
 * Stores the app's language choice in shared preferences and derives a locale from it.
 * getAppLanguage reads the stored enum name back, and a missing or unknown name yields SYSTEM.
 * setAppLanguage writes the name, refreshes LangPrefs and recreates the activity when given one.
 * wrap hands back a context whose configuration carries the chosen locale, or the base context
 * unchanged for SYSTEM.
 */
package com.welvonia.hkbuseasy.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/** The app's own language choice, applied to every activity's base context. */
object LocaleHelper {
    /**
     * SYSTEM carries no locale, so appLocale takes the device's first locale and wrap returns the
     * base context as it is.
     */
    enum class AppLanguage(val locale: Locale?) {
        SYSTEM(null),
        TRADITIONAL(Locale.TRADITIONAL_CHINESE),
        SIMPLIFIED(Locale.SIMPLIFIED_CHINESE),
        ENGLISH(Locale.ENGLISH),
    }

    private const val PREFS_NAME = "app_language"
    private const val KEY_LANGUAGE = "language"

    /**
     * A stored name that matches no entry is treated like no choice at all and gives SYSTEM.
     */
    fun getAppLanguage(context: Context): AppLanguage =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null)
            ?.let { name -> AppLanguage.entries.firstOrNull { it.name == name } }
            ?: AppLanguage.SYSTEM

    fun setAppLanguage(context: Context, language: AppLanguage) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_LANGUAGE, language.name).commit()
        // This must follow the write, because init reads the choice back through appLocale.
        LangPrefs.init(context)
        (context as? Activity)?.recreate()
    }

    /** The locale the app shows: the chosen one, or the system's. */
    fun appLocale(context: Context): Locale =
        getAppLanguage(context).locale ?: Resources.getSystem().configuration.locales[0]

    fun wrap(base: Context): Context {
        val locale = getAppLanguage(base).locale ?: return base
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
