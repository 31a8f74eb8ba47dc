package com.welvonia.hkbuseasy.util

/**
 * 全域 Activity 生命週期追蹤器
 *
 * 作用：
 * - 追蹤全 App 有幾多個 Activity 喺 Started 狀態（可見）
 * - 可用嚟判斷 App 是否喺前景
 */
object AppForegroundTracker {

    /**
     * Zero means no activity is in the Started state.
     */
    @Volatile
    var startedActivities = 0

    fun register(app: android.app.Application) {
        app.registerActivityLifecycleCallbacks(AppForegroundCallbacks())
    }
}
