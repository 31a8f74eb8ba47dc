package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits every value of [upstream] to the collector.
 */
class ForwardingStringFlow(private val upstream: Flow<String>) : Flow<String> {
    /**
     * Each collect starts its own upstream collection, and errors and cancellation pass straight
     * through.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { collector.emit(it) }
    }
}
