/*
 * Outcome of a send. Failure.reason is null when no message applies.
 */
package com.welvonia.hkbuseasy.data.api

sealed class FeedbackResult {
    object Success : FeedbackResult()
    data class Failure(val reason: String?) : FeedbackResult()
}
