package com.welvonia.hkbuseasy.util

import android.icu.text.Transliterator

object TextConverter {
    private val transliterator by lazy {
        try {
            // Null if ICU cannot build this rule; transliterate then returns the trimmed input.
            Transliterator.getInstance("Han-Latin")
        } catch (e: Exception) {
            null
        }
    }

    // Trailing bracketed part, half-width or full-width brackets
    private val bracketPattern = Regex("\\s*[\\(（][^\\)）]*[\\)）]\\s*$")

    /**
     * Only the final bracketed group goes: "A (B) C (D)" becomes "A (B) C".
     */
    fun stripTrailingBrackets(s: String?): String = (s ?: "").replace(bracketPattern, "").trim()

    fun transliterate(s: String?): String {
        val v = (s ?: "").trim()
        if (v.isBlank()) return ""
        val t = transliterator
        return if (t != null) t.transliterate(v) ?: v else v
    }
}
