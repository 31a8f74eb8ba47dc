package com.welvonia.hkbuseasy.ui.favorites

/** 附加 ETA 資料的最愛路線。 */
data class FavoriteWithEta(
    val favorite: FavoriteItem,
    val busRoute: BusRoute?,
    val etaList: List<EtaInfo>?,
    val isLoadingEta: Boolean = false
)
