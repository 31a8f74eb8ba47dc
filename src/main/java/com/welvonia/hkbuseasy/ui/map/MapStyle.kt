package com.welvonia.hkbuseasy.ui.map

import androidx.annotation.StringRes
import com.welvonia.hkbuseasy.R

/**
 * The map page's two styles, each stored in map_style under its key; "bright" is the stored
 * default (MapStyleFlow), "liberty" the style with 3D buildings. The key also names the style
 * the map page loads.
 */
enum class MapStyle(val key: String, @StringRes val labelRes: Int) {
    BRIGHT("bright", R.string.map_style_bright),
    THREE_D("liberty", R.string.map_style_three_d),
}
