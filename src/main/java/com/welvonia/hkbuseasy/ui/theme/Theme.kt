/*
 * Wraps app content in Material3 with a fixed light colour scheme, and caps the font scale at 1.3
 * by replacing LocalDensity for everything inside. The font-size helpers do not read that
 * override. They read the system Configuration and apply the same 1.3 cap themselves, so they give
 * the same scale whether or not they are called inside AppTheme.
 */
package com.welvonia.hkbuseasy.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import kotlin.math.min

/**
 * Every surface container is white and surfaceTint is transparent, so elevated Material3 surfaces
 * get no tonal tint and stay plain white. primaryContainer is seedBlue at 30% alpha.
 */
private val colorScheme = lightColorScheme(
    primary = seedGreen,
    onPrimary = white,
    primaryContainer = seedBlue.copy(alpha = 0.3f),
    onPrimaryContainer = successGreen,
    secondary = infoBlue,
    onSecondary = white,
    secondaryContainer = warningAmber.copy(alpha = 0.3f),
    background = Color.White,
    onBackground = darkGreen,
    surface = Color.White,
    onSurface = darkGreen,
    surfaceVariant = surfaceLight,
    onSurfaceVariant = slateGray,
    surfaceTint = Color.Transparent,
    error = orangeHighlight,
    onError = white,
    surfaceContainer = Color.White,
    surfaceContainerHigh = Color.White,
    surfaceContainerHighest = Color.White,
    surfaceContainerLow = Color.White
)

private val unusedColorScheme = darkColorScheme(
    primary = seedBlue,
    onPrimary = successGreen,
    primaryContainer = seedGreen.copy(alpha = 0.5f),
    secondary = warningAmber,
    onSecondary = white,
    background = outlineGray,
    onBackground = Color.White,
    surface = darkInk,
    onSurface = Color.White,
    surfaceVariant = darkInk,
    onSurfaceVariant = slateGray,
    error = orangeHighlight.copy(alpha = 0.8f)
)

/**
 * App 專用 Material3 主題
 *
 * 固定淺色模式。
 * 佈局會根據系統字體大小自動縮放，最大支援到 1.3x。
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Density is read from the enclosing composition before it is replaced below.
    val currentDensity: Density = LocalDensity.current
    // Cap font scaling at 1.3x
    val clampedFontScale = minOf(currentDensity.fontScale, 1.3f)
    
    // Only fontScale changes and the pixel density is kept, so dp sizes are unchanged while every
    // sp inside content converts with the capped scale. For example, a system scale of 2.0 becomes
    // 1.3, and 16.sp is laid out as 20.8 dp worth of pixels.
    CompositionLocalProvider(
        LocalDensity provides Density(currentDensity.density, clampedFontScale)
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            content = content
        )
    }
}

/**
 * 獲取系統字體縮放後的基礎字體大小
 *
 * 會考量 1.3x 上限
 */
@Composable
fun getScaledFontSize(): Float {
    // Configuration.fontScale is the system setting, not the clamped LocalDensity value provided
    // by AppTheme.
    val systemConfig = LocalConfiguration.current
    val fontScale = min(systemConfig.fontScale, 1.3f)
    // With a base of 14: a scale of 1.5 is capped to 1.3 and gives 18.2, and a scale of 0.85 gives
    // 11.9. Scales below 1 are not raised.
    return 14f * fontScale
}

/** The base font size after system scaling, under the names the screens call it by. */
@Composable
fun baseFontSize(): Float = getScaledFontSize()

/**
 * Same value as baseFontSize and getScaledFontSize.
 */
@Composable
fun appFontSize(): Float = getScaledFontSize()
