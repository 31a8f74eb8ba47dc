/*
 * Serves two search-screen callbacks that both read the current SearchUiState from a shared
 * MutableState. The constructor's argument order picks the behavior. With (state, viewModel) the
 * type is 0, which fills a lazy list with the search history. With (viewModel, state) the type is
 * 1, which appends typed text to the query through the view model. The state is read on every
 * invoke, not at construction, so each call sees the latest value.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt$SearchScreen$lambda$13$1$5$1$0$$inlined$items$default$3;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt$SearchScreen$lambda$13$1$5$1$0$$inlined$items$default$4;
import com.welvonia.hkbuseasy.ui.search.SearchUiState;
import com.welvonia.hkbuseasy.ui.search.SearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchScreenLambda implements Function1 {
    public final int type;
    public final MutableState state;
    public final SearchViewModel viewModel;

    public SearchScreenLambda(SearchViewModel searchViewModel, MutableState mutableState) {
        type = 1;
        viewModel = searchViewModel;
        state = mutableState;
    }

    public SearchScreenLambda(MutableState mutableState, SearchViewModel searchViewModel) {
        type = 0;
        state = mutableState;
        viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object p) {
        int i = type;
        SearchViewModel searchViewModel = viewModel;
        Unit unit = Unit.INSTANCE;
        MutableState stateValue$delegate = state;

        switch (i) {
            case 0: {
                LazyListScope lazyListScope = (LazyListScope) p;
                List entries = SearchScreenKt.entries;

                final List<String> searchHistory = ((SearchUiState) stateValue$delegate.getValue()).searchHistory;
                // The item count comes from the history just read, and the key function is null.
                // The item content is wrapped in a ComposableLambdaImpl and receives both the
                // history list and the view model.
                lazyListScope.items(searchHistory.size(), null, new SearchScreenKt$SearchScreen$lambda$13$1$5$1$0$$inlined$items$default$3(searchHistory), new ComposableLambdaImpl(802480018, new SearchScreenKt$SearchScreen$lambda$13$1$5$1$0$$inlined$items$default$4(searchHistory, searchViewModel), true));
                return unit;
            }

            case 1: {
                String str = (String) p;
                List entries = SearchScreenKt.entries;

                // Appends rather than replaces: with query "12" and input "A", updateQuery
                // receives "12A".
                searchViewModel.updateQuery(((SearchUiState) stateValue$delegate.getValue()).query.concat(str));
                return unit;
            }

        }
        return unit;
    }
}
