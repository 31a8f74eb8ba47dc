/*
 * Supplies a ResolveInfoFlags value built from zero, so no resolve flags are set.
 */
package unnamed;

import android.content.pm.PackageManager;

public abstract class PackageFlags {

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
