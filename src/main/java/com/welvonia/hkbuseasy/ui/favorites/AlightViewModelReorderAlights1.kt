/*
 * Persists a new order of alight items by launching a repository call on viewModelScope, returning
 * before saving finishes.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.domain.models.AlightItem
import kotlinx.coroutines.launch

/**
 * 重新排序下車提示，並持久化至 BusRepository。
 *
 * @param reordered 新的順序。
 */
fun AlightViewModel.reorderAlights(reordered: List<AlightItem>) {
    viewModelScope.launch { repository.reorderAlights(ArrayList(reordered)) }
}
