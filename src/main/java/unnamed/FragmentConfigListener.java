/*
 * Forwards one kind of callback value to a target fixed at construction. Kinds 0 to 3 expect a
 * FragmentManager target and call one of its methods with false, each only when s() on that
 * manager returns true. Any other kind expects a ProducerScope and passes it the WindowLayoutInfo.
 * kind and the runtime type of target must agree, or the casts in accept throw.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.window.layout.WindowLayoutInfo;

import kotlinx.coroutines.channels.ProducerScope;

public final class FragmentConfigListener implements Consumer {
    public final int kind;
    public final Object target;

    public FragmentConfigListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object value) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 3: {
                final PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) value;
                final FragmentManager fragmentManager = (FragmentManager) target;
                if (fragmentManager.s()) {
                    final boolean inPictureInPicture = pictureInPictureModeChangedInfo.a;
                    fragmentManager.i(false);
                    return;
                }
                return;
            }
            case 2: {
                final MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) value;
                final FragmentManager fragmentManager2 = (FragmentManager) target;
                if (fragmentManager2.s()) {
                    final boolean inMultiWindow = multiWindowModeChangedInfo.a;
                    fragmentManager2.d(false);
                    return;
                }
                return;
            }
            case 1: {
                final Integer trimLevel = (Integer) value;
                final FragmentManager fragmentManager3 = (FragmentManager) target;
                // The Integer is unboxed for the comparison, so a null value throws; only a level
                // of exactly 80 triggers the call, and e.g. 60 falls through to break and does
                // nothing.
                if (fragmentManager3.s() && trimLevel == 80) {
                    fragmentManager3.c(false);
                    return;
                }
                break;
            }
            case 0: {
                final Configuration configuration = (Configuration) value;
                final FragmentManager fragmentManager4 = (FragmentManager) target;
                if (fragmentManager4.s()) {
                    fragmentManager4.a(false);
                    return;
                }
                return;
            }
            // Any kind outside 0 to 3 hands the value to the ProducerScope's y.
            default: {
                ((ProducerScope) target).y((WindowLayoutInfo) value);
            }
        }
    }
}
