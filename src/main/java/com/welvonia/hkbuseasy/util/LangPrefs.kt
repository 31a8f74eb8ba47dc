package com.welvonia.hkbuseasy.util

import android.content.Context

/** Which of a name's three forms (traditional, simplified, English) the app shows. */
object LangPrefs {
    enum class Mode { TRADITIONAL, SIMPLIFIED, ENGLISH }

    @Volatile
    var mode: Mode = Mode.TRADITIONAL
        private set

    fun init(context: Context) {
        val locale = LocaleHelper.appLocale(context)
        mode = when {
            locale.language != "zh" -> Mode.ENGLISH
            locale.script == "Hans" || locale.country == "CN" || locale.country == "SG" -> Mode.SIMPLIFIED
            else -> Mode.TRADITIONAL
        }
    }

    /** The form for [mode]; a blank simplified form falls back to the traditional one, a blank English one too. */
    fun localize(tc: String, sc: String?, en: String?): String = when (mode) {
        Mode.TRADITIONAL -> tc
        Mode.SIMPLIFIED -> sc?.takeIf { it.isNotBlank() } ?: tc
        Mode.ENGLISH -> en?.takeIf { it.isNotBlank() } ?: tc
    }
}
