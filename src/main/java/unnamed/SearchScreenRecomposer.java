/*
 * Calls SearchScreenKt.SearchResultItem again with the arguments captured at construction, acting
 * as the two-argument lambda that the runtime calls with a Composer and an integer. The integer
 * passed in is only cast; the call instead uses the stored changedFlags with bit 0 set, passed
 * through RecomposeScopeImplKt.a, and the stored defaultFlags unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvonia.hkbuseasy.domain.models.SearchResult;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchScreenRecomposer implements Function2 {
    public final SearchResult result;
    public final boolean showDetails;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onSelect;
    public final Function0 onDelete;
    public final int changedFlags;
    public final int defaultFlags;

    public SearchScreenRecomposer(SearchResult result, boolean showDetails, Function0 onClick, boolean enabled, Function0 onSelect, Function0 onDelete, int changedFlags, int defaultFlags) {
        this.result = result;
        this.showDetails = showDetails;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 is ORed in before conversion, for example changedFlags 6 becomes 7 and 7 stays 7.
        SearchScreenKt.SearchResultItem(this.result, this.showDetails, this.onClick, this.enabled, this.onSelect, this.onDelete, (Composer) obj, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
