/*
 * Top-level colour constants, all fully opaque ARGB literals. Theme.kt builds its colour schemes
 * from several of them, and companyColors maps operator codes to brand colours. The later sections
 * add aliases and role names. Some of these are separate literals with the same value as an
 * earlier constant, so changing one does not change the others.
 */
package com.welvonia.hkbuseasy.ui.theme

import androidx.compose.ui.graphics.Color

val seedGreen = Color(0xFF1565C0)
val seedBlue = Color(0xFF5E92F3)

val successGreen = Color(0xFF003C8F)
val infoBlue = Color(0xFF00897B)
val warningAmber = Color(0xFF4DB6AC)
val surfaceLight = Color(0xFFF8F9FA)
val outlineGray = Color(0xFF121212)
val white = Color(0xFFFFFFFF)
val darkInk = Color(0xFF1E1E1E)

// === 公司品牌色 ===
val kmbColor = Color(0xFFE60012)
val brightRed = Color(0xFFFF4444)
val ctbColor = Color(0xFF004B8D)
val errorLightBg = Color(0xFFFFBE02)
/**
 * Same value as kmbColor, but a separate literal.
 */
val kmbSecondary = Color(0xFFE60012)
val mtrColor = Color(0xFF1565C0)
val darkRed = Color(0xFF8B0000)
val wineRed = Color(0xFF9B1B30)
val nlbColor = Color(0xFF007A33)
val gmbColor = Color(0xFF00A851)

val warmSurface = Color(0xFFFFF59D)
val cardSurface = Color(0xFFE8F5E9)
val dividerGray = Color(0xFFE3F2FD)
val mutedText = Color(0xFFD32F2F)
val lightBlueTint = Color(0xFFF57C00)

// === 額外色彩 ===
val paleGreen = Color(0xFF388E3C)
val deepRed = Color(0xFFFF6F00)
val orangeHighlight = Color(0xFFB00020)
val teal = Color(0xFF2E7D32)
val amber = Color(0xFFFFA000)
val darkGreen = Color(0xFF212121)
val slateGray = Color(0xFF757575)
val lavender = Color(0xFFBDBDBD)

/**
 * Looking up a code other than these five keys gives null, so callers need a fallback colour.
 */
val companyColors = mapOf(
    "KMB" to kmbColor,
    "CTB" to ctbColor,
    "MTR" to mtrColor,
    "NLB" to nlbColor,
    "GMB" to gmbColor
)

// Names the screens read for the scheme's roles above.
val Primary = seedGreen
/**
 * These alias existing constants, so they always match seedGreen, darkGreen, slateGray and
 * lavender.
 */
val TextPrimary = darkGreen
val TextSecondary = slateGray
val DividerColor = lavender

// === 角色色彩 (names the screens use) ===
val errorRed = Color(0xFFB00020)
/**
 * errorRed and errorColor share orangeHighlight's value, which colorScheme uses as the error
 * colour.
 */
val errorColor = Color(0xFFB00020)
val successColor = Color(0xFF388E3C)
/**
 * accentColor, BrandPrimary and highlightColor share the value of seedGreen and mtrColor, each as
 * its own literal.
 */
val accentColor = Color(0xFF1565C0)
val BrandPrimary = Color(0xFF1565C0)
val highlightColor = Color(0xFF1565C0)
/**
 * Same value as lavender, and so as DividerColor.
 */
val TextMuted = Color(0xFFBDBDBD)
