/*
 * Captures the arguments for a seven-argument callback and replays them when run. The callback
 * receives the route key, label, code, tag, boxed index, boxed latitude and boxed longitude, in
 * that order.
 */
package unnamed;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.Set;

import kotlin.jvm.functions.Function7;

public final class MapMarkerRunnable implements Runnable {

    public final int variant;
    public final Function7 callback;
    public final String routeKey;
    public final String label;
    public final String code;
    public final String tag;
    public final int index;
    public final double latitude;
    public final double longitude;

    /**
     * variant is the last constructor argument although it is the first field, so callers must
     * pass it after the coordinates.
     */
    public MapMarkerRunnable(Function7 callback, String routeKey, String label, String code, String tag, int index, double latitude, double longitude, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.routeKey = routeKey;
        this.label = label;
        this.code = code;
        this.tag = tag;
        this.index = index;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        double longitude = this.longitude;
        double latitude = this.latitude;
        int index = this.index;
        // All three branches make the same call, so variant does not change which arguments reach
        // the callback; a change meant for one variant has to be made in its own case.
        switch (variant) {
            case 0: {
                Set keys = MapScreenKt.knownKeys;
                // index, latitude and longitude are boxed because Function7.invoke takes Object
                // parameters.
                this.callback.invoke(this.routeKey, this.label, this.code, this.tag, Integer.valueOf(index), Double.valueOf(latitude), Double.valueOf(longitude));
                return;
            }
            case 1: {
                Set keys = MapScreenKt.knownKeys;
                this.callback.invoke(this.routeKey, this.label, this.code, this.tag, Integer.valueOf(index), Double.valueOf(latitude), Double.valueOf(longitude));
                return;
            }
            default: {
                Set keys = MapScreenKt.knownKeys;
                this.callback.invoke(this.routeKey, this.label, this.code, this.tag, Integer.valueOf(index), Double.valueOf(latitude), Double.valueOf(longitude));
                return;
            }
        }
    }
}
