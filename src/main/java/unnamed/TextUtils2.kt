/*
 * Small helpers that build strings by concatenation or on a StringBuilder, mix one value's
 * hashCode into a running hash, pass a joined message to xu0.b, wrap values in the ads_mobile_sdk
 * types fn1 and ub2, and close resources. The functions share no state and work only on their
 * arguments. The StringBuilder helpers change the builder they are given, and some return its full
 * text afterwards.
 */
package unnamed

import ads_mobile_sdk.cm2
import ads_mobile_sdk.fn1
import ads_mobile_sdk.hh3
import ads_mobile_sdk.ub2
import ads_mobile_sdk.xu0

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * The three strings are joined with no separator, so logError("A", "B", "msg", e) passes "ABmsg"
 * together with e.
 */
fun logError(tag1: String, tag2: String, message: String, e: Throwable) {
    xu0.b(tag1 + tag2 + message, e)
}

/**
 * Appends in argument order to the caller's builder and returns nothing, so the text is read from
 * sb afterwards; the other append helpers without a return value work the same way.
 */
fun appendDoubleSandwich(sb: StringBuilder, header: String, value: Double, suffix: String) {
    sb.append(header)
    sb.append(value)
    sb.append(suffix)
}

fun appendFourStrings(
    sb: StringBuilder,
    a: String,
    b: String,
    c: String,
    d: String,
) {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
}

fun appendBooleanPair(
    sb: StringBuilder,
    requireScript: Boolean,
    middle: String,
    uaRequiredScript: Boolean,
    suffix: String,
) {
    sb.append(requireScript)
    sb.append(middle)
    sb.append(uaRequiredScript)
    sb.append(suffix)
}

/**
 * Each hashCombine variant computes (hashCode + seed) * multiplier with Int overflow wrapping, and
 * parameter order differs between variants; for example, hashCombineBoolean(17, 31, true) gives
 * (1231 + 17) * 31 = 38688.
 */
fun hashCombineDouble(a: Double, seed: Int, multiplier: Int): Int = (a.hashCode() + seed) * multiplier

fun hashCombineFloat(a: Float, seed: Int, multiplier: Int): Int = (a.hashCode() + seed) * multiplier

fun hashCombineList(seed: Int, multiplier: Int, a: List<*>): Int = (a.hashCode() + seed) * multiplier

fun hashCombineBoolean(seed: Int, multiplier: Int, a: Boolean): Int = (a.hashCode() + seed) * multiplier

fun hashCombineLong(seed: Int, a: Long, multiplier: Int): Int = (a.hashCode() + seed) * multiplier

fun hashCombineString(seed: Int, a: String, multiplier: Int): Int = (a.hashCode() + seed) * multiplier

fun hashCombineArrayList(a: ArrayList<*>, seed: Int, multiplier: Int): Int = (a.hashCode() + seed) * multiplier

/**
 * Stores value under key in map, replacing any earlier entry for that key, then wraps resultMap in
 * fn1; resultMap is a separate parameter and need not be the same map.
 */
fun putAndWrapResult(
    map: LinkedHashMap<String, cm2>,
    key: String,
    value: cm2,
    resultMap: LinkedHashMap<String, cm2>,
): fn1 {
    map[key] = value
    return fn1(resultMap)
}

/**
 * Creates a builder through hh3.a(), hands it e through its a method and returns whatever its e()
 * produces.
 */
fun buildErrorResult(e: Exception): ub2 {
    val errorBuilder = hh3.a()
    errorBuilder.a(e)
    return errorBuilder.e()
}

/**
 * The numbers go between the strings in the order shown, so concatIntPair(3, 7, "[", ",") yields
 * "[3,7".
 */
fun concatIntPair(start: Int, end: Int, prefix: String, suffix: String): String = prefix + start + suffix + end

fun concatIntAndString(index: Int, prefix: String): String = prefix + index

fun concatIntWithTwoStrings(index: Int, a: String, b: String): String = a + index + b

/**
 * Appends to the receiver and returns its whole content, including anything appended before this
 * call.
 */
fun StringBuilder.appendIntAndStringThenBuild(value: Int, suffix: String): String {
    append(value)
    append(suffix)
    return toString()
}

fun concatTwoStrings(a: String, b: String): String = a + b

fun concatThreeStrings(a: String, b: String, c: String): String = a + b + c

fun concatFourStrings(a: String, b: String, c: String, d: String): String = a + b + c + d

fun concatFiveStrings(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e

fun StringBuilder.appendTwoAndBuild(a: String, b: String): String {
    append(a)
    append(b)
    return toString()
}

fun StringBuilder.appendThreeAndBuild(a: String, b: String, c: String): String {
    append(a)
    append(b)
    append(c)
    return toString()
}

fun StringBuilder.appendFourAndBuild(a: String, b: String, c: String, d: String): String {
    append(a)
    append(b)
    append(c)
    append(d)
    return toString()
}

/**
 * Starts a new builder from prefix and returns it still open for more appends;
 * newBuilderWithInts(1, 2, "a", "b", "c") holds "a1b2c".
 */
fun newBuilderWithInts(initial: Int, mid: Int, prefix: String, suffix1: String, suffix2: String): StringBuilder =
    StringBuilder(prefix).append(initial).append(suffix1).append(mid).append(suffix2)

fun newBuilderWithDouble(header: String, value: Double, suffix: String): StringBuilder =
    StringBuilder(header).append(value).append(suffix)

fun newBuilderThreeStrings(a: String, b: String, c: String): StringBuilder =
    StringBuilder(a).append(b).append(c)

fun newBuilderFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder =
    StringBuilder(a).append(b).append(c).append(d).append(e)

/** Rethrows the exception held by a failed [result], then creates an empty reference holder. */
fun newCheckedObjectRef(result: Result<Any?>): Ref.ObjectRef<Any?> {
    // getOrThrow returns normally only for a success, so the reference holder is created only
    // after a successful result, and its element starts as null.
    result.getOrThrow()
    return Ref.ObjectRef<Any?>()
}

fun closeResource(resource: AutoCloseable) {
    when (resource) {
        is AutoCloseable -> resource.close()
        is ExecutorService -> {
            val e = resource
            if (e === ForkJoinPool.commonPool()) return
            var isTerminated = e.isTerminated
            if (isTerminated) return
            e.shutdown()
            var interrupted = false
            while (!isTerminated) {
                try {
                    isTerminated = e.awaitTermination(1, TimeUnit.DAYS)
                } catch (pe: InterruptedException) {
                    if (!interrupted) {
                        e.shutdownNow()
                        interrupted = true
                    }
                }
            }
            if (interrupted) Thread.currentThread().interrupt()
        }
        else -> CloseFallback.unsupported()
    }
}
