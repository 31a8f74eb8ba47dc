package com.welvonia.hkbuseasy.ui.home

/** How the nearby list is ordered after favourites and ETAs: by bus number or by distance. */
enum class NearbySortMode { BUS_NO, DISTANCE }
