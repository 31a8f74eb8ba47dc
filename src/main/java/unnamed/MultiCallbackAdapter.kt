/*
 * One object implements several unrelated callback interfaces, and each entry point casts target
 * to the single type it needs. An instance therefore works only through the interface that matches
 * the target it was built with, and any other call fails with a ClassCastException. Only construct
 * and execute read kind to choose among targets. The class keeps no state of its own beyond the
 * two constructor values. Work reaches Compose snapshots, activity results, Gson instance
 * creation, WebView startup, Cronet upload cleanup, datatransport persistence and Play Services
 * tasks.
 */
package unnamed

import ads_mobile_sdk.pn1

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.applyObservers
import androidx.compose.runtime.snapshots.lock
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import org.chromium.net.impl.JavaUrlRequestUtils
import org.chromium.net.impl.VersionSafeCallbacks

// Shared callback implementation; kind selects the behaviour where a callback has several uses.
class MultiCallbackAdapter (val kind: Int, val target: Any) :
    ActivityResultCallback<Any?>,
    TextFieldState.NotifyImeListener,
    ObjectConstructor<Any?>,
    JavaUrlRequestUtils.CheckedRunnable,
    OnSuccessListener<Any?>,
    ObserverHandle,
    SynchronizationGuard.CriticalSection<Any?>,
    WebViewCompat.WebViewStartUpCallback,
    SupportSQLiteOpenHelper.Factory,
    pn1
{
    // The list is replaced rather than changed in place, so code that already read the old list
    // keeps a stable copy while the swap happens under the same lock used for registration.
    override fun dispose() {
        @Suppress("UNCHECKED_CAST")
        val observer = this.target as (Set<Any>, Snapshot) -> Unit
        // Removes only the first registration of this apply observer.
        synchronized(lock) {
            applyObservers = applyObservers.minus(observer)
        }
    }

    // The lambda is read from the state on each result, so the latest stored callback runs, not
    // the one present when the launcher was registered.
    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (this.target as MutableState<(Any?) -> Unit>).value.invoke(result)
    }



    // Ignores the context in the incoming configuration and uses the target Context, keeping only
    // the name and callback. It forces storage in the no-backup directory and allows the helper to
    // delete and recreate a database it cannot open.
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {

        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(this.target as Context)
                .name(configuration.name)
                .callback(configuration.callback)
                .noBackupDirectory(true)
                .allowDataLossOnRecovery(true)
                .build()
        )
    }

    // Kind 2 allocates without running any constructor, so every field keeps its JVM default such
    // as null or 0. Other kinds call the no-arg constructor.
    override fun construct(): Any? {
        when (kind) {
            2 -> {
                val c = (this.target as Class<*>)
                try { return UnsafeAllocator.INSTANCE.newInstance(c) } catch (e: java.lang.Exception) { throw java.lang.RuntimeException(
                    "Unable to create instance of $c. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e
                ) }

            }
            else -> {
                val constructor = (this.target as Constructor<*>)
                // For InvocationTargetException, the cause is passed on rather than the wrapper,
                // so the error shows the constructor's own exception.
                try { return constructor.newInstance(*arrayOfNulls<Any>(0)) } catch (e: InstantiationException) { throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e) } catch (e: InvocationTargetException) { ThrowHelper.throwRuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause) } catch (e: IllegalAccessException) { ThrowHelper.throwRuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e) }
                // Reached only if the ThrowHelper call returns normally.
                return null
            }
        }
    }

    // The result is posted to the main looper through SwitchedRunnable kind 16, so the wrapped
    // callback runs on the main thread whatever thread reports success.
    override fun onSuccess(result: WebViewStartUpResult) {
        val callback = (this.target as WebViewCompat.WebViewStartUpCallback)
        Handler(Looper.getMainLooper()).post(SwitchedRunnable(callback, 16, result))
    }

    // An IOException from close propagates to whoever runs this CheckedRunnable.
    @Throws(IOException::class)
    override fun run() {
        (this.target as VersionSafeCallbacks.UploadDataProviderWrapper).close()
    }

    // Runs as a critical section. Kind 7 returns the loaded metrics, kind 8 returns the cleanup
    // result, and kind 9 resets the metrics and returns null.
    override fun execute(): Any? {

        return when (this.kind) {
            7 -> (this.target as ClientHealthMetricsStore).loadClientMetrics()
            8 -> (this.target as EventStore).cleanUp()
            9 -> {
                (this.target as Uploader).clientHealthMetricsStore.resetClientMetrics()
                null
            }
            else -> {
                val initializer = this.target as WorkInitializer
                // Every active context is rescheduled with attempt number 1, so three stored
                // contexts give three schedule calls.
                val iterator = initializer.store.loadActiveContexts().iterator()
                while (iterator.hasNext()) {
                    initializer.scheduler.schedule(iterator.next(), 1)
                }
                null
            }
        }
    }

    // The Play Services overload takes any result and forwards it unchanged, separate from the
    // WebView startup overload.
    override fun onSuccess(result: Any?) {
        (this.target as DispatchFunction1).invoke(result)
    }

}
