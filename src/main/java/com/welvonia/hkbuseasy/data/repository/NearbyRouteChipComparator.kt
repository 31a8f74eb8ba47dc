package com.welvonia.hkbuseasy.data.repository

/**
 * Orders nearby route chips by group, then by the numeric parts of the route
 * (part by part, fewer parts first), then by label.
 */
class NearbyRouteChipComparator(val repository: BusRepository) : Comparator<BusRepository.NearbyRouteChip> {
    /**
     * Ties on group fall through to the route's numeric parts, then to the label, so only chips
     * equal on all three compare as 0.
     */
    override fun compare(o1: BusRepository.NearbyRouteChip, o2: BusRepository.NearbyRouteChip): Int {
        val byGroup = o1.group.compareTo(o2.group)
        if (byGroup != 0) {
            return byGroup
        }
        val parts1 = repository.numericParts(o1.route)
        val parts2 = repository.numericParts(o2.route)
        // Parts are compared pairwise up to the shorter list; [1] vs [1, 2] ties here and is
        // settled by size below.
        val min = minOf(parts1.size, parts2.size)
        for (i in 0 until min) {
            val byPart = parts1[i].toInt().compareTo(parts2[i].toInt())
            if (byPart != 0) {
                return byPart
            }
        }
        val bySize = parts1.size.compareTo(parts2.size)
        if (bySize != 0) {
            return bySize
        }
        return o1.label.compareTo(o2.label)
    }
}
