/*
 * Packs twenty-nine zero-argument producers into one Function0, and the final index field picks
 * which one invoke runs, so a given instance always yields the same kind of value. The producers
 * return static override objects from material3, a new BusRepository over the app database, random
 * UUIDs, OkHttp clients from four recipes, Retrofit objects for five ApiService interfaces, the
 * bottom bar item list, a bell outline vector icon and a CachedRouteDao_Impl. The Retrofit cases
 * take their OkHttp client from Lazy fields on ApiClient rather than building one. Cases 2 to 6
 * never return, and any index outside 0 to 28 gives null.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.window.AndroidPopup_androidKt;

import com.welvonia.hkbuseasy.HKBusApp;
import com.welvonia.hkbuseasy.data.local.AppDatabase;
import com.welvonia.hkbuseasy.data.local.AppDatabase_Impl;
import com.welvonia.hkbuseasy.data.local.dao.CachedRouteDao_Impl;
import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.service.AlightTrackingService;
import com.welvonia.hkbuseasy.ui.components.AppBottomBarKt;
import com.welvonia.hkbuseasy.ui.components.BottomNavItem;
import com.welvonia.hkbuseta.api.ApiClient;
import com.welvonia.hkbuseta.api.ApiClient$1;
import com.welvonia.hkbuseta.api.ApiClient$2;
import com.welvonia.hkbuseta.api.ApiClient$3;
import com.welvonia.hkbuseta.api.ApiClient$4;
import com.welvonia.hkbuseta.api.CtbApiService;
import com.welvonia.hkbuseta.api.GmbApiService;
import com.welvonia.hkbuseta.api.KmbApiService;
import com.welvonia.hkbuseta.api.MtrApiService;
import com.welvonia.hkbuseta.api.NlbApiService;

import java.util.Objects;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppServiceFactory implements Function0 {
    /**
     * Set once in a constructor and read only by invoke; the mapping from number to product is the
     * switch there.
     */
    public final int index;

    // Factory for the cached route DAO of the generated database.
    public AppServiceFactory(AppDatabase_Impl impl) {
        // The database argument plays no part: index is pinned to 27, so every invoke on this
        // instance constructs a separate CachedRouteDao_Impl.
        index = 27;
    }

    public AppServiceFactory(int i) {
        index = i;
    }

    /**
     * Construction cases hand back a new object per call, while the override cases return the same
     * static object every time.
     */
    @Override
    public final Object invoke() {
        int i = this.index;
        switch (i) {
            case 0:
                PaddingValuesImpl paddingValuesImpl = AlertDialogKt.a;
                return DefaultBasicAlertDialogOverride.a;
            // A new BusRepository is built on every call, but each one wraps the database returned
            // by HKBusApp.Companion.getInstance(), so all repositories share it.
            case 1:
                int trackingValue = AlightTrackingService.ZERO;
                Object cachedRoutes = BusRepository.cachedRoutes;
                HKBusApp app = HKBusApp.instance;
                AppDatabase database = HKBusApp.Companion.getInstance().getDatabase();
                return new BusRepository(database);
            case 2:
                AndroidCompositionLocals_androidKt.a("LocalConfiguration");
                throw null;
            // Cases 2 to 6 never produce a value: each passes the local's name to
            // AndroidCompositionLocals_androidKt.a, and then throw null raises a
            // NullPointerException.
            case 3:
                AndroidCompositionLocals_androidKt.a("LocalContext");
                throw null;
            case 4:
                AndroidCompositionLocals_androidKt.a("LocalImageVectorCache");
                throw null;
            case 5:
                AndroidCompositionLocals_androidKt.a("LocalResourceIdCache");
                throw null;
            case 6:
                AndroidCompositionLocals_androidKt.a("LocalView");
                throw null;
            // Each call yields a different random UUID, and case 10 behaves the same way.
            case 7:
                return UUID.randomUUID();
            case 8:
                DynamicProvidableCompositionLocal popupLocal = AndroidPopup_androidKt.a;
                return "DEFAULT_TEST_TAG";
            case 9:
                DynamicProvidableCompositionLocal popupLocal2 = AndroidPopup_androidKt.a;
                return Boolean.FALSE;
            case 10:
                DynamicProvidableCompositionLocal popupLocal3 = AndroidPopup_androidKt.a;
                return UUID.randomUUID();
            case 11:
                ViewHolderConfig viewHolderConfig = AndroidViewHolder.A;
                return Unit.a;
            case 12:
                ViewHolderConfig viewHolderConfig2 = AndroidViewHolder.A;
                return Unit.a;
            case 13:
                ViewHolderConfig viewHolderConfig3 = AndroidViewHolder.A;
                return Unit.a;
            // The four client cases differ only in the numbers passed and in which ApiClient$
            // interceptor is added. This case is the only one that keeps the builder's own
            // dispatcher and connection pool and sets f to true.
            case 14:
                Lazy lazy4 = ApiClient.httpClient;
                OkHttpClient.Builder builder4 = new OkHttpClient.Builder();
                builder4.b(20L);
                builder4.c(60L);
                builder4.d(20L);
                builder4.f = true;
                HttpLoggingInterceptor httpLoggingInterceptor4 = new HttpLoggingInterceptor();
                // BASIC logs the request and response lines without headers or bodies, and all
                // four client cases use this level.
                httpLoggingInterceptor4.b = HttpLoggingInterceptor.Level.BASIC;
                builder4.c.add(httpLoggingInterceptor4);
                builder4.c.add(new ApiClient$2());
                return new OkHttpClient(builder4);
            case 15:
                Lazy lazy3 = ApiClient.httpClient;
                OkHttpClient.Builder builder3 = new OkHttpClient.Builder();
                builder3.b(5L);
                builder3.c(8L);
                builder3.d(5L);
                // The Dispatcher and ConnectionPool are created inside the case, so clients from
                // separate invocations share neither.
                Dispatcher dispatcher3 = new Dispatcher();
                dispatcher3.d(40);
                dispatcher3.e(20);
                builder3.a = dispatcher3;
                builder3.b = new ConnectionPool(20, 5L);
                HttpLoggingInterceptor httpLoggingInterceptor3 = new HttpLoggingInterceptor();
                httpLoggingInterceptor3.b = HttpLoggingInterceptor.Level.BASIC;
                builder3.c.add(httpLoggingInterceptor3);
                builder3.c.add(new ApiClient$4());
                return new OkHttpClient(builder3);
            case 16:
                Lazy lazy2 = ApiClient.httpClient;
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                builder2.b(5L);
                builder2.c(8L);
                builder2.d(10L);
                builder2.f = false;
                Dispatcher dispatcher2 = new Dispatcher();
                dispatcher2.d(40);
                dispatcher2.e(25);
                builder2.a = dispatcher2;
                builder2.b = new ConnectionPool(25, 5L);
                HttpLoggingInterceptor httpLoggingInterceptor2 = new HttpLoggingInterceptor();
                httpLoggingInterceptor2.b = HttpLoggingInterceptor.Level.BASIC;
                builder2.c.add(httpLoggingInterceptor2);
                builder2.c.add(new ApiClient$1());
                return new OkHttpClient(builder2);
            // This recipe uses the smallest numbers of the four: 8 and 4 for the dispatcher and a
            // pool of 4 with 1, against 40 paired with 20 or 25, and pools of 20 or 25, in cases
            // 15 and 16.
            case 17:
                Lazy lazy = ApiClient.httpClient;
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.b(8L);
                builder.c(15L);
                builder.d(8L);
                builder.f = false;
                Dispatcher dispatcher = new Dispatcher();
                dispatcher.d(8);
                dispatcher.e(4);
                builder.a = dispatcher;
                builder.b = new ConnectionPool(4, 1L);
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.b = HttpLoggingInterceptor.Level.BASIC;
                builder.c.add(httpLoggingInterceptor);
                builder.c.add(new ApiClient$3());
                return new OkHttpClient(builder);
            // Kotlin's Lazy.getValue creates the client on first use and returns that same client
            // afterwards. Cases 19 to 21 therefore share the client held in lazyServiceC, while
            // this case uses lazyServiceB and case 22 uses lazyServiceD.
            case 18:
                Lazy lazy7 = ApiClient.httpClient;
                Retrofit.Builder builder7 = new Retrofit.Builder();
                builder7.b("https://data.etabus.gov.hk/v1/transport/kmb/");
                OkHttpClient value3 = (OkHttpClient) ApiClient.lazyServiceB.getValue();
                // If the lazy yields null, this throws a NullPointerException with the message
                // client == null before the builder is given the client.
                Objects.requireNonNull(value3, "client == null");
                builder7.b = value3;
                // The Gson converter maps the JSON bodies of responses to the types declared in
                // the service interface.
                builder7.a(GsonConverterFactory.c());
                // Only the OkHttp client is shared across calls; the Retrofit builder is created
                // fresh on each invoke.
                return (KmbApiService) builder7.c().b(KmbApiService.class);
            case 19:
                Lazy lazy6 = ApiClient.httpClient;
                Retrofit.Builder builder6 = new Retrofit.Builder();
                builder6.b("https://rt.data.gov.hk/v1/transport/citybus-nwfb/");
                OkHttpClient value2 = (OkHttpClient) ApiClient.lazyServiceC.getValue();
                Objects.requireNonNull(value2, "client == null");
                builder6.b = value2;
                builder6.a(GsonConverterFactory.c());
                return (CtbApiService) builder6.c().b(CtbApiService.class);
            case 20:
                Lazy lazy9 = ApiClient.httpClient;
                Retrofit.Builder builder9 = new Retrofit.Builder();
                builder9.b("https://rt.data.gov.hk/v1/transport/mtr/bus/");
                OkHttpClient value5 = (OkHttpClient) ApiClient.lazyServiceC.getValue();
                Objects.requireNonNull(value5, "client == null");
                builder9.b = value5;
                builder9.a(GsonConverterFactory.c());
                return (MtrApiService) builder9.c().b(MtrApiService.class);
            case 21:
                Lazy lazy8 = ApiClient.httpClient;
                Retrofit.Builder builder8 = new Retrofit.Builder();
                builder8.b("https://rt.data.gov.hk/v2/transport/nlb/");
                OkHttpClient value4 = (OkHttpClient) ApiClient.lazyServiceC.getValue();
                Objects.requireNonNull(value4, "client == null");
                builder8.b = value4;
                builder8.a(GsonConverterFactory.c());
                return (NlbApiService) builder8.c().b(NlbApiService.class);
            case 22:
                Lazy lazy5 = ApiClient.httpClient;
                Retrofit.Builder builder5 = new Retrofit.Builder();
                builder5.b("https://data.etagmb.gov.hk/");
                OkHttpClient value = (OkHttpClient) ApiClient.lazyServiceD.getValue();
                Objects.requireNonNull(value, "client == null");
                builder5.b = value;
                builder5.a(GsonConverterFactory.c());
                return (GmbApiService) builder5.c().b(GmbApiService.class);
            case 23:
                DynamicProvidableCompositionLocal appBarLocal = AppBarKt.a;
                return DefaultSingleRowTopAppBarOverride.a;
            case 24:
                DynamicProvidableCompositionLocal appBarLocal2 = AppBarKt.a;
                return DefaultTwoRowsTopAppBarOverride.a;
            case 25:
                Lazy lazy10 = AppBottomBarKt.sharedIconLazy;
                // The array holds the five BottomNavItem objects in this order: Home, Search,
                // Alights, Favorites, Settings.
                return CollectionsKt.H(new BottomNavItem[]{BottomNavItem.Home.INSTANCE, BottomNavItem.Search.INSTANCE, BottomNavItem.Alights.INSTANCE, BottomNavItem.Favorites.INSTANCE, BottomNavItem.Settings.INSTANCE});
            case 26:
                Lazy lazy11 = AppBottomBarKt.sharedIconLazy;
                // The Compose ImageVector.Builder is named BellOutline and given 24 for both
                // default sizes and both viewport sides, so the path coordinates below lie in a 24
                // by 24 space.
                ImageVector.Builder builder10 = new ImageVector.Builder("BellOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.h(12.0f, 3.0f);
                pathBuilder.b(9.243f, 3.0f, 7.0f, 5.243f, 7.0f, 8.0f);
                pathBuilder.k(11.0f);
                pathBuilder.f(5.0f, 14.0f);
                pathBuilder.k(16.0f);
                pathBuilder.d(19.0f);
                pathBuilder.k(14.0f);
                pathBuilder.f(17.0f, 11.0f);
                pathBuilder.k(8.0f);
                pathBuilder.b(17.0f, 5.243f, 14.757f, 3.0f, 12.0f, 3.0f);
                pathBuilder.a();
                pathBuilder.h(10.0f, 18.0f);
                pathBuilder.b(10.0f, 19.105f, 10.895f, 20.0f, 12.0f, 20.0f);
                pathBuilder.b(13.105f, 20.0f, 14.0f, 19.105f, 14.0f, 18.0f);
                pathBuilder.d(10.0f);
                pathBuilder.a();
                ImageVector.Builder.c(builder10, pathBuilder.a, null, new SolidColor(Color.b), 2.0f, 1, 1, 15446);
                return builder10.d();
            case 27:
                // Index 27 is the value set by the AppDatabase_Impl constructor.
                return new CachedRouteDao_Impl();
            case 28:
                DynamicProvidableCompositionLocal autofillLocal = AutofillHighlightKt.a;
                return new SolidColor(ColorKt.b(1308617531));
            // Any index above 28, and any negative one, ends here and returns null.
            default:
                int secureFieldValue = BasicSecureTextField_androidKt.a;
                return null;
        }
    }
}
