/*
 * Serves three text context menu roles selected by kind. Kinds 0 and 1 run the same body: they
 * fold a per-input test of the three inputs into a dirty bit mask. Depending on composer.J, they
 * then call either DefaultTextContextMenuDropdownProvider_androidKt.c or composer.A. Any other
 * kind starts a PROCESS_TEXT activity on the selected part of a text, aimed at one resolved
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class TextContextMenuAction implements Function5 {
    public final int kind;

    public TextContextMenuAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4, final Object p5) {
        switch (this.kind) {
            case 0: {
                final TextContextMenuSession textContextMenuSession = (TextContextMenuSession) p1;
                final TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) p2;
                final Function0 function0 = (Function0) p3;
                final Composer composer = (Composer) p4;
                final int changed = (int) p5;
                int dirty;
                // Bits 0x6 form the session's slot; when it is empty, the session is tested with
                // composer.T, or with composer.l if bit 0x8 is set, and the slot gets 4 for true
                // or 2 for false.
                if ((changed & 0x6) == 0x0) {
                    dirty = changed | (((changed & 0x8) == 0x0 ? composer.T(textContextMenuSession) : composer.l(textContextMenuSession)) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0x0) {
                    // The data provider uses the same scheme in slot 0x30, with 0x40 choosing the
                    // test and 32 or 16 written.
                    dirty |= ((changed & 0x40) == 0x0 ? composer.T(textContextMenuDataProvider) : composer.l(textContextMenuDataProvider)) ? 32 : 16;
                }
                if ((changed & 0x180) == 0x0) {
                    // The third input has only the composer.l test, writing 256 or 128 into slot
                    // 0x180.
                    dirty |= composer.l(function0) ? 256 : 128;
                }
                // Mask 0x493 keeps bit 0, the low bit of each slot and bit 0x400; e.g. changed
                // 0x400 with all three tests false gives 0x492 and passes false, while a true
                // first test gives 0x494, masked to 0x490, and passes true.
                if (composer.J(dirty & 1, (dirty & 0x493) != 0x492)) {
                    // 0x3FE keeps bits 1 to 9, which are the three slots, and drops bit 0 and bit
                    // 0x400.
                    DefaultTextContextMenuDropdownProvider_androidKt.c(textContextMenuSession, textContextMenuDataProvider, function0, composer, dirty & 0x3FE);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            // This body is identical to kind 0, so a change to one branch must be mirrored in the
            // other.
            case 1: {
                final TextContextMenuSession textContextMenuSession = (TextContextMenuSession) p1;
                final TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) p2;
                final Function0 function0 = (Function0) p3;
                final Composer composer = (Composer) p4;
                final int changed = (int) p5;
                int dirty;
                if ((changed & 0x6) == 0x0) {
                    dirty = changed | (((changed & 0x8) == 0x0 ? composer.T(textContextMenuSession) : composer.l(textContextMenuSession)) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0x0) {
                    dirty |= ((changed & 0x40) == 0x0 ? composer.T(textContextMenuDataProvider) : composer.l(textContextMenuDataProvider)) ? 32 : 16;
                }
                if ((changed & 0x180) == 0x0) {
                    dirty |= composer.l(function0) ? 256 : 128;
                }
                if (composer.J(dirty & 1, (dirty & 0x493) != 0x492)) {
                    DefaultTextContextMenuDropdownProvider_androidKt.c(textContextMenuSession, textContextMenuDataProvider, function0, composer, dirty & 0x3FE);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Context context = (Context) p1;
                final ResolveInfo resolveInfo = (ResolveInfo) p2;
                final boolean booleanValue = (boolean) p3;
                final CharSequence charSequence = (CharSequence) p4;
                // p5 must be a TextRange; its packed long gives the two bounds through TextRange.g
                // and TextRange.f, and subSequence throws if they fall outside the text.
                final long packedRange = ((TextRange) p5).a;
                final String selectedText = charSequence.subSequence(TextRange.g(packedRange), TextRange.f(packedRange)).toString();
                // setClassName fixes the target to the package and activity from resolveInfo, so
                // only that activity receives the text, and p3 becomes the read-only extra;
                // startActivity is not wrapped, so a failure to start propagates to the caller.
                context.startActivity(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue).setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", selectedText));
                return Unit.INSTANCE;
            }
        }
    }
}
