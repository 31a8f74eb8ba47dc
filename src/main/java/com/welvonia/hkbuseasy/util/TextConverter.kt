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

    private val simplifier by lazy { runCatching { Transliterator.getInstance("Traditional-Simplified") }.getOrNull() }

    /** Traditional Chinese text in simplified characters; the input as it is when ICU lacks the rule. */
    fun toSimplified(s: String?): String = (s ?: "").let { simplifier?.transliterate(it) ?: it }

    fun transliterate(s: String?): String {
        val v = (s ?: "").trim()
        if (v.isBlank()) return ""
        val t = transliterator
        return if (t != null) t.transliterate(v) ?: v else v
    }
}
