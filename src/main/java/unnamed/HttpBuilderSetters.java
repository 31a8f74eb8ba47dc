/*
 * Static forwarders onto the platform android.net.http builders. Each method passes its arguments
 * unchanged to one setter on an HttpEngine.Builder, UrlRequest.Builder or
 * BidirectionalStream.Builder and drops the builder that the setter returns, so calls are made one
 * at a time on the same builder instead of chained. The class holds no state and builds nothing
 * itself, so each setter must run before the builder's build call to take effect.
 */
package unnamed;

import android.net.Network;
import android.net.http.BidirectionalStream;
import android.net.http.HttpEngine;
import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.time.Instant;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class HttpBuilderSetters {
    /**
     * pinsSha256 holds the SHA-256 hashes of the pinned keys, and the pins for host stop applying
     * after expirationInstant.
     */
    public static void addPublicKeyPins(HttpEngine.Builder builder, String host, Set pinsSha256, boolean includeSubdomains, Instant expirationInstant) {
        builder.addPublicKeyPins(host, pinsSha256, includeSubdomains, expirationInstant);
    }

    public static void addQuicHint(HttpEngine.Builder builder, String host, int port, int alternatePort) {
        builder.addQuicHint(host, port, alternatePort);
    }

    public static void addRequestHeader(UrlRequest.Builder builder, String header, String value) {
        builder.addHeader(header, value);
    }

    public static void addStreamHeader(BidirectionalStream.Builder builder, String header, String value) {
        builder.addHeader(header, value);
    }

    /**
     * With true, the request accepts an executor that runs its callbacks inline instead of on a
     * separate thread.
     */
    public static void allowDirectExecutor(UrlRequest.Builder builder, boolean allowed) {
        builder.setDirectExecutorAllowed(allowed);
    }

    public static void bindToNetwork(UrlRequest.Builder builder, Network network) {
        builder.bindToNetwork(network);
    }

    /**
     * cacheMode takes one of the HttpEngine.Builder HTTP_CACHE_* constants, and maxSize is the
     * cache limit in bytes.
     */
    public static void enableHttpCache(HttpEngine.Builder builder, int cacheMode, long maxSize) {
        builder.setEnableHttpCache(cacheMode, maxSize);
    }

    public static void setCacheDisabled(UrlRequest.Builder builder, boolean disabled) {
        builder.setCacheDisabled(disabled);
    }

    public static void setDelayRequestHeadersUntilFirstFlush(BidirectionalStream.Builder builder, boolean enabled) {
        builder.setDelayRequestHeadersUntilFirstFlushEnabled(enabled);
    }

    public static void setEnableHttp2(HttpEngine.Builder builder, boolean enabled) {
        builder.setEnableHttp2(enabled);
    }

    public static void setEnableQuic(HttpEngine.Builder builder, boolean enabled) {
        builder.setEnableQuic(enabled);
    }

    public static void setPublicKeyPinningBypass(HttpEngine.Builder builder, boolean enabled) {
        builder.setEnablePublicKeyPinningBypassForLocalTrustAnchors(enabled);
    }

    public static void setRequestHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static void setStreamHttpMethod(BidirectionalStream.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    /**
     * The Request, Url and Stream parts of the method names pick the builder type, and UrlRequest
     * and BidirectionalStream each take their own priority constants.
     */
    public static void setStreamPriority(BidirectionalStream.Builder builder, int priority) {
        builder.setPriority(priority);
    }

    /**
     * Tag and uid attribute the stream's socket traffic for TrafficStats accounting.
     */
    public static void setStreamTrafficStatsTag(BidirectionalStream.Builder builder, int tag) {
        builder.setTrafficStatsTag(tag);
    }

    public static void setStreamTrafficStatsUid(BidirectionalStream.Builder builder, int uid) {
        builder.setTrafficStatsUid(uid);
    }

    /**
     * Callbacks of uploadDataProvider run on the given executor, not on the caller's thread.
     */
    public static void setUploadDataProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void setUrlPriority(UrlRequest.Builder builder, int priority) {
        builder.setPriority(priority);
    }

    public static void setUrlTrafficStatsTag(UrlRequest.Builder builder, int tag) {
        builder.setTrafficStatsTag(tag);
    }

    public static void setUserAgent(HttpEngine.Builder builder, String userAgent) {
        builder.setUserAgent(userAgent);
    }
}
