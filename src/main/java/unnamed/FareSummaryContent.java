/*
 * Lays out a padded column holding two rows: a price row with a "$" in priceColor, fareLabel2 and
 * a "$"-prefixed amount, then a note row with either a three-part note or fallbackNote. Every
 * shown value comes from the fields set by the constructor. Each of the three layout nodes is
 * opened, given its policy, locals, hash and modifier, and closed with R(). The nodes are nested
 * column, row, row, so the closes must come in the reverse order of the opens.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Composable lambda: fare summary with prices and an optional note
public final class FareSummaryContent implements Function2{

    /**
     * noteHeader, noteFooter and noteSuffix are drawn together only in the note branch;
     * fallbackNote is drawn in every other case.
     */
    public final String noteSuffix;
    public final String noteFooter;
    public final String noteHeader;
    public final String fallbackNote;
    public final String priceCollectThankYou;
    public final String fareLabel2;
    /**
     * Colour of the leading "$" only; the other two price texts use FareTextColor.
     */
    public final long priceColor;
    /**
     * Together with noteFooter, decides which of the two note branches is drawn.
     */
    public final boolean addedToCollection;

    public FareSummaryContent(long priceColor, String fareLabel2, String priceCollectThankYou, boolean addedToCollection, String noteFooter, String noteHeader, String noteSuffix, String fallbackNote) {
        this.priceColor = priceColor;
        this.fareLabel2 = fareLabel2;
        this.priceCollectThankYou = priceCollectThankYou;
        this.addedToCollection = addedToCollection;
        this.noteFooter = noteFooter;
        this.noteHeader = noteHeader;
        this.noteSuffix = noteSuffix;
        this.fallbackNote = fallbackNote;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier columnModifier;
        String currencySymbol;
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body runs only when composer.J approves, given the low change bit and whether the
        // two low bits differ from 2; otherwise A() is called and nothing is emitted.
        if (composer.J(changed & 1, (changed & 3) != 2)) {
            // The hash and local map are captured before the node starts, so they can be written
            // onto it below.
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int columnHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap columnLocals = composer.F();
            // Column modifier: size fraction 1.0 with padding 14.
            Modifier paddedModifier = PaddingKt.f(SizeKt.c(Modifier.Companion.a, 1.0f), 14.0f);
            columnModifier = ComposedModifierKt.c(composer, paddedModifier);
            // A node can only be emitted when w() returns non-null; otherwise ComposablesKt.a() is
            // called and the method ends with an exception.
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            // When n() is true, the node factory LayoutNode.U is passed to y; otherwise H() is
            // called.
            if (composer.n()) {
                composer.y(LayoutNode.U);
            } else {
                composer.H();
            }
            // Each node gets its policy, locals, hash and modifier in this order; the two rows
            // route the hash through ComposeHelpers.updateComposer instead of calling Updater.b
            // directly.
            Updater.b(composer, columnPolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, columnLocals, ComposeUiNode.Companion.d);
            Updater.b(composer, Integer.valueOf(columnHash), ComposeUiNode.Companion.f);
            Updater.a(composer);
            Updater.b(composer, columnModifier, ComposeUiNode.Companion.c);
            // The price row uses flag 48 and Alignment.Companion.k; its three texts are separated
            // by spacers of 8 and then 4.
            RowMeasurePolicy priceRowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
            int priceRowHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap priceRowLocals = composer.F();
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier priceRowModifier = ComposedModifierKt.c(composer, companion);
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            currencySymbol = "$";
            if (composer.n()) {
                composer.y(LayoutNode.U);
            } else {
                composer.H();
            }
            Updater.b(composer, priceRowPolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, priceRowLocals, ComposeUiNode.Companion.d);
            ComposeHelpers.updateComposer(priceRowHash, composer, ComposeUiNode.Companion.f, composer);
            Updater.b(composer, priceRowModifier, ComposeUiNode.Companion.c);
            // The "$" uses size 20 to match the amount at the end of the row, while fareLabel2 is
            // 18.
            TextKt.b(currencySymbol, null, this.priceColor, TextUnitKt.c(20), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            SpacerKt.a(composer, SizeKt.r(companion, 8.0f));
            TextKt.b(this.fareLabel2, null, ColorKt.FareTextColor, TextUnitKt.c(18), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            SpacerKt.a(composer, SizeKt.r(companion, 4.0f));
            // The amount is built by prefixing "$", so a priceCollectThankYou of 12.5 shows as
            // $12.5.
            TextKt.b("$" + this.priceCollectThankYou, null, ColorKt.FareTextColor, TextUnitKt.c(20), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // Closes the price row, so the following spacer is placed in the column, between the
            // two rows.
            composer.R();
            SpacerKt.a(composer, SizeKt.e(companion, 4.0f));
            RowMeasurePolicy noteRowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
            int noteRowHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap noteRowLocals = composer.F();
            Modifier noteRowModifier = ComposedModifierKt.c(composer, companion);
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.y(LayoutNode.U);
            } else {
                composer.H();
            }
            Updater.b(composer, noteRowPolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, noteRowLocals, ComposeUiNode.Companion.d);
            ComposeHelpers.updateComposer(noteRowHash, composer, ComposeUiNode.Companion.f, composer);
            Updater.b(composer, noteRowModifier, ComposeUiNode.Companion.c);
            // A leading spacer of 20 indents whichever note follows.
            SpacerKt.a(composer, SizeKt.r(companion, 20.0f));
            // The three-part note needs addedToCollection true and StringsKt.t false for
            // noteFooter; for example, addedToCollection false shows fallbackNote whatever
            // noteFooter holds.
            if (this.addedToCollection && !StringsKt.t(this.noteFooter)) {
                // Each branch opens its own group with a distinct key and closes it with K(), so
                // the composer can tell the two branches apart.
                composer.U(-1360593212);
                TextKt.b(this.noteHeader, null, ColorKt.NoteTextColor, TextUnitKt.c(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                // The footer is drawn at 15, larger than the header and suffix of 13 around it.
                TextKt.b(this.noteFooter, null, ColorKt.NoteTextColor, TextUnitKt.c(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                TextKt.b(this.noteSuffix, null, ColorKt.NoteTextColor, TextUnitKt.c(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.K();
            } else {
                composer.U(-1359823544);
                TextKt.b(this.fallbackNote, null, ColorKt.NoteTextColor, TextUnitKt.c(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.K();
            }
            // The first R() closes the note row and the second closes the column; dropping either
            // would leave the nodes opened above unbalanced.
            composer.R();
            composer.R();
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
