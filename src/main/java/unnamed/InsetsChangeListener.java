/*
 * Keeps a shared AtomicBoolean equal to whether the bit with value 8 is set in the mask the window
 * controller reports each time it changes.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsChangeListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean controllable;

    public InsetsChangeListener(AtomicBoolean atomicBoolean) {
        this.controllable = atomicBoolean;
    }

    @Override // android.view.WindowInsetsController.OnControllableInsetsChangedListener
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // The flag is overwritten on every callback. For example, mask 9 sets it to true and mask
        // 7 sets it to false.
        this.controllable.set((i & 8) != 0);
    }
}
