/*
 * Supplies a default value chosen by a fixed index. Several cases report a composition local by
 * name and throw, and some return fixed constants. Three build new OkHttpClient instances, each
 * with its own interceptor. Two use reflection on SQLiteDatabase methods, and one builds a zzbi
 * around the app instance. Nothing is cached, so each invoke on a builder case creates a new
 * object.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.HostDefaultProviderKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.welvonia.hkbuseasy.HKBusApp;
import com.welvonia.hkbuseasy.data.api.FeedbackClient;
import com.welvonia.hkbuseasy.data.api.FeedbackClient$1;
import com.welvonia.hkbuseasy.data.sync.CustomRoutesSync;
import com.welvonia.hkbuseasy.data.sync.CustomRoutesSync$1;
import com.welvonia.hkbuseasy.data.sync.DataPackSync;
import com.welvonia.hkbuseasy.data.sync.DataPackSync$1;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

public final class DefaultProvider implements Function0 {
    public final int index;

    public DefaultProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Method method = null;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        switch (this.index) {
            case 0:
                // Cases 0 to 9 and 12 pass a composition local's name to CompositionLocalsKt.b and
                // are followed by throw null, so none of them returns a value to the caller.
                CompositionLocalsKt.b("LocalClipboardManager");
                throw null;
            case 1:
                CompositionLocalsKt.b("LocalClipboard");
                throw null;
            case 2:
                CompositionLocalsKt.b("LocalGraphicsContext");
                throw null;
            case 3:
                CompositionLocalsKt.b("LocalDensity");
                throw null;
            case 4:
                CompositionLocalsKt.b("LocalFocusManager");
                throw null;
            case 5:
                CompositionLocalsKt.b("LocalFontLoader");
                throw null;
            case 6:
                CompositionLocalsKt.b("LocalHapticFeedback");
                throw null;
            case 7:
                CompositionLocalsKt.b("LocalInputManager");
                throw null;
            case 8:
                CompositionLocalsKt.b("LocalLayoutDirection");
                throw null;
            case 9:
                CompositionLocalsKt.b("LocalProvidableLocaleList");
                throw null;
            case 10:
                // Cases 10 and 11 read CompositionLocalsKt.a without using it and return null.
                StaticProvidableCompositionLocal local = CompositionLocalsKt.a;
                return null;
            case 11:
                StaticProvidableCompositionLocal local2 = CompositionLocalsKt.a;
                return null;
            case 12:
                CompositionLocalsKt.b("LocalTextToolbar");
                throw null;
            case 13:
                // Case 13 throws the error built by ComposeUtils.throwComposerError instead of
                // returning.
                throw ComposeUtils.throwComposerError("Unexpected call to default provider");
            case 14:
                Gson customRoutesGson = CustomRoutesSync.gson;
                // Cases 14, 15 and 22 build clients the same way. They differ in the numbers given
                // to the builder: 10, 15 and 30 here; 15, 60 and 120 in case 15; 15, 15, 15 and 30
                // in case 22, which also calls d. They also differ in the interceptor appended to
                // the builder's c list. The Gson and DataPackSync reads beside them are not used.
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                builder.b(10L);
                builder.c(15L);
                builder.v = Util.b(30L, timeUnit);
                builder.f = true;
                CustomRoutesSync$1 interceptor = new CustomRoutesSync$1();
                builder.c.add(interceptor);
                return new OkHttpClient(builder);
            case 15:
                DataPackSync dataPackSync = DataPackSync.INSTANCE;
                okhttp3.OkHttpClient.Builder dataPackBuilder = new okhttp3.OkHttpClient.Builder();
                dataPackBuilder.b(15L);
                dataPackBuilder.c(60L);
                dataPackBuilder.v = Util.b(120L, timeUnit);
                dataPackBuilder.f = true;
                DataPackSync$1 dataPackInterceptor = new DataPackSync$1();
                dataPackBuilder.c.add(dataPackInterceptor);
                return new OkHttpClient(dataPackBuilder);
            case 16:
                // Cases 16 to 21 and 23 return constants: 0f, 1f, TRUE, Unit, TRUE, Unit and
                // FALSE. The DragGestureDetectorKt.a reads in cases 20 and 21 do not affect the
                // result.
                return Float.valueOf(0.0f);
            case 17:
                return Float.valueOf(1.0f);
            case 18:
                return Boolean.TRUE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                float f = DragGestureDetectorKt.a;
                return Boolean.TRUE;
            case 21:
                float f2 = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 22:
                Gson feedbackGson = FeedbackClient.gson;
                okhttp3.OkHttpClient.Builder builder2 = new okhttp3.OkHttpClient.Builder();
                builder2.b(15L);
                builder2.c(15L);
                builder2.d(15L);
                builder2.v = Util.b(30L, timeUnit);
                builder2.f = true;
                FeedbackClient$1 interceptor2 = new FeedbackClient$1();
                builder2.c.add(interceptor2);
                return new OkHttpClient(builder2);
            case 23:
                return Boolean.FALSE;
            case 24:
                String[] strArr = FrameworkSQLiteDatabase.b;
                // Hidden SQLiteDatabase method, looked up by reflection
                try {
                    // Any Throwable from the lookup or from setAccessible turns into a null
                    // result, so callers must handle a missing method.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 25:
                try {
                    String[] strArr2 = FrameworkSQLiteDatabase.b;
                    // Takes the Method from FrameworkSQLiteDatabase.d and looks up a
                    // four-parameter beginTransaction (int, SQLiteTransactionListener, int,
                    // CancellationSignal) on that method's return type. The result stays null when
                    // d yields null, and any Throwable also gives null.
                    Method method2 = (Method) FrameworkSQLiteDatabase.d.getValue();
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    return method;
                } catch (Throwable unused2) {
                    return null;
                }
            case 26:
                HKBusApp currentInstance = HKBusApp.instance;
                // Only the instance from HKBusApp.Companion.getInstance() is used; the
                // HKBusApp.instance and LocationServices.a reads are not. Every call creates a new
                // zzbi.
                HKBusApp appInstance = HKBusApp.Companion.getInstance();
                int locationValue = LocationServices.a;
                Api.ApiOptions.NoOptions noOptions = Api.ApiOptions.Eo;
                GoogleApi.Settings settings = GoogleApi.Settings.b;
                Api api = zzbi.i;
                return new zzbi(appInstance, api, noOptions, settings);
            case 27:
            case 28:
                return Unit.INSTANCE;
            default:
                // Any index above 28 or below 0 throws IllegalStateException here.
                DynamicProvidableCompositionLocal hostDefaultProvider = HostDefaultProviderKt.a;
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
        }
    }
}
