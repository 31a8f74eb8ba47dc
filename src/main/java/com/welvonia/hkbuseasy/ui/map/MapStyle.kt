package com.welvonia.hkbuseasy.ui.map

/**
 * The map page's two styles, each stored in map_style under its key; "bright" is the stored
 * default (MapStyleFlow), "liberty" the style with 3D buildings.
 */
enum class MapStyle(val key: String) { BRIGHT("bright"), THREE_D("liberty") }
