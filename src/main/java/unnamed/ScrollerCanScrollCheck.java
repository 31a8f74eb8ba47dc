/*
 * Answers a yes-or-no question about one TextFieldScrollerPosition on each invocation, reading its
 * float states at call time rather than storing them.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollerCanScrollCheck implements Function0 {
    public final int variant;
    public final TextFieldScrollerPosition scrollerPosition;

    public ScrollerCanScrollCheck(TextFieldScrollerPosition textFieldScrollerPosition, int variant) {
        this.variant = variant;
        this.scrollerPosition = textFieldScrollerPosition;
    }

    @Override
    public final Object invoke() {
        boolean canScroll;
        // Example: with a at 0 and b at 120, variant 0 yields true because 0 < 120, while any
        // other variant yields false because 0 is not above zero.
        switch (this.variant) {
            case 0:
                TextFieldScrollerPosition textFieldScrollerPosition = this.scrollerPosition;
                canScroll = ((SnapshotMutableFloatStateImpl) textFieldScrollerPosition.a).c() < ((SnapshotMutableFloatStateImpl) textFieldScrollerPosition.b).c();
                break;
            default:
                canScroll = ((SnapshotMutableFloatStateImpl) this.scrollerPosition.a).c() > 0.0f;
                break;
        }
        return Boolean.valueOf(canScroll);
    }
}
