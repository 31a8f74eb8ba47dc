/*
 * Lists the bus operators, each with a code, English, traditional and simplified Chinese names,
 * and a one-character short form.
 */
package com.welvonia.hkbuseta.model

enum class BusCompany(
    val code: String,
    val displayName: String,
    val displayNameZh: String,
    val displayNameSc: String,
    val shortZh: String
) {
    KMB("KMB", "KMB", "九巴", "九巴", "九"),
    CTB("CTB", "Citybus", "城巴", "城巴", "城"),
    MTR("MTR", "MTR Bus", "港鐵巴士", "港铁巴士", "港"),
    NLB("NLB", "Lantau Bus", "嶼巴", "屿巴", "嶼"),
    GMB("GMB", "Green Minibus", "綠色小巴", "绿色小巴", "綠");

    companion object {
        /**
         * Matching ignores case; unknown codes give null.
         */
        fun fromCode(code: String): BusCompany? {
            return entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
        }
    }
}
