/*
 * Static helpers that shorten repeated call sequences: integer arithmetic for sizes and hashes,
 * string building, protobuf size sums, and Compose composer calls made in a fixed order. Others
 * pass a message to a library function and then return a new KotlinNothingValueException. Several
 * depend on the order of their steps, such as reading a resource between two composer calls or
 * emitting a spacer before reading a string.
 */
package unnamed;

import android.util.Log;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RememberedCoroutineScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.util.ListUtilsKt;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

import com.google.crypto.tink.proto.KeyTemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.coroutines.CoroutineContext;

public abstract class ComposeUtils {
    /**
     * Multiplies before dividing, and integer division truncates: value 7, numerator 3,
     * denominator 2 and offset 1 give 21 / 2 = 10, plus 1 = 11. A denominator of 0 throws
     * ArithmeticException, and a large product overflows int.
     */
    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        return (value * numerator / denominator) + offset;
    }

    /**
     * Only the item count matters: 3 items with base 4 and offset 2 give 14.
     */
    public static int sizeTimesCount(int base, int offset, List items) {
        return (items.size() * base) + offset;
    }

    public static int sumProtoSizeInt3(int value1, int value2, int value3) {
        // Uses com.google.protobuf.CodedOutputStream, while sumSizeWithTag4 and sumSizeWithTag3
        // use the androidx.datastore class imported above; the two are separate classes.
        return com.google.protobuf.CodedOutputStream.a0(value1) + value2 + value3;
    }

    /**
     * The resource is read between composer.U(key) and composer.K(), and through childComposer
     * rather than composer.
     */
    public static String stringResourceAt(Composer composer, int key, int resId, Composer childComposer) {
        composer.U(key);
        String text = StringResources_androidKt.a(resId, childComposer);
        composer.K();
        return text;
    }

    public static void resetAndSetSize(CanvasDrawScope$drawContext$1 drawContext, long size) {
        drawContext.a().q();
        drawContext.h(size);
    }

    public static int sumProtoSizeInt4(int fieldNumber, int size1, int size2, int size3) {
        return com.google.protobuf.CodedOutputStream.c0(fieldNumber) + size1 + size2 + size3;
    }

    public static RememberedCoroutineScope rememberScope(CoroutineContext coroutineContext, Composer composer) {
        RememberedCoroutineScope scope = new RememberedCoroutineScope(coroutineContext);
        composer.L(scope);
        return scope;
    }

    public static void requireNonNullAll(String next, String next2, String next3, String next4, String next5) {
        // getClass throws NullPointerException on a null argument, so the first null in order from
        // next to next5 stops the check.
        next.getClass();
        next2.getClass();
        next3.getClass();
        next4.getClass();
        next5.getClass();
    }

    public static void updateComposer(int slotId, Composer composer, ComposeContentLambda content, Composer composer2) {
        Updater.b(composer, slotId, content);
        Updater.a(composer2);
    }

    public static void invokeAndEnd(int key, Composer composer, ComposableLambdaImpl content) {
        content.invoke(composer, Integer.valueOf(key));
        composer.R();
    }

    public static void logWarning(String msg, String detail, String tag) {
        // The logged text is msg followed directly by detail, with no separator; tag comes last
        // here but is Log.w's first argument.
        Log.w(tag, new StringBuilder(msg).append(detail).toString());
    }

    public static int sumSizeWithTag4(int fieldNumber, int size1, int size2, int size3) {
        return CodedOutputStream.c0(fieldNumber) + size1 + size2 + size3;
    }

    public static void emitKeyedGroup(int key, Composer composer, int inner, ComposeContentLambda content) {
        composer.L(key);
        composer.a(inner, content);
    }

    public static int sumSizeWithTag3(int fieldNumber, int size1, int size2) {
        return CodedOutputStream.a0(fieldNumber) + size1 + size2;
    }

    public static ArrayList putNewList(String key, LinkedHashMap map) {
        // Replaces any list already stored under key. The returned list is the object the map
        // holds, so adding to it updates the map's entry.
        ArrayList arrayList = new ArrayList();
        map.put(key, arrayList);
        return arrayList;
    }

    public static void appendFloatPair(StringBuilder sb, float f, String str, float f2, String str2) {
        sb.append(f);
        sb.append(str);
        sb.append(f2);
        sb.append(str2);
    }

    public static StringBuilder buildFloatPair(String str, float f, String str2, float f2, String str3) {
        // Output order is str, f, str2, f2, str3: ("(", 1.5f, ", ", 2.0f, ")") gives "(1.5, 2.0)".
        return new StringBuilder(str).append(f).append(str2).append(f2).append(str3);
    }

    public static void appendColor(long color, StringBuilder sb, String str) {
        // The cast selects StringBuilder.append(Object), so the appended text is the string form
        // of whatever Color.h returns.
        sb.append((Object) Color.h(color));
        sb.append(str);
    }

    public static String formatFiveParts(int first, int second, String str, String str2, String str3) {
        // Parameter order differs from output order: (3, 4, "Size(", "x", ")") gives "Size(3x4)".
        return new StringBuilder(str).append(first).append(str2).append(second).append(str3).toString();
    }

    public static String spacedStringResource(Modifier.Companion companion, float f, Composer composer, int i, Composer composer2) {
        SpacerKt.a(composer, SizeKt.e(companion, f));
        // The spacer is emitted through composer before the resource is read through composer2.
        return StringResources_androidKt.a(i, composer2);
    }

    public static String appendTemplateString(KeyTemplate keyTemplate, StringBuilder sb) {
        // Returns everything in sb, including any text it held before this call.
        sb.append(keyTemplate.K());
        return sb.toString();
    }

    public static KotlinNothingValueException throwComposerError(String message) {
        ComposerKt.b(message);
        return new KotlinNothingValueException();
    }

    public static String concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        // A null part becomes the text "null" rather than failing; concatFiveToBuilder behaves the
        // same way through append.
        return s1 + s2 + s3 + s4 + s5;
    }

    public static StringBuilder concatFiveToBuilder(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5);
    }

    public static KotlinNothingValueException throwListUtilsError(String message) {
        ListUtilsKt.b(message);
        return new KotlinNothingValueException();
    }

    public static int hashStyleScaled(TextStyle style, int k, int multiplier) {
        // Int arithmetic wraps on overflow: a hash of 10 with k 1 and multiplier 31 gives 341.
        return (style.hashCode() + k) * multiplier;
    }

    public static KotlinNothingValueException throwInlineHelperError(String message) {
        androidx.compose.ui.internal.InlineClassHelperKt.c(message);
        return new KotlinNothingValueException();
    }

    public static void checkKeys(int outerKey, int middleKey, int mapKey, int k, int k2) {
        Key_androidKt.a(outerKey);
        Key_androidKt.a(middleKey);
        Key_androidKt.a(mapKey);
        Key_androidKt.a(k);
        Key_androidKt.a(k2);
    }

    public static KotlinNothingValueException throwInlineClassError(String message) {
        InlineClassHelperKt.b(message);
        return new KotlinNothingValueException();
    }
}
