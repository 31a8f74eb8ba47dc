/*
 * Runs one of nine deferred jobs chosen by kind on the captured input. Kinds 0 to 3 wrap a WebView
 * boundary interface in the matching androidx.webkit implementation, kind 4 runs a locked
 * initialization with event tracking, kind 5 returns the input's get() result, kind 6 registers a
 * receiver for screen events, kind 7 loads a value from a file under a lock, and any other kind
 * starts and stores an asynchronous future. Any throwable leaving a case is rethrown unchanged
 * through sneakyThrow, so checked exceptions pass out of call without being wrapped.
 */
package unnamed;

import ads_mobile_sdk.bm0;
import ads_mobile_sdk.fl0;
import ads_mobile_sdk.jm0;
import ads_mobile_sdk.k83;
import ads_mobile_sdk.km3;
import ads_mobile_sdk.ll1;
import ads_mobile_sdk.mm0;
import ads_mobile_sdk.qg3;
import ads_mobile_sdk.qp1;
import ads_mobile_sdk.rp1;
import ads_mobile_sdk.th3;

import android.content.Context;
import android.content.IntentFilter;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.NavigationImpl;
import androidx.webkit.internal.PageImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class WebViewFactoryCallable implements Callable {
    public final int kind;
    public final Object input;

    public WebViewFactoryCallable(int i, Object obj) {
        this.kind = i;
        this.input = obj;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 0:
                    JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) this.input;
                    return new JavaScriptReplyProxyImpl(jsReplyProxyBoundaryInterface);
                case 1:
                    WebViewNavigationBoundaryInterface webViewNavigationBoundaryInterface = (WebViewNavigationBoundaryInterface) this.input;
                    NavigationImpl navigationImpl = new NavigationImpl();
                    // NavigationImpl and WebViewRenderProcessImpl are built empty and given their
                    // boundary through field a, while the other two wrappers take it in the
                    // constructor.
                    navigationImpl.a = webViewNavigationBoundaryInterface;
                    return navigationImpl;
                case 2:
                    WebViewPageBoundaryInterface webViewPageBoundaryInterface = (WebViewPageBoundaryInterface) this.input;
                    return new PageImpl(webViewPageBoundaryInterface);
                case 3:
                    WebViewRendererBoundaryInterface webViewRendererBoundaryInterface = (WebViewRendererBoundaryInterface) this.input;
                    WebViewRenderProcessImpl webViewRenderProcessImpl = new WebViewRenderProcessImpl();
                    webViewRenderProcessImpl.a = webViewRendererBoundaryInterface;
                    return webViewRenderProcessImpl;
                case 4:
                    bm0 initializer = (bm0) this.input;
                    ((ads_mobile_sdk.a) initializer.c.get()).a();
                    rp1 provider = (rp1) ((qp1) initializer.b.get());
                    synchronized (provider) {
                        th3 eventLogger = provider.e;
                        // The tracker's b() runs before the work, and its no-argument a() in
                        // finally runs on every path.
                        qg3 tracker = new qg3(fl0.EVENT_ID_FALLBACK_INIT_METHOD_PROVIDER, eventLogger.b, eventLogger.a);
                        try {
                            tracker.b();
                            provider.a();
                            provider.c();
                            provider.d();
                            // j is set only when a, c and d all return normally.
                            provider.j = true;
                        } catch (k83 e) {
                            tracker.a(e);
                        } catch (Throwable th) {
                            tracker.a(th);
                            throw th;
                        } finally {
                            tracker.a();
                        }
                    }
                    return null;
                case 5:
                    return (ads_mobile_sdk.mk) ((ll1) this.input).get();
                case 6:
                    km3 receiver = (km3) this.input;
                    // One filter covers both android.intent.action.USER_PRESENT and
                    // android.intent.action.SCREEN_OFF, and receiver.a registers receiver itself.
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.intent.action.USER_PRESENT");
                    intentFilter.addAction("android.intent.action.SCREEN_OFF");
                    receiver.a.registerReceiver(receiver, intentFilter);
                    return null;
                case 7:
                    mm0 fileStore = (mm0) this.input;
                    // The fileStore lock keeps this read from overlapping other code synchronized
                    // on the same object; try-with-resources closes the stream on every path.
                    synchronized (fileStore) {
                        try (FileInputStream stream = new FileInputStream(fileStore.a)) {
                            return fileStore.c.a(stream);
                        } catch (FileNotFoundException unused) {
                            return fileStore.c.a();
                        } catch (jm0 e2) {
                            return fileStore.d.apply(e2);
                        } catch (IOException e3) {
                            return fileStore.d.apply(new jm0(e3));
                        }
                    }
                default:
                    ads_mobile_sdk.qg appInfoTracker = (ads_mobile_sdk.qg) this.input;
                    // The adapter future from FutureResolverLambda is passed with transform and
                    // appInfoTracker.d to Futures.j; the result is logged under
                    // EVENT_ID_INIT_APP_INFO_TRACKER and stored in f while the tracker's lock is
                    // held.
                    FutureTransformLambda transform = new FutureTransformLambda(2, appInfoTracker);
                    synchronized (appInfoTracker) {
                        th3 appEventLogger = appInfoTracker.b;
                        fl0 eventType = fl0.EVENT_ID_INIT_APP_INFO_TRACKER;
                        Context context = appInfoTracker.a;
                        ads_mobile_sdk.l7 appInfoSource = appInfoTracker.c;
                        ListenableFuture future = Futures.j(CallbackToFutureAdapter.a(new FutureResolverLambda(context, 5, appInfoSource)), transform, appInfoTracker.d);
                        appEventLogger.a(eventType, future);
                        appInfoTracker.f = future;
                    }
                    // Returns once the future is stored; this case does not wait on it.
                    return "";
            }
        } catch (Throwable th) {
            // The original throwable keeps its type, so callers see an IOException, for example,
            // rather than a wrapper.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
