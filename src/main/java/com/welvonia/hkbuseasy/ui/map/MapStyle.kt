package com.welvonia.hkbuseasy.ui.map

import androidx.annotation.StringRes
import com.welvonia.hkbuseasy.R

/** The map page's styles; the stored map_style is the lower-cased name: "liberty" or "three_d". */
enum class MapStyle(@StringRes val labelRes: Int) {
    LIBERTY(R.string.map_style_liberty),
    THREE_D(R.string.map_style_three_d);

    /** The stored map_style value, also the name of the style the map page loads. */
    val key: String get() = name.lowercase()
}
