/*
 * Turns crashes into feedback payloads and sends them with FeedbackClient, either from crash files
 * cached in a directory or from a live throwable. Each method checks enabled first. Each then
 * builds a payload from the stack text and device metadata, and blocks the calling thread until
 * the send finishes. Only a Success result deletes the related file, so anything unsent stays on
 * disk.
 */
package com.welvonia.hkbuseasy.data.api

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import unnamed.CrashFileFilter

/**
 * Sends crash reports through [FeedbackClient.sendFeedback].
 *
 *  - [flushCachedCrashes] uploads crash files cached in a directory and deletes
 *    each one that was sent successfully.
 *  - [reportCrash] uploads a throwable's stack trace directly.
 *
 * Nothing is sent while [enabled] is false.
 */
object CrashReporter {

    /**
     * Volatile makes a change from one thread visible to the next call on any other thread. Each
     * method reads it once on entry.
     */
    @Volatile
    var enabled: Boolean = false

    fun flushCachedCrashes(dir: File) {
        if (!enabled) return
        // listFiles returns null for a missing or unreadable directory, and runCatching with ?.
        // turns that, or a thrown exception, into no work. Files are sent one by one in listing
        // order.
        runCatching { dir.listFiles(CrashFileFilter()) }.getOrNull()?.forEach { crashFile ->
            val body = runCatching { crashFile.readText() }.getOrNull() ?: return@forEach
            val dm = FeedbackClient.collectDeviceMeta()
            val payload = FeedbackPayload(
                id = UUID.randomUUID().toString(),
                ts = System.currentTimeMillis(),
                rating = null,
                text = formatWithCause("CRASH (cached on startup):", body),
                email = null,
                os = dm.os,
                model = dm.model,
                route = null,
                images = null,
            )
            // runBlocking holds this thread until the send ends. sendFeedback reports network
            // errors as a Failure, so the loop goes on to the next file.
            val result = runBlocking(EmptyCoroutineContext) {
                FeedbackClient.sendFeedback(payload)
            }
            // A Failure leaves the file in place for the next flush.
            if (result is FeedbackResult.Success) {
                runCatching { crashFile.delete() }
            }
        }
    }

    fun reportCrash(thread: Thread, throwable: Throwable, file: File) {
        if (!enabled) return
        // All steps are wrapped, so any exception here is swallowed and the caller never gets one
        // back.
        runCatching {
            val sw = StringWriter()
            // The written trace includes the "Caused by:" chain that formatWithCause searches.
            throwable.printStackTrace(PrintWriter(sw))
            val body = sw.toString()
            val meta = FeedbackClient.collectDeviceMeta()
            val payload = FeedbackPayload(
                id = UUID.randomUUID().toString(),
                ts = System.currentTimeMillis(),
                rating = null,
                text = formatWithCause("CRASH on thread '${thread.name}':", body),
                email = null,
                os = meta.os,
                model = meta.model,
                route = null,
                images = null,
            )
            val result = runBlocking(EmptyCoroutineContext) {
                FeedbackClient.sendFeedback(payload)
            }
            if (result is FeedbackResult.Success) {
                runCatching { file.delete() }
            }
        }
    }

    /** Puts the header, then the first "Caused by:" line (or else the first line), before the body. */
    private fun formatWithCause(header: String, body: String): String {
        // For a body "IllegalStateException: a\n\tat X\nCaused by: IOException: b", the marked
        // line is "Caused by: IOException: b". An empty body still gives one empty line, so only
        // "\n▶ " is added.
        val causeLine = body.lineSequence()
            .firstOrNull { it.trim().contains("Caused by:") }
            ?: body.lineSequence().firstOrNull()
        return buildString {
            append(header)
            causeLine?.let { append("\n▶ ").append(it.trim()) }
            append('\n').append(body)
        }
    }
}
