/*
 * Supplies default values on demand, one per mode, through a zero-argument invoke. Most modes
 * return a fixed value or a fresh object: Unit, null, Boolean.TRUE, zero-valued Dp and IntOffset,
 * a new ScrollState, Shapes, Typography or RippleConfiguration, or a shared default held by
 * another class. Mode 12 builds an ICU Traditional-to-Simplified transliterator. Modes 23 and 24
 * probe the device's window extensions to choose a window-area controller and a window layout
 * backend. Mode 13 and any mode outside 0 to 24 throw a NullPointerException.
 */
package unnamed;

import android.icu.text.Transliterator;
import android.util.Log;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.DefaultTextSelectionColors_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.window.area.EmptyWindowAreaControllerImpl;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.core.BuildConfig;
import androidx.window.core.ConsumerAdapter;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.VerificationMode;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9;

import com.welvonia.hkbuseasy.util.TextConverter;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyDefaultsProvider implements Function0 {
    /**
     * Fixed at construction and used only to pick the branch in invoke. Modes 0, 3, 6, 9, 15, 16
     * and 19 build a new object on every call, so those results are never shared between callers.
     */
    public final int mode;

    public LazyDefaultsProvider(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                DynamicProvidableCompositionLocal rippleLocal = RippleKt.a;
                return new RippleConfiguration();
            case 1:
                return Unit.a;
            case 2:
                StaticProvidableCompositionLocal registryLocal = SaveableStateRegistryKt.a;
                return null;
            case 3:
                return new ScrollState(0);
            case 4:
                DynamicProvidableCompositionLocal selectionRegistrarLocal = SelectionRegistrarKt.a;
                return null;
            case 5:
                return Unit.a;
            case 6:
                StaticProvidableCompositionLocal shapesLocal = ShapesKt.a;
                return new Shapes();
            case 7:
                int navigationBarValue = ShortNavigationBarKt.a;
                return DefaultShortNavigationBarOverride.a;
            case 8:
                return SpanStyleKt.d;
            case 9:
                DynamicProvidableCompositionLocal surfaceLocal = SurfaceKt.a;
                return new Dp(0.0f);
            case 10:
                DynamicProvidableCompositionLocal contextMenuLocal = TextContextMenuProviderKt.a;
                return null;
            case 11:
                DynamicProvidableCompositionLocal contextMenuLocal2 = TextContextMenuProviderKt.a;
                return null;
            case 12:
                Lazy lazy = TextConverter.lazyTransliterator;
                Transliterator transliterator = null;
                // getInstance can throw when the transform is unavailable. Any Exception is logged
                // as a warning under the tag TextConverter and null is returned, so callers of
                // this mode have to accept null.
                try {
                    transliterator = Transliterator.getInstance("Traditional-Simplified");
                } catch (Exception e) {
                    Log.w("TextConverter", "Transliterator unavailable", e);
                }
                return transliterator;
            case 13:
                // Mode 13 yields no value: throw null raises a NullPointerException, the same
                // outcome as the default branch.
                throw null;
            case 14:
                DynamicProvidableCompositionLocal textLocal = TextKt.a;
                return TypographyTokensKt.a;
            case 15:
                return new IntOffset(0L);
            case 16:
                return new IntOffset(0L);
            case 17:
                DynamicProvidableCompositionLocal selectionColorsLocal = TextSelectionColorsKt.a;
                return DefaultTextSelectionColors_androidKt.a;
            case 18:
                return Boolean.TRUE;
            case 19:
                StaticProvidableCompositionLocal typographyLocal = TypographyKt.a;
                return new Typography();
            case 20:
                return Unit.a;
            case 21:
                int railValue = WideNavigationRailKt.a;
                return DefaultWideNavigationRailOverride.a;
            case 22:
                int modalRailValue = WideNavigationRailKt.a;
                return DefaultModalWideNavigationRailOverride.a;
            case 23:
                String tag = WindowAreaController.a;
                Object windowAreaComponent = null;
                // Throwable is caught, so Errors as well as Exceptions raised while loading leave
                // windowAreaComponent null and lead to the empty controller.
                try {
                    ClassLoader classLoader = WindowAreaController.Companion.class.getClassLoader();
                    // A null class loader also leaves the component null.
                    if (classLoader != null) {
                        windowAreaComponent = new SafeWindowAreaComponentProvider(classLoader).a();
                    }
                } catch (Throwable unused) {
                    // The failure is logged only when BuildConfig.a equals VerificationMode.LOG;
                    // otherwise it passes without a log line.
                    if (BuildConfig.a == VerificationMode.LOG) {
                        Log.d(WindowAreaController.a, "Failed to load WindowExtensions");
                    }
                }
                // Both conditions are needed: with a component present but ExtensionsUtil.a()
                // returning 2, the result is still EmptyWindowAreaControllerImpl.
                if (windowAreaComponent != null && ExtensionsUtil.a() >= 3) {
                    WindowAreaControllerImpl controller = new WindowAreaControllerImpl();
                    new HashMap<>();
                    return controller;
                }
                return new EmptyWindowAreaControllerImpl();
            case 24:
                Lazy trackerLazy = WindowInfoTracker.Companion.a;
                try {
                    ClassLoader loader = WindowInfoTracker.class.getClassLoader();
                    SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider = null;
                    if (loader != null) {
                        // This ConsumerAdapter is used only by the provider; a second adapter from
                        // the same loader is built below for the backend.
                        safeWindowLayoutComponentProvider = new SafeWindowLayoutComponentProvider(loader, new ConsumerAdapter(loader));
                    }
                    WindowLayoutComponent component = safeWindowLayoutComponentProvider == null ? null : safeWindowLayoutComponentProvider.a();
                    // Without a loader or a component, this mode returns null rather than any
                    // backend.
                    if (component == null) {
                        return null;
                    }
                    ConsumerAdapter consumerAdapter = new ConsumerAdapter(loader);
                    // The checks run highest first, so each level maps to one backend: 9 or more
                    // gives Api9, 7 gives Api6, 4 gives Api2 and 1 gives Api1. A level of 0 or
                    // below gives Api0, the only backend built without the component and adapter.
                    int apiLevel = ExtensionsUtil.a();
                    if (apiLevel >= 9) {
                        return new ExtensionWindowBackendApi9(component, consumerAdapter);
                    }
                    if (apiLevel >= 6) {
                        return new ExtensionWindowBackendApi6(component, consumerAdapter);
                    }
                    if (apiLevel >= 2) {
                        return new ExtensionWindowBackendApi2(component, consumerAdapter);
                    }
                    return apiLevel == 1 ? new ExtensionWindowBackendApi1(component, consumerAdapter) : new ExtensionWindowBackendApi0();
                } catch (Throwable unused2) {
                    return null;
                }
            default:
                throw null;
        }
    }

    public LazyDefaultsProvider(DelegatingNode node, int i) {
        this.mode = i;
    }
}
