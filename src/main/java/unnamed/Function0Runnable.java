/*
 * Wraps a Function0 as a Runnable that invokes it once and ignores its result. Before invoking,
 * types 0 and 1 read a static field of AndroidComposeView, types 3 and 4 one of AndroidViewHolder,
 * and the default one of PopupLayout. Reading these fields initializes the owning class if it is
 * not yet initialized. Type 2 invokes the action directly.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.window.PopupLayout;

import kotlin.jvm.functions.Function0;

public final class Function0Runnable implements Runnable {
    public final int type;
    public final Function0 action;

    public Function0Runnable(int i, Function0 function0) {
        type = i;
        action = function0;
    }

    @Override
    public final void run() {
        int i = type;
        Function0 function0 = action;

        switch (i) {
            case 0: {
                Class cachedClass = AndroidComposeView.K0;
                function0.invoke();
                return;
            }

            case 1: {
                Class cachedClass = AndroidComposeView.K0;
                function0.invoke();
                return;
            }

            case 2: {
                function0.invoke();
                return;
            }

            case 3: {
                HolderCallback holderCallback = AndroidViewHolder.A;
                function0.invoke();
                return;
            }

            case 4: {
                HolderCallback holderCallback = AndroidViewHolder.A;
                function0.invoke();
                return;
            }

            // Every type above 4 lands here.
            default: {
                PopupCallback popupCallback = PopupLayout.E;
                function0.invoke();
                return;
            }

        }
    }
}
