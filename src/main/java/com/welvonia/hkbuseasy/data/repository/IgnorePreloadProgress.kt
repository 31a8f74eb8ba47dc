package com.welvonia.hkbuseasy.data.repository

/** Progress callback that discards events. */
internal suspend fun ignorePreloadProgress(progress: PreloadProgress) { }
