/*
 * Holds two search-screen actions on a SearchViewModel, chosen by id. Id 0 replaces the ui state
 * with a copy built from EmptyList.a and the mask 2559. Any other id calls updateQuery with an
 * empty string.
 */
package unnamed;

import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;
import com.welvonia.hkbuseasy.ui.search.SearchUiState;
import com.welvonia.hkbuseasy.ui.search.SearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchViewModelAction implements Function0 {
    public final int id;
    public final SearchViewModel viewModel;

    public SearchViewModelAction(SearchViewModel searchViewModel, int i) {
        this.id = i;
        this.viewModel = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        SearchViewModel searchViewModel = this.viewModel;
        switch (i) {
            case 0:
                List list = SearchScreenKt.items;
                MutableStateFlow mutableStateFlow = searchViewModel.uiState;
                // The loop ends only when b returns true for the value read in this pass and its
                // copy; otherwise it reads the value again and rebuilds the copy.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // The copy is always built from the value read in the same pass, so a value
                    // that changed since an earlier pass is not overwritten with a stale copy.
                    if (mutableStateFlow.b(value, SearchUiState.copy((SearchUiState) value, null, null, null, null, null, false, false, null, null, EmptyList.a, null, 2559))) {
                        return unit;
                    }
                }
            default:
                List list2 = SearchScreenKt.items;
                // Any id other than 0 reaches this call, including negative ones.
                searchViewModel.updateQuery("");
                return unit;
        }
    }
}
