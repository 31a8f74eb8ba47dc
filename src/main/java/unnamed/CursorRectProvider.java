/*
 * One function object serves three roles for a text field selection manager, picked by mode at
 * construction. Mode 0 builds the dispose handle for a disposable effect. Mode 1 reacts to a
 * pointer offset by calling the manager's t(). Any other mode computes a rectangle around the
 * current selection. It measures the rectangle in the text layout's coordinates from both handle
 * positions and both line tops, then moves it into the coordinates passed in. It returns null when
 * the manager has no field state or the state has no coordinates.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$lambda$17$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CursorRectProvider implements Function1 {
    public final int mode;
    public final TextFieldSelectionManager manager;

    public CursorRectProvider(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.mode = i;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        final TextFieldSelectionManager textFieldSelectionManager = this.manager;
        switch (i) {
            case 0: {
                DisposableEffectScope onDispose = (DisposableEffectScope) obj;
                return new CoreTextFieldKt$CoreTextField$lambda$17$0$$inlined$onDispose$1(textFieldSelectionManager);
            }
            case 1: {
                // The offset argument is ignored; only the side effect of t() matters.
                Offset it = (Offset) obj;
                textFieldSelectionManager.t();
                return Unit.a;
            }
            default: {
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                Rect replacingZeroRect = Rect.e;
                Rect rect;
                if (legacyTextFieldState != null) {
                    // A state whose p flag is set is treated as absent. The selection rect then
                    // falls back to Rect.e instead of being measured.
                    if (legacyTextFieldState.p) {
                        legacyTextFieldState = null;
                    }
                    if (legacyTextFieldState != null) {
                        OffsetMapping offsetMapping = textFieldSelectionManager.b;
                        // The selection range packs its start in the high 32 bits and its end in
                        // the low 32 bits. Each is passed through the field's offset mapping
                        // before the layout is queried.
                        long selection = textFieldSelectionManager.m().b;
                        int textRangeInit = TextRange.c;
                        int startOffset = offsetMapping.b((int) (selection >> 32));
                        int endOffset = textFieldSelectionManager.b.b((int) (textFieldSelectionManager.m().b & 4294967295L));
                        LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
                        long endHandle = 0L;
                        LayoutCoordinates coordinates;
                        long startHandle;
                        // The positions k returns for true and for false are converted by
                        // coordinates.I. Each stays 0 when the state or its coordinates are
                        // missing at that moment.
                        if (legacyTextFieldState2 != null && (coordinates = legacyTextFieldState2.c()) != null) {
                            startHandle = coordinates.I(textFieldSelectionManager.k(true));
                        } else {
                            startHandle = 0L;
                        }
                        legacyTextFieldState2 = textFieldSelectionManager.d;
                        if (legacyTextFieldState2 != null) {
                            coordinates = legacyTextFieldState2.c();
                            if (coordinates != null) {
                                endHandle = coordinates.I(textFieldSelectionManager.k(false));
                            }
                        }
                        legacyTextFieldState2 = textFieldSelectionManager.d;
                        float endTop = 0.0f;
                        float startTop;
                        TextLayoutResultProxy layoutResult;
                        if (legacyTextFieldState2 != null && (coordinates = legacyTextFieldState2.c()) != null) {
                            layoutResult = legacyTextFieldState.d();
                            // Only a y value is wanted here. The line top at startOffset is packed
                            // as the point (0, lineTop), converted, and only the low half (the
                            // converted y) is kept. Example: a line top of 12.5, shifted by (0,
                            // 40), gives startTop 52.5.
                            float lineTop = layoutResult != null ? layoutResult.a.c(startOffset).b : 0.0f;
                            int zeroBits = Float.floatToRawIntBits(0.0f);
                            startTop = Float.intBitsToFloat((int) (coordinates.I(Float.floatToRawIntBits(lineTop)
                                    & 4294967295L | (long) zeroBits << 32) & 4294967295L));
                        } else {
                            startTop = 0.0f;
                        }
                        legacyTextFieldState2 = textFieldSelectionManager.d;
                        if (legacyTextFieldState2 != null) {
                            coordinates = legacyTextFieldState2.c();
                            if (coordinates != null) {
                                layoutResult = legacyTextFieldState.d();
                                float lineTop = layoutResult != null ? layoutResult.a.c(endOffset).b : 0.0f;
                                // The halves are written in the other order, but this builds the
                                // same (0, lineTop) point for endOffset. Only the converted y is
                                // kept.
                                endTop = Float.intBitsToFloat((int) (coordinates.I((long) Float.floatToRawIntBits(0.0f)
                                        << 32 | Float.floatToRawIntBits(lineTop) & 4294967295L) & 4294967295L));
                            }
                        }
                        // bounds spanning both selection handles, extended 25 dp below the lower one
                        int startX = (int) (startHandle >> 32);
                        int endX = (int) (endHandle >> 32);
                        // Taking the min and max makes the rect valid whichever handle comes
                        // first. For example, a start x of 80 and an end x of 20 give left 20 and
                        // right 80.
                        float left = Math.min(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float top = Math.min(startTop, endTop);
                        float handleBottom = Math.max(Float.intBitsToFloat((int) (startHandle & 4294967295L)),
                                Float.intBitsToFloat((int) (endHandle & 4294967295L)));
                        // The 25 extension is scaled by density. At density 2.0 with a lower
                        // handle y of 100, bottom is 150.
                        float bottom = legacyTextFieldState.a.d.getDensity() * 25.0f + handleBottom;
                        rect = new Rect(left, top, right, bottom);
                    } else {
                        rect = replacingZeroRect;
                    }
                } else {
                    rect = replacingZeroRect;
                }
                legacyTextFieldState = textFieldSelectionManager.d;
                if (legacyTextFieldState != null) {
                    LayoutCoordinates textCoordinates = legacyTextFieldState.c();
                    if (textCoordinates != null) {
                        // The rect is moved only when both coordinate sets are attached. Its
                        // top-left goes through the coordinates LayoutCoordinatesKt.c returns for
                        // the text, then through i of the passed coordinates, and the rect keeps
                        // its size d().
                        if (textCoordinates.a() && layoutCoordinates.a()) {
                            long topLeft = rect.e();
                            replacingZeroRect = RectKt.a(layoutCoordinates.i(LayoutCoordinatesKt.c(textCoordinates).c(topLeft)), rect.d());
                        }
                        // When either coordinate set is detached, the result is Rect.e rather than
                        // null. So null means only that no state or no text coordinates exist.
                        return replacingZeroRect;
                    }
                }
                return null;
            }
        }
    }
}
