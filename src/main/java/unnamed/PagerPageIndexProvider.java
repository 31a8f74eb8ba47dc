/*
 * Supplies one page index from a PagerState, boxed as an Integer, each time it is invoked. Kinds 0
 * and 1 pick a value depending on whether pagerState.k.a() is true, and any other kind returns
 * pagerState.k(). Kind 1 chooses between a stored target in q, a threshold test on the page
 * offset, and pagerState.h(). It then passes the choice through pagerState.g.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.pager.PagerMeasureResult;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class PagerPageIndexProvider implements Function0 {
    public final int kind;
    public final PagerState pagerState;

    public PagerPageIndexProvider(PagerState pagerState, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int page;
        int kind = this.kind;
        PagerState pagerState = this.pagerState;
        switch (kind) {
            case 0:
                ScrollableState scrollableState = pagerState.k;
                if (scrollableState.a()) {
                    // When pagerState.k.a() is true, kind 0 reads the int state r in place of
                    // pagerState.h().
                    page = ((SnapshotMutableIntStateImpl) pagerState.r).f();
                } else {
                    page = pagerState.h();
                }
                return Integer.valueOf(page);
            case 1:
                if (!pagerState.k.a()) {
                    page = pagerState.h();
                } else {
                    SnapshotMutableIntStateImpl targetPage = (SnapshotMutableIntStateImpl) pagerState.q;
                    // A value of -1 in q counts as no stored target and sends the code on to the
                    // offset test.
                    if (targetPage.f() != -1) {
                        page = targetPage.f();
                    } else {
                        float offset = Math.abs(pagerState.i());
                        Density density = pagerState.n;
                        Density defaultDensity = PagerStateKt.a;
                        density.getClass();
                        ((PagerMeasureResult) ((SnapshotMutableStateImpl) pagerState.m).getValue()).getClass();
                        float pageSize = ((PagerMeasureResult) ((SnapshotMutableStateImpl) pagerState.m).getValue()).getPageSize();
                        // The threshold is 56dp in pixels, at most half a page, as a fraction of the page.
                        float threshold = Math.min(56.0f * density.getDensity(), pageSize / 2.0f);
                        // Example: density 2 and page size 400 give min(112, 200) = 112, which is
                        // 0.28 of a page. An offset of 0.3 then picks e or e + 1, while 0.2 keeps
                        // h(). A page size of 0 makes the fraction NaN, so the comparison is false
                        // and h() is used.
                        if (offset >= Math.abs(threshold / pageSize)) {
                            // The boolean state C decides whether the page after e or e itself is
                            // taken.
                            if (((Boolean) ((SnapshotMutableStateImpl) pagerState.C).getValue()).booleanValue()) {
                                page = pagerState.e + 1;
                            } else {
                                page = pagerState.e;
                            }
                        } else {
                            page = pagerState.h();
                        }
                    }
                }
                return Integer.valueOf(pagerState.g(page));
            default:
                return Integer.valueOf(pagerState.k());
        }
    }
}
