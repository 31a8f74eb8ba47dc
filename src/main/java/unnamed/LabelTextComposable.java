/*
 * Draws a short text label during composition, with kind choosing one of three preset text styles
 * or delegating to SectionLabel from the favorites dialogs. The text is fixed at construction, and
 * each invoke receives the Composer and an integer of change flags. Kinds 1, 2 and the default
 * share one pattern. The low two bits of the flags decide a condition passed to composer.J. When J
 * returns false, composer.A is called instead of drawing.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextComposable implements Function2 {
    public final int kind;
    public final String text;

    /**
     * This constructor always builds kind 0 and ignores its int argument; the three-argument
     * constructor with the byte marker is the one that takes a kind.
     */
    public LabelTextComposable(final String text, final int flags) {
        this.kind = 0;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object value, final Object parameter) {
        final int kind = this.kind;
        final Modifier.Companion companion = Modifier.Companion.a;
        final boolean falseFlag = false;
        final Unit unit = Unit.a;
        switch (kind) {
            case 1: {
                final Composer composer = (Composer) value;
                final int flags = (int) parameter;
                render: {
                    // The second argument is false only when the low two bits of flags equal 2:
                    // flags 2 or 6 give false, while 0, 1 and 3 give true.
                    if (composer.J(flags & 0x1, (flags & 0x3) != 0x2 ? true : falseFlag)) {
                        final long fontSize = TextUnitKt.c(13);
                        final long darkGreen = ColorKt.darkGreen;
                        final Modifier padded = PaddingKt.g(companion, 9.0f, 4.0f);
                        TextKt.b(text,padded,darkGreen,fontSize,null,null,0L,null,null,0L,0,false,0,0,null,composer,24624, 0, 262120);
                        break render;
                    }
                    composer.A();
                }
                return unit;
            }
            case 2: {
                final Composer composer2 = (Composer) value;
                final int flags = (int) parameter;
                render: {
                    if (composer2.J(flags & 0x1, (flags & 0x3) != 0x2 ? true : false)) {
                        final long color = Color.c;
                        final long fontSize = TextUnitKt.c(14);
                        final FontWeight fontWeight = FontWeight.h;
                        final Modifier padded = PaddingKt.g(SizeKt.c(companion, 1.0f), 12.0f, 6.0f);
                        final int alignment = 3;
                        final TextAlign textAlign = new TextAlign(alignment);
                        TextKt.b(text,padded,color,fontSize,null,fontWeight,0L,null,textAlign,0L,0, false,1,0,  null,composer2,1597824, 27648, 236456);
                        break render;
                    }
                    composer2.A();
                }
                return unit;
            }
            case 0: {
                final Composer composer3 = (Composer) value;
                ((Integer) parameter).getClass();
                // Kind 0 draws nothing itself and hands the text to SectionLabel. The flag value
                // is built from 0 | 0x1, which is 1. The incoming Integer is only checked for
                // null, not used.
                FavoriteGroupDialogsKt.SectionLabel(this.text,composer3,RecomposeScopeImplKt.a(0 | 0x1));
                return unit;
            }
            default: {
                final Composer composer4 = (Composer) value;
                final int flags = (int) parameter;
                render: {
                    if (composer4.J(flags & 0x1, (flags & 0x3) != 0x2 ? true : falseFlag)) {
                        // Any kind other than 0, 1 or 2 lands here and draws the plain text with
                        // only a font size built from 15, with no modifier or color.
                        final long fontSize = TextUnitKt.c(15);
                        TextKt.b(text,null,0L,fontSize,null,null,0L,null,null,0L,0,false,0,0, null,composer4,24576, 0, 262126);
                        break render;
                    }
                    composer4.A();
                }
                return unit;
            }
        }
    }

    /**
     * The byte parameter only separates this signature from the (String, int) constructor; the
     * kind comes from the second argument.
     */
    public LabelTextComposable(final String text, final int kind, final byte marker) {
        this.kind = kind;
        this.text = text;
    }
}
