package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.EtaInfo
import com.welvonia.hkbuseasy.domain.models.FavoriteItem

/** 附加 ETA 資料的最愛路線。 */
data class FavoriteWithEta(
    val favorite: FavoriteItem,
    val busRoute: BusRoute?,
    val etaList: List<EtaInfo>?,
    val isLoadingEta: Boolean = false
)
