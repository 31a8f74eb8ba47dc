/*
 * Supplies a saved-state Bundle for one of three owners, chosen by kind and held in source. Kind 0
 * records an activity's result registry under four fixed keys, and kind 1 turns a saveable-state
 * map into parcelable array lists. Any other kind first passes a state handle's flow values and
 * provider results to that handle's a method, then converts its regular map into a Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateBundleSaver implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    /**
     * Must match kind: a ComponentActivity for 0, a SaveableStateRegistry for 1 and a
     * SavedStateHandleImpl otherwise, or the cast in a() throws ClassCastException.
     */
    public final int kind;

    public final Object source;

    public StateBundleSaver(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle a() {
        Pair[] pairs;
        int kind = this.kind;
        Object source = this.source;
        // kind selects which owner's state is written into the bundle
        switch (kind) {
            case 0:
                int unused = ComponentActivity.t_2;
                Bundle bundle = new Bundle();
                ActivityResultRegistry activityResultRegistry = ((ComponentActivity) source).i;
                // Makes a null registry fail here with NullPointerException before any key is
                // written.
                activityResultRegistry.getClass();
                // Both lists come from activityResultRegistry.b, values for RCS and keys for KEYS,
                // each placed in a new ArrayList rather than handing the bundle the map's views.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(activityResultRegistry.b.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(activityResultRegistry.b.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(activityResultRegistry.d));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(activityResultRegistry.g));
                return bundle;
            case 1:
                Map savedValues = ((SaveableStateRegistry) source).d();
                Bundle savedBundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) savedValues.entrySet()) {
                    String key = (String) entry.getKey();
                    List values = (List) entry.getValue();
                    // putParcelableArrayList only takes an ArrayList, so any other List is copied
                    // into one. An empty map gives an empty Bundle.
                    savedBundle.putParcelableArrayList(key, values instanceof ArrayList ? (ArrayList) values : new ArrayList(values));
                }
                return savedBundle;
            default:
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) source;
                // Flow values go through savedStateHandleImpl.a first and provider results second,
                // so for a key present in both the provider's write comes later. Both loops finish
                // before field a is read below.
                for (Map.Entry flowEntry : (Set<Map.Entry>) MapsKt.j(savedStateHandleImpl.d).entrySet()) {
                    String flowKey = (String) flowEntry.getKey();
                    savedStateHandleImpl.a(((MutableStateFlow) flowEntry.getValue()).getValue(), flowKey);
                }
                for (Map.Entry providerEntry : (Set<Map.Entry>) MapsKt.j(savedStateHandleImpl.b).entrySet()) {
                    String providerKey = (String) providerEntry.getKey();
                    savedStateHandleImpl.a(((SavedStateRegistry.SavedStateProvider) providerEntry.getValue()).a(), providerKey);
                }
                LinkedHashMap regularValues = savedStateHandleImpl.a;
                // An empty map gives a zero-length Pair array. A map holding only "count" mapped
                // to 3 gives one Pair("count", 3).
                if (regularValues.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    ArrayList pairList = new ArrayList(regularValues.size());
                    for (Map.Entry valueEntry : (Set<Map.Entry>) regularValues.entrySet()) {
                        String valueKey = (String) valueEntry.getKey();
                        Object value = valueEntry.getValue();
                        pairList.add(new Pair(valueKey, value));
                    }
                    pairs = (Pair[]) pairList.toArray(new Pair[0]);
                }
                // BundleKt.a receives a fresh copy from Arrays.copyOf, not the array built above.
                return BundleKt.a((Pair[]) Arrays.copyOf(pairs, pairs.length));
        }
    }
}
