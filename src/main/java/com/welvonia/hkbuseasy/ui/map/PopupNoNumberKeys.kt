package com.welvonia.hkbuseasy.ui.map

/**
 * 地圖 popup 用嘅 key 集合（預設空，由其他地方更新）。
 */
object PopupNoNumberKeys {
    /**
     * Empty until another holder assigns a new set. Volatile so readers on other threads see the
     * replacement reference.
     */
    @JvmField
    @Volatile
    var noNumberKeys: Set<String> = emptySet()
}
