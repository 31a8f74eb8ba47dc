/*
 * Turns the end of a text drag into a no-argument function. Kind 0 reports a finished drag to the
 * observer through onStop, any other kind reports a cancelled one through onCancel, and both
 * return Unit.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class TextDragEndAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ TextDragObserver observer;

    public /* synthetic */ TextDragEndAction(TextDragObserver textDragObserver, int i) {
        this.kind = i;
        this.observer = textDragObserver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.observer.onStop();
                return Unit.a;
            default:
                this.observer.onCancel();
                return Unit.a;
        }
    }
}
