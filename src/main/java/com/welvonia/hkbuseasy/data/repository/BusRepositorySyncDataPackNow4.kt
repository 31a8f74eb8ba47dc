/*
 * Applies the installed data pack, returning any failure in the Result and logging its message.
 */
package com.welvonia.hkbuseasy.data.repository

import android.util.Log

suspend fun BusRepository.syncDataPackNow(): Result<Unit> = runCatching {
    TimetableRepository(database).applyInstalledDataPack()
    Unit
}.onFailure { error ->
    Log.w("BusRepo", "manual data pack apply failed: " + error.message)
}
