/*
 * Collects engine configuration through fluent setters that return the same builder, and build()
 * turns that state into a JavaCronetEngine. Most setters copy their argument into an inherited
 * field or forward it to an inherited helper. setProxyOptions and setStoragePath check their input
 * first, and after reporting a failure through CoroutineErrors they return null instead of the
 * builder. A static counter shared by all instances keeps the first initialization reference it
 * records.
 */
package org.chromium.net.impl;

import android.content.Context;

import java.io.File;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ICronetEngineBuilder;
import org.chromium.net.ProxyOptions;

import unnamed.TextUtils2;
import unnamed.CoroutineErrors;

public class JavaCronetEngineBuilderImpl extends CronetEngineBuilderImpl {
    /**
     * Shared by every builder in the process; 0 means no reference has been recorded yet.
     */
    public static final AtomicLong p = new AtomicLong(0);

    public JavaCronetEngineBuilderImpl(Context context) {
        super(context);
    }

    @Override
    public ICronetEngineBuilder addPublicKeyPins(
            String hostName,
            Set pinsSha256,
            boolean includeSubdomains,
            Date expirationDate) {
        a(hostName, pinsSha256, expirationDate);
        return this;
    }

    @Override
    public ICronetEngineBuilder addQuicHint(String host, int port, int alternatePort) {
        b(host);
        return this;
    }

    @Override
    public ICronetEngineBuilder enableBrotli(boolean value) {
        j = value;
        return this;
    }

    @Override
    public ICronetEngineBuilder enableHttp2(boolean value) {
        i = value;
        return this;
    }

    @Override
    public ICronetEngineBuilder enableHttpCache(int cacheMode, long maxSize) {
        c(cacheMode);
        return this;
    }

    @Override
    public ICronetEngineBuilder enableNetworkQualityEstimator(boolean value) {
        m = value;
        return this;
    }

    @Override
    public ICronetEngineBuilder enablePublicKeyPinningBypassForLocalTrustAnchors(boolean value) {
        e = value;
        return this;
    }

    @Override
    public ICronetEngineBuilder enableQuic(boolean value) {
        h = value;
        return this;
    }

    @Override
    public ICronetEngineBuilder enableSdch(boolean value) {
        return this;
    }

    @Override
    public ICronetEngineBuilder setExperimentalOptions(String options) {
        l = options;
        return this;
    }

    @Override
    public ICronetEngineBuilder setLibraryLoader(CronetEngine.Builder.LibraryLoader loader) {
        return this;
    }

    @Override
    public ICronetEngineBuilder setProxyOptions(ProxyOptions proxyOptions) {
        if (proxyOptions != null) {
            // A value below 38 from VersionSafeCallbacks.ApiVersion.a() is reported with that
            // value in the message, and the builder is not returned. A null proxyOptions skips
            // both checks.
            if (VersionSafeCallbacks.ApiVersion.a() < 38) {
                CoroutineErrors.failInvariant(TextUtils2.concatIntWithTwoStrings(
                        VersionSafeCallbacks.ApiVersion.a(),
                        "This should have not been created: the Cronet API being used has an ApiLevel of ",
                        ", but setProxyOptions was added in ApiLevel 38"));
                return null;
            }
            if (proxyOptions.getProxyList().isEmpty()) {
                CoroutineErrors.failInvariant(
                                "The list of proxies should never be empty, this is checked in the API"
                                        + " layer");
                return null;
            }
        }
        return this;
    }

    @Override
    public ICronetEngineBuilder setStoragePath(String value) {
        // isDirectory is false both for a path that does not exist and for a plain file, so both
        // are rejected and g keeps its earlier value.
        if (!new File(value).isDirectory()) {
            CoroutineErrors.failArgument("Storage path must be set to existing directory");
            return null;
        }
        g = value;
        return this;
    }

    @Override
    public ICronetEngineBuilder setThreadPriority(int priority) {
        return this;
    }

    @Override
    public ICronetEngineBuilder setUserAgent(String userAgent) {
        f = userAgent;
        return this;
    }

    @Override
    public ExperimentalCronetEngine build() {
        // The default is written back to f before this builder is handed to JavaCronetEngine, so f
        // is non-null from then on. Later build() calls keep that value and do not call
        // getDefaultUserAgent again.
        String str = f;
        if (str == null) {
            str = getDefaultUserAgent();
        }
        f = str;
        return new JavaCronetEngine(this);
    }

    @Override
    public long getLogCronetInitializationRef() {
        // If a.a() yields 0, the compare-and-set leaves p at 0 and a later call can still record a
        // value. Otherwise the first non-zero value sticks: calls yielding 5 and then 9 both
        // return 5.
        long initRef = a.a();
        AtomicLong atomicLong = p;
        // Only the first reference is recorded; later calls return that one.
        atomicLong.compareAndSet(0L, initRef);
        return atomicLong.get();
    }
}
