/*
 * Returns, as a boxed Float, the largest of one per-paragraph value across the list intrinsics.e,
 * or 0 when that list is empty. Variant 0 reads each entry's a.b(), and any other variant reads
 * a.i.c(). Both branches run the same linear scan and differ only in which value they compare.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ParagraphMaxMeasure implements Function0 {

    public final int variant;
    public final MultiParagraphIntrinsics intrinsics;

    /**
     * The argument order is intrinsics first, then variant, which is the reverse of the field
     * order.
     */
    public ParagraphMaxMeasure(MultiParagraphIntrinsics multiParagraphIntrinsics, int variant) {
        this.variant = variant;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        float f = 0.0f;
        MultiParagraphIntrinsics multiParagraphIntrinsics = this.intrinsics;
        switch (variant) {
            case 0: {
                ArrayList arrayList = multiParagraphIntrinsics.e;
                ParagraphIntrinsicInfo best = null;
                // An empty list leaves best null, so the method returns f, which stays 0.0f.
                if (!arrayList.isEmpty()) {
                    best = (ParagraphIntrinsicInfo) arrayList.get(0);
                    float bestValue = best.a.b();
                    int size = arrayList.size() - 1;
                    if (1 <= size) {
                        int index = 1;
                        while (true) {
                            ParagraphIntrinsicInfo candidate = (ParagraphIntrinsicInfo) arrayList.get(index);
                            float value = candidate.a.b();
                            // Float.compare with a strict less-than keeps the first entry on ties
                            // and treats NaN as larger than every number, so a NaN value wins; for
                            // values 3, 7, 7, 2, best stays at index 1 and 7 is returned.
                            if (Float.compare(bestValue, value) < 0) {
                                best = candidate;
                                bestValue = value;
                            }
                            // The loop starts at 1 because entry 0 seeds best, and it stops once
                            // index equals size, the last valid index; a one-element list skips
                            // the loop because 1 <= 0 fails.
                            if (index == size) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                // The result calls b() again on the winning entry rather than returning bestValue.
                return best != null ? Float.valueOf(best.a.b()) : Float.valueOf(f);
            }
            default: {
                ArrayList arrayList2 = multiParagraphIntrinsics.e;
                ParagraphIntrinsicInfo best = null;
                if (!arrayList2.isEmpty()) {
                    best = (ParagraphIntrinsicInfo) arrayList2.get(0);
                    float bestValue = best.a.i.c();
                    int size2 = arrayList2.size() - 1;
                    if (1 <= size2) {
                        int index = 1;
                        while (true) {
                            ParagraphIntrinsicInfo candidate = (ParagraphIntrinsicInfo) arrayList2.get(index);
                            float value = candidate.a.i.c();
                            if (Float.compare(bestValue, value) < 0) {
                                best = candidate;
                                bestValue = value;
                            }
                            if (index == size2) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                return best != null ? Float.valueOf(best.a.i.c()) : Float.valueOf(f);
            }
        }
    }
}
