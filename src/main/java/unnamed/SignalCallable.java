/*
 * Produces a signal string on call(), with id choosing the engine. Ids 0 and 1 treat source as a
 * k43: they pass a ComposeStateAction over a new map to its g.a under the compose-state event id,
 * then call a_3 on that map. Any other id treats source as a g43 and, while holding the lock on
 * the handle from its a field, fills a map from registered providers and fixed entries, then turns
 * the handle's bytes into a string. A missing handle or a null string is reported through d and
 * gives an empty string.
 */
package unnamed;

import ads_mobile_sdk.bi3;
import ads_mobile_sdk.cm1;
import ads_mobile_sdk.dj0;
import ads_mobile_sdk.f43;
import ads_mobile_sdk.fl0;
import ads_mobile_sdk.g43;
import ads_mobile_sdk.ia3;
import ads_mobile_sdk.k43;
import ads_mobile_sdk.un3;
import ads_mobile_sdk.zi1;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SignalCallable implements Callable {
    public final int id;
    public final f43 source;
    public final Context context;
    public final String content;
    public final View view;
    public final Activity activity;

    public SignalCallable(f43 source, Context context, String str, View view, Activity activity, int i) {
        this.id = i;
        this.source = source;
        this.context = context;
        this.content = str;
        this.view = view;
        this.activity = activity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws un3, zi1 {
        switch (this.id) {
            case 0: {
                k43 orcasEngine = (k43) this.source;
                HashMap map = new HashMap<>();
                // The same map object goes to the ComposeStateAction and then to a_3. The trailing
                // 0 or 1 is the only difference between ids 0 and 1.
                orcasEngine.g.a(fl0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, new ComposeStateAction(orcasEngine, map, this.context, this.view, this.activity, this.content, 0));
                String result = orcasEngine.a_3(map);
                // Clearing after a_3 drops the map's entries once the string is built.
                map.clear();
                return result;
            }
            case 1: {
                k43 orcasEngine = (k43) this.source;
                HashMap map = new HashMap<>();
                orcasEngine.g.a(fl0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, new ComposeStateAction(orcasEngine, map, this.context, this.view, this.activity, this.content, 1));
                String result = orcasEngine.a_3(map);
                map.clear();
                return result;
            }
            default: {
                g43 dgEngine = (g43) this.source;
                cm1 handle = dgEngine.a.a();
                String result;
                // A missing handle is reported with the null-handle event id, and the providers
                // are never consulted.
                if (handle == null) {
                    dgEngine.d.b(fl0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    result = "";
                } else {
                    // Holding the handle's monitor keeps the provider loop, the fixed entries and
                    // handle.a in one block with respect to other code that synchronizes on the
                    // same handle.
                    synchronized (handle) {
                        dj0 collector = (dj0) handle.b;
                        ia3 providers = collector.b;
                        HashMap map = new HashMap<>();
                        // Let every registered provider add its values before the fixed entries are set
                        for (bi3 provider : (Set<bi3>) providers.a) {
                            provider.b(map);
                        }
                        collector.a(map);
                        // These puts come after the providers and collector.a, so they replace any
                        // value written under f, ctx, cs, aid, view or act. The aid key is always
                        // stored as null.
                        map.put("f", "c");
                        map.put("ctx", this.context);
                        map.put("cs", this.content);
                        map.put("aid", null);
                        map.put("view", this.view);
                        map.put("act", this.activity);
                        byte[] bytes = handle.a(map);
                        // The map is cleared only when the handle's d flag is set.
                        if (handle.d) {
                            map.clear();
                        }
                        result = cm1.a(bytes);
                    }
                    // A null conversion is reported under its own event id and becomes an empty
                    // string, so this branch never returns null.
                    if (result == null) {
                        dgEngine.d.b(fl0.EVENT_ID_DG_ENGINE_NULL_CLICK_SIGNALS);
                        result = "";
                    }
                }
                return result;
            }
        }
    }
}
