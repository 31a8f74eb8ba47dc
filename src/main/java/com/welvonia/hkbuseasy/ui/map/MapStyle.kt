package com.welvonia.hkbuseasy.ui.map

/** The map page's styles; the stored map_style is the lower-cased name: "liberty" or "three_d". */
enum class MapStyle { LIBERTY, THREE_D }
