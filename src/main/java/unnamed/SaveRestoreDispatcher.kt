/*
 * Rebuilds text field, scroller and app bar state from saved lists. It also converts values to and
 * from animation vectors, reads rows from database statements and sets semantics properties, with
 * mode picking the branch of one when expression. Each branch casts input to the type it expects,
 * so a mismatched input throws ClassCastException. Modes outside 0 to 28 fall to the Offset
 * branch.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.TimetableEntity
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/**
 * Bundles several small conversion functions; [mode] selects which one runs.
 */
class SaveRestoreDispatcher(val mode: Int) : (Any?) -> Any? {

    /**
     * Ignores reference and always selects mode 19, which maps any KTypeProjection to "*".
     */
    constructor(reference: TypeReference) : this(19)

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = input as List<Any>
                TextFieldScrollerPosition(
                    if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    list[0] as Float
                )
            }
            1 -> Unit
            // Returns true only for null input; any non-null value, including false, gives false.
            2 -> input == null
            3 -> @Suppress("UNCHECKED_CAST") run {
                val list = input as List<Any?>
                // Restore each part with its saver; false or null counts as no value.
                val savedText = list[0]
                val textSaver = SaversKt.a
                val annotatedString =
                    if (savedText == false && (textSaver as Any) !is NonNullValueClassSaver<*, *> || savedText == null) {
                        null
                    } else {
                        textSaver.b.invoke(savedText) as AnnotatedString?
                    }
                val savedSelection = list[1]
                val selectionSaver = SaversKt.p
                val selection =
                    if (savedSelection == false && (selectionSaver as Any) !is NonNullValueClassSaver<*, *> || savedSelection == null) {
                        null
                    } else {
                        selectionSaver.b.invoke(savedSelection) as TextRange?
                    }
                // Both parts are required: a null AnnotatedString or TextRange reaches !! and
                // throws NullPointerException. The third argument is always null.
                TextFieldValue(annotatedString!!, selection!!, null)
            }
            4 -> Unit
            // Modes 5 and 7 only check that input is an ImeAction, throwing ClassCastException
            // otherwise, then return Unit like modes 1, 4, 6 and 8.
            5 -> {
                val imeAction = input as ImeAction
                Unit
            }
            6 -> Unit
            7 -> {
                val imeAction = input as ImeAction
                Unit
            }
            8 -> Unit
            9 -> @Suppress("UNCHECKED_CAST") run {
                val range = input as AnnotatedString.Range<LinkAnnotation>
                val link = range.item
                // Only a LinkAnnotation item whose styles have a, b, c or d set gets a second
                // range; every other case returns the original range alone in a list.
                if (link is LinkAnnotation) {
                    // Wrap in a range if any unwrapped style exists.
                    val styles = link.b()
                    val hasUnwrappedStyles =
                        styles != null &&
                            (
                                styles.a != null ||
                                    styles.b != null ||
                                    styles.c != null ||
                                    styles.d != null
                                )

                    if (hasUnwrappedStyles) {
                        // The added range reuses range.start and range.end, so a link over 4..9
                        // yields two entries that both cover 4..9; a null styles.a falls back to
                        // an empty SpanStyle().
                        listOf(
                            range,
                            AnnotatedString.Range(
                                (range.item as LinkAnnotation).b()?.a ?: SpanStyle(),
                                start = range.start,
                                end = range.end
                            )
                        )
                    } else {
                        listOf(range)
                    }
                } else {
                    listOf(range)
                }
            }
            10 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Sets SemanticsProperties.B to Unit; mode 11 does the same with
                // SemanticsProperties.e.
                receiver.a(SemanticsProperties.B, Unit)
            }
            11 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.a(SemanticsProperties.e, Unit)
            }
            12 -> @Suppress("UNCHECKED_CAST") run {
                val db = input as SQLiteConnection
                val _stmtAndVars = db.n1("SELECT * FROM timetables")
                try {
                    // Column indices are looked up once by name before the loop, and each row is
                    // then read by index.
                    val _columnIndexOfRouteId = SQLiteStatementUtil.c(_stmtAndVars, "routeId")
                    val _columnIndexOfVersion = SQLiteStatementUtil.c(_stmtAndVars, "version")
                    val _columnIndexOfData = SQLiteStatementUtil.c(_stmtAndVars, "data")
                    val _columnIndexOfCachedAt = SQLiteStatementUtil.c(_stmtAndVars, "cachedAt")
                    val _result = mutableListOf<TimetableEntity>()
                    while (_stmtAndVars.f1()) {
                        val _item: TimetableEntity
                        val _tmp = _stmtAndVars.H0(_columnIndexOfRouteId)
                        // version is read as a Long and narrowed with toInt, which keeps the low
                        // 32 bits: 4294967297 becomes 1.
                        val _tmp_1 = _stmtAndVars.getLong(_columnIndexOfVersion).toInt()
                        val _tmp_2 = _stmtAndVars.H0(_columnIndexOfData)
                        val _tmp_3 = _stmtAndVars.getLong(_columnIndexOfCachedAt)
                        _item =
                            TimetableEntity(
                                routeId = _tmp,
                                version = _tmp_1,
                                data = _tmp_2,
                                cachedAt = _tmp_3
                            )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // The finally block closes the statement even when a read or entity
                    // construction throws. The list is returned only after every row has been
                    // read.
                    _stmtAndVars.close()
                }
            }
            13 -> @Suppress("UNCHECKED_CAST") run {
                val list = input as List<Any>
                // Values are cast to Number before toFloat, so saved entries may be Int, Long,
                // Float or Double; the order is limit, height offset, content offset.
                val heightOffsetLimit = (list[0] as Number).toFloat()
                val heightOffset = (list[1] as Number).toFloat()
                val contentOffset = (list[2] as Number).toFloat()
                TopAppBarState(heightOffsetLimit, heightOffset, contentOffset)
            }
            14 -> @Suppress("UNCHECKED_CAST") run {
                val _stmt = input as SQLiteStatement
                // Returns whatever a single f1 call gives, unlike mode 17, which calls f1 until it
                // returns false.
                _stmt.f1()
            }
            15 -> {
                val change = input as PointerInputChange
                // True only when both d and h are true on the change.
                change.d && change.h
            }
            16 -> {
                val scope = input as SeekableTransitionState<Any?>
                // When scope.c is null nothing is called, and the result is still Unit.
                scope.c?.e(scope, TransitionKt.a, null)
                Unit
            }
            17 -> @Suppress("UNCHECKED_CAST") run {
                val _stmt = input as SQLiteStatement
                // Reads column 0 of every row as an Int into a set, narrowed as in mode 12, so
                // duplicates collapse: rows 3, 3, 5 give {3, 5}.
                val _result = buildSet {
                    while (_stmt.f1()) {
                        val _item: Int
                        _item = _stmt.getLong(0).toInt()
                        add(_item)
                    }
                }
                _result
            }
            18 -> {
                val request = input as PathBuilder
                // Issues six fixed groups of calls on request, each opened by h and ended by a.
                // The chain's result is dropped and Unit is returned.
                request
                    .h(3.0f, 17.0f)
                    .l(2.0f)
                    .e(6.0f)
                    .l(-2.0f)
                    .f(3.0f, 17.0f)
                    .a()
                    .h(3.0f, 5.0f)
                    .l(2.0f)
                    .e(10.0f)
                    .f(13.0f, 5.0f)
                    .f(3.0f, 5.0f)
                    .a()
                    .h(13.0f, 21.0f)
                    .l(-2.0f)
                    .e(8.0f)
                    .l(-2.0f)
                    .e(-8.0f)
                    .l(-2.0f)
                    .e(-2.0f)
                    .l(6.0f)
                    .e(2.0f)
                    .a()
                    .h(7.0f, 9.0f)
                    .l(2.0f)
                    .f(3.0f, 11.0f)
                    .l(2.0f)
                    .e(4.0f)
                    .l(2.0f)
                    .e(2.0f)
                    .f(9.0f, 9.0f)
                    .f(7.0f, 9.0f)
                    .a()
                    .h(21.0f, 13.0f)
                    .l(-2.0f)
                    .f(11.0f, 11.0f)
                    .l(2.0f)
                    .e(10.0f)
                    .a()
                    .h(15.0f, 9.0f)
                    .e(2.0f)
                    .f(17.0f, 7.0f)
                    .e(4.0f)
                    .f(21.0f, 5.0f)
                    .e(-4.0f)
                    .f(17.0f, 3.0f)
                    .e(-2.0f)
                    .l(6.0f)
                    .a()
                Unit
            }
            19 -> {
                // The projection's contents are not read; the result is always "*".
                input as KTypeProjection
                "*"
            }
            20 -> {
                val float = input as Float
                AnimationVector1D(float)
            }
            21 -> {
                val int = input as Int
                AnimationVector1D(int.toFloat())
            }
            22 -> {
                val animationVector = input as AnimationVector1D
                // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
                animationVector.a.toInt()
            }
            23 -> {
                // Modes 23 and 24 round-trip a Dp through its raw value, and modes 25 and 26 do
                // the same per axis for DpOffset.
                val dpValue = (input as Dp).value
                AnimationVector1D(dpValue)
            }
            24 -> {
                val vector = input as AnimationVector1D
                Dp(vector.a)
            }
            25 -> {
                val offset = input as DpOffset
                AnimationVector2D(offset.x.value, offset.y.value)
            }
            26 -> {
                val vector = input as AnimationVector2D
                DpOffset(Dp(vector.a), Dp(vector.b))
            }
            27 -> {
                val size = input as Size
                // The code treats size.a as two packed floats: the high 32 bits hold the first
                // component's raw bits and the low 32 bits hold the second.
                AnimationVector2D(
                    Float.intBitsToFloat((size.a shr 32).toInt()),
                    Float.intBitsToFloat((size.a and 0xFFFFFFFFL).toInt())
                )
            }
            28 -> {
                val vector = input as AnimationVector2D
                Size(
                    Float.floatToRawIntBits(vector.a).toLong() shl 32 or
                            (Float.floatToRawIntBits(vector.b).toLong() and 0xffffffffL)
                )
            }
            else -> {
                // Catches every mode not listed, including negative values and values above 28,
                // and unpacks offset.a the same way mode 27 unpacks size.a.
                val offset = input as Offset
                AnimationVector2D(
                    Float.intBitsToFloat((offset.a shr 32).toInt()),
                    Float.intBitsToFloat((offset.a and 0xFFFFFFFFL).toInt())
                )
            }
        }
    }
}
