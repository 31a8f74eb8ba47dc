/*
 * A single Function0 whose index, fixed at construction, selects what invoke() returns. Indices 0
 * to 28 each have a case, and any other index returns null. Some cases return a shared constant or
 * Unit, some build a new object on every call, and cases 7, 9 and 18 always throw
 * IllegalStateException. Cases 11, 22 and 23 do more work: a system service lookup, a coroutine
 * scope and a serial descriptor.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.location.LocationManager;

import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.MediaQueryKt;
import androidx.compose.ui.graphics.AndroidPathMeasure;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.PinnableContainerKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.welvonia.hkbuseasy.HKBusApp;
import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;

public final class ValueSupplier implements Function0 {

    /**
     * Read on each invoke(); indices outside 0 to 28, including negative ones, return null.
     */
    public final int index;

    public ValueSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.a;
        switch (this.index) {
            case 0:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = InspectionModeKt.a;
                // Cases 0 and 17 return Boolean.FALSE and case 2 returns Boolean.TRUE, all shared
                // boxed constants.
                return Boolean.FALSE;
            case 1:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = InspectionTablesKt.a;
                // Cases 1, 10, 26 and 28 return null, like the default branch.
                return null;
            case 2:
                HorizontalAlignmentLine horizontalAlignmentLine = InteractiveComponentSizeKt.a;
                return Boolean.TRUE;
            case 3:
                HorizontalAlignmentLine horizontalAlignmentLine2 = InteractiveComponentSizeKt.a;
                // Case 3 returns a new Dp of 48 on each call.
                return new Dp(48.0f);
            case 4:
                // Cases 4, 5, 13, 15 and 16 return Unit.
                return unit;
            case 5:
                return unit;
            case 6:
                // Cases 6 and 12 build a new LayoutNode on each call, with arguments 3 and 2.
                return new LayoutNode(3);
            case 7:
                ProvidableCompositionLocal providableCompositionLocal = LocalLifecycleOwnerKt.a;
                // Cases 7, 9 and 18 never return; callers that reach them get the exception with
                // its message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 8:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal3 = LocalRetainedValuesStoreKt.a;
                // Returns the shared ForgetfulRetainedValuesStore.a rather than creating a store.
                return ForgetfulRetainedValuesStore.a;
            case 9:
                ProvidableCompositionLocal providableCompositionLocal2 = LocalSavedStateRegistryOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 10:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = LocalViewModelStoreOwner.a;
                return null;
            case 11:
                HKBusApp app = HKBusApp.instance;
                // Looks up the location service on the application instance. getClass() throws
                // NullPointerException if none is returned, and the cast throws ClassCastException
                // if the result is not a LocationManager.
                Object systemService = HKBusApp.Companion.getInstance().getSystemService("location");
                systemService.getClass();
                return (LocationManager) systemService;
            case 12:
                return new LayoutNode(2);
            case 13:
                MutableState mutableState = MainActivityKt.pendingDeepLink;
                return unit;
            case 14:
                MutableState mutableState2 = MainActivityKt.pendingDeepLink;
                return SnapshotStateKt.g(Boolean.FALSE);
            case 15:
                Set set = MapScreenKt.companyCodes;
                return unit;
            case 16:
                Set set2 = MapScreenKt.companyCodes;
                return unit;
            case 17:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal4 = MaterialThemeKt.a;
                return Boolean.FALSE;
            case 18:
                int mediaQueryValue = MediaQueryKt.a;
                throw new IllegalStateException("CompositionLocal LocalUiMediaScope not present");
            case 19:
                // A new random UUID is generated on each call.
                return UUID.randomUUID();
            case 20:
                int navigationBarValue = NavigationBarKt.a;
                // Cases 20 and 21 return the objects held in static fields, not new ones.
                return DefaultNavigationBarOverride.a;
            case 21:
                int navigationRailValue = NavigationRailKt.a;
                return DefaultNavigationRailOverride.a;
            case 22:
                // Creates a scope over EmptyCoroutineContext and passes it to CoroutineScopeKt.b
                // with null before returning it, on every call.
                ContextScope scope = CoroutineScopeKt.a(EmptyCoroutineContext.a);
                CoroutineScopeKt.b(scope, null);
                return scope;
            case 23:
                SerialDescriptor[] elementDescriptors = new SerialDescriptor[0];
                SerialDescriptor serialDescriptor = null;
                // The OBJECT and CLASS kinds are instances of two distinct classes, so they never
                // compare equal. If StringsKt.t does not reject the name, a descriptor of OBJECT
                // kind with the empty element array is built. Otherwise CoroutineErrors.fail is
                // called with a message.
                if (!StringsKt.t("kotlin.Unit")) {
                    StructureKind.CLASS classKind = StructureKind.CLASS.a;
                    StructureKind.OBJECT objectKind = StructureKind.OBJECT.a;
                    if (!(((Object) objectKind) == classKind)) {
                        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        // The element count is the size of the builder's b, read right after the
                        // builder is constructed.
                        serialDescriptor = new SerialDescriptorImpl("kotlin.Unit", objectKind, classSerialDescriptorBuilder.b.size(), ArraysKt.O(elementDescriptors), classSerialDescriptorBuilder);
                    } else {
                        CoroutineErrors.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    CoroutineErrors.fail("Blank serial names are prohibited");
                }
                // If a fail branch ran and fail returned normally, null is returned.
                return serialDescriptor;
            case 24:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = OverscrollConfiguration_androidKt.a;
                // Cases 24 and 25 also build a new object on each call.
                return new OverscrollConfiguration();
            case 25:
                return new AndroidPathMeasure(new PathMeasure());
            case 26:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal3 = PinnableContainerKt.a;
                return null;
            case 27:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal5 = PlatformSelectionBehaviors_androidKt.a;
                DefaultScheduler dispatcher = Dispatchers.a;
                return DefaultIoScheduler.c;
            case 28:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal6 = PlatformTextInputModifierNodeKt.a;
                return null;
            default:
                return null;
        }
    }

    public ValueSupplier(int i, Object unused) {
        this.index = i;
    }
}
