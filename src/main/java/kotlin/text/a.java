/*
 * Implements a two-argument search callback: given a CharSequence and a start index, it returns a
 * Pair of match position and match length, or null when nothing matches. Kind 0 holds a char
 * array, gets the position from StringsKt__StringsKt.d and always reports length 1. Any other kind
 * holds a list of strings. A single-string list is searched through StringsKt.s, while any other
 * list is scanned position by position, testing the strings in list order. The string paths first
 * pair the position with the matched string and turn that into a length at the end.
 */
package kotlin.text;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import unnamed.ErrorLogger;
import unnamed.CoroutineErrors;

public final class a implements Function2 {
    public final int a;
    /**
     * A char[] when a is 0, otherwise a List of String; a value of another type makes the casts in
     * invoke throw ClassCastException.
     */
    public final Object b;

    public a(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pair match = null;
        switch (this.a) {
            case 0: {
                char[] delimiters = (char[]) this.b;
                CharSequence $this$indexOfAny = (CharSequence) obj;
                int startIndex = ((Integer) obj2).intValue();
                $this$indexOfAny.getClass();
                int index = StringsKt__StringsKt.d($this$indexOfAny, delimiters, startIndex, false);
                // Any negative result maps to null; otherwise the length is fixed at 1 because
                // each delimiter is a single char.
                if (index < 0) {
                    return null;
                }
                return new Pair(Integer.valueOf(index), 1);
            }
            default: {
                List delimiters = (List) this.b;
                CharSequence text = (CharSequence) obj;
                int startIndex = ((Integer) obj2).intValue();
                text.getClass();
                Collection strings = delimiters;
                Object found = null;
                // Only a list of exactly one string takes the direct search. An empty list goes to
                // the scan below, tries every position with no candidate and ends with null.
                if (delimiters.size() == 1) {
                    Iterable iterable = strings;
                    if (iterable instanceof List) {
                        List list = (List) iterable;
                        int size = list.size();
                        if (size == 0) {
                            ErrorLogger.failEmpty("List is empty.");
                            return null;
                        } else if (size != 1) {
                            CoroutineErrors.failArgument("List has more than one element.");
                            return null;
                        } else {
                            found = list.get(0);
                        }
                    } else {
                        Iterator iterator = iterable.iterator();
                        if (!iterator.hasNext()) {
                            ErrorLogger.failEmpty("Collection is empty.");
                            return null;
                        } else {
                            Object first = iterator.next();
                            if (iterator.hasNext()) {
                                CoroutineErrors.failArgument("Collection has more than one element.");
                                return null;
                            } else {
                                found = first;
                            }
                        }
                    }
                    // The matched string itself is kept so that its length can be taken at the
                    // end.
                    String str = (String) found;
                    int foundIndex = StringsKt.s(text, str, startIndex, false, 4);
                    match = foundIndex >= 0 ? new Pair(Integer.valueOf(foundIndex), str) : null;
                } else {
                    // Only the scan clamps a negative start to 0; the single-string path passes
                    // startIndex to StringsKt.s unchanged.
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    // Positions run from startIndex up to and including text.length(), so for text
                    // "ab" and start 0 the positions tried are 0, 1 and 2. For a String text, only
                    // an empty candidate can match at the final position.
                    IntProgression range = new IntRange(startIndex, text.length(), 1);
                    // A String text is compared with String.regionMatches; any other CharSequence
                    // goes through StringsKt__StringsKt.e with the same offsets and length.
                    boolean z = text instanceof String;
                    int step = range.c;
                    int last = range.b;
                    if (z) {
                        int position = startIndex;
                        if (step > 0 && position <= last || step < 0 && last <= position) {
                            while (true) {
                                Iterator it = strings.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    Object next = it.next();
                                    String candidate = (String) next;
                                    // The first candidate in list order that matches wins, not the
                                    // longest: with ["a", "ab"] and text "ab", position 0 reports
                                    // "a" with length 1.
                                    if (candidate.regionMatches(0, (String) text, position, candidate.length())) {
                                        found = next;
                                        break;
                                    }
                                }
                                String matched = (String) found;
                                if (matched == null) {
                                    // Reaching last without a match ends the scan and leaves match
                                    // null.
                                    if (position == last) {
                                        break;
                                    } else {
                                        position += step;
                                    }
                                } else {
                                    match = new Pair(Integer.valueOf(position), matched);
                                    break;
                                }
                            }
                        }
                    } else {
                        int position = startIndex;
                        if (step > 0 && position <= last || step < 0 && last <= position) {
                            while (true) {
                                Iterator it = strings.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    Object next = it.next();
                                    String candidate = (String) next;
                                    if (StringsKt__StringsKt.e(candidate, 0, text, position, candidate.length(), false)) {
                                        found = next;
                                        break;
                                    }
                                }
                                String matched = (String) found;
                                if (matched == null) {
                                    if (position == last) {
                                        break;
                                    } else {
                                        position += step;
                                    }
                                } else {
                                    match = new Pair(Integer.valueOf(position), matched);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (match == null) {
                    return null;
                }
                // For text "a,b;c", delimiters [",", ";"] and start 0, position 0 fails and
                // position 1 matches ","; the result is (1, 1).
                return new Pair(match.a, Integer.valueOf(((String) match.b).length()));
            }
        }
    }
}
