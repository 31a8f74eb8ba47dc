/*
 * Two unrelated one-argument functions share this class, and the constructor picks which one runs.
 * Kind 0, from the four-argument constructor, edits a TextFieldBuffer. It replaces the current
 * composition, or the selection when there is none, with text, passes values with the inserted
 * span to buffer.c, and then moves the cursor by offset. Kind 1, from the three-argument
 * constructor, runs text as SQL on a SQLiteConnection, binding each string in values and then the
 * literal CTB. It returns a list of RouteKeyTuple built from the first three columns of every row.
 * Any throwable from either branch is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvonia.hkbuseasy.data.local.dao.RouteKeyTuple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class RouteKeyQueryFunction implements Function1 {

    public final int kind;

    /**
     * Inserted text for kind 0; SQL statement for kind 1.
     */
    public final String text;

    public final List values;

    /**
     * Cursor shift for kind 0; for kind 1, the CTB parameter is bound at offset + 1.
     */
    public final int offset;

    public RouteKeyQueryFunction(String text, List values, int offset, boolean edit) {
        this.kind = 0;
        this.text = text;
        this.values = values;
        this.offset = offset;
    }

    public final Object invoke(Object input) {
        try {
            int kind = this.kind;
            int offset = this.offset;
            List values = this.values;
            String text = this.text;
            switch (kind) {
                case 0:
                    {
                        TextFieldBuffer buffer = (TextFieldBuffer) input;
                        TextRange composition = buffer.f;
                        if (composition != null) {
                            // The composition range packs start in the high 32 bits and end in the
                            // low 32; for example, start 3 and end 7 is (3L << 32) | 7.
                            long packed = composition.a;
                            int start = (int) (packed >> 32);
                            ImeEditCommand_androidKt.b(buffer, start, (int) (packed & 0xffffffffL), text);
                            // Skipped for empty text, so a zero-length span is never passed on.
                            if (text.length() > 0) {
                                buffer.c(start, text.length() + start, values);
                            }
                        } else {
                            int start = TextRange.g(buffer.e);
                            ImeEditCommand_androidKt.b(buffer, start, TextRange.f(buffer.e), text);
                            if (text.length() > 0) {
                                buffer.c(start, text.length() + start, values);
                            }
                        }
                        // Place the cursor relative to the inserted text, kept inside the buffer.
                        int selectionStart = TextRange.g(buffer.e);
                        // A positive offset lands offset - 1 past the selection start, while zero
                        // or a negative offset counts back by the text length. For example, with
                        // start 10 and text "ab", offset 1 gives 10 and offset 0 gives 8; the
                        // result is then clamped to 0 through the buffer length.
                        int cursor = RangesKt.coerceIn(offset > 0 ? selectionStart + offset - 1 : selectionStart + offset - text.length(), 0, buffer.b.length());
                        // Collapses the selection to a single cursor position.
                        buffer.e(TextRangeKt.a(cursor, cursor));
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        SQLiteConnection connection = (SQLiteConnection) input;
                        SQLiteStatement statement = connection.prepare(text);
                        ArrayList list;
                        try {
                            // Bind each key in order, then "CTB" at the index after them.
                            Iterator iterator = values.iterator();
                            // SQLite parameters are 1-based, so the first key goes to index 1.
                            int index = 1;
                            while (iterator.hasNext()) {
                                statement.bindText(index, (String) iterator.next());
                                index++;
                            }
                            statement.bindText(offset + 1, "CTB");
                            list = new ArrayList<>();
                            // Each row adds one tuple; a query with no rows returns an empty list,
                            // not null.
                            while (statement.step()) {
                                String first = statement.H0(0);
                                String second = statement.H0(1);
                                String third = statement.H0(2);
                                list.add(new RouteKeyTuple(first, second, third));
                            }
                        } finally {
                            // Closed in finally so the statement is released even when binding or
                            // stepping throws.
                            statement.close();
                        }
                        return list;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable as it is, so checked exceptions from the SQLite
            // calls leave invoke unwrapped and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public RouteKeyQueryFunction(String text, List values, int offset) {
        this.kind = 1;
        this.text = text;
        this.values = values;
        this.offset = offset;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
