/*
 * Builds the rows of a lazy list from an ArrayList of search results when invoked with a
 * LazyListScope. One call registers one item per result. Keys come from an ItemKeyProvider created
 * with 1, and the content type comes from the result list. The composable body for each row gets
 * the results, the grouping map, the view model, the item action, both MutableStates and the
 * action callback. No item is added after the results.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt$SearchScreen$lambda$13$1$3$3$0$$inlined$items$default$2;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt$SearchScreen$lambda$13$1$3$3$0$$inlined$items$default$3;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt$SearchScreen$lambda$13$1$3$3$0$$inlined$items$default$4;
import com.welvonia.hkbuseasy.ui.search.SearchViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class SearchResultsItemsBuilder implements Function1 {
   public final ArrayList results;
   /**
    * Not used for keys or content types. Only the row content receives this map.
    */
   public final LinkedHashMap resultGroups;
   public final SearchViewModel viewModel;
   public final Function5 itemAction;
   public final MutableState firstState;
   public final Function0 onAction;
   public final MutableState secondState;

   public SearchResultsItemsBuilder(ArrayList results, LinkedHashMap resultGroups, SearchViewModel viewModel, Function5 itemAction, MutableState firstState, Function0 onAction, MutableState secondState) {
      this.results = results;
      this.resultGroups = resultGroups;
      this.viewModel = viewModel;
      this.itemAction = itemAction;
      this.firstState = firstState;
      this.onAction = onAction;
      this.secondState = secondState;
   }

   @Override
   public final Object invoke(Object o) {
      LazyListScope scope = (LazyListScope) o;
      List list = SearchScreenKt.list;
      // Throws NullPointerException at once if the scope argument is null.
      scope.getClass();
      // A fresh provider is built on every invoke. Unlike the captured function fields, it is not
      // supplied by the constructor.
      ItemKeyProvider keyProvider = new ItemKeyProvider(1);
      ArrayList items = this.results;
      // The count is fixed when invoke runs. For example, 3 results register indexes 0 to 2.
      int size = items.size();
      SearchScreenKt$SearchScreen$lambda$13$1$3$3$0$$inlined$items$default$2 key = new SearchScreenKt$SearchScreen$lambda$13$1$3$3$0$$inlined$items$default$2(keyProvider, items);
      SearchScreenKt$SearchScreen$lambda$13$1$3$3$0$$inlined$items$default$3 contentType = new SearchScreenKt$SearchScreen$lambda$13$1$3$3$0$$inlined$items$default$3(items);
      SearchScreenKt$SearchScreen$lambda$13$1$3$3$0$$inlined$items$default$4 itemContent = new SearchScreenKt$SearchScreen$lambda$13$1$3$3$0$$inlined$items$default$4(items, this.resultGroups, this.viewModel, this.itemAction, this.firstState, this.onAction, this.secondState);
      // Wrapping itemContent in a ComposableLambdaImpl lets LazyListScope.items run it as
      // composable content for each index below size.
      scope.items(size, key, contentType, new ComposableLambdaImpl(802480018, itemContent, true));
      return Unit.INSTANCE;
   }
}
