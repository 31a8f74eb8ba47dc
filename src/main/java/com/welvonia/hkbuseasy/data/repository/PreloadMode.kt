package com.welvonia.hkbuseasy.data.repository

/** How preloadAllRoutes runs: in the foreground (12 routes at a time) or in the background (4). */
enum class PreloadMode { FOREGROUND, BACKGROUND }
