/*
 * Builds the rows of a lazy list from a SnapshotStateList when invoked with a LazyListScope. One
 * call registers one item per list entry, with a key, a content type and a composable body. The
 * body receives every captured MutableState, the list state, the view model, the repository and
 * the item action, so each row reads and writes state shared with the rest of the screen. After
 * the per-entry items, it hands ComposableSingletons$AlightScreenKt.trailingItem to scope.b.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt$AlightScreen$lambda$4$12$0$$inlined$items$default$2;
import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt$AlightScreen$lambda$4$12$0$$inlined$items$default$3;
import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt$AlightScreen$lambda$4$12$0$$inlined$items$default$4;
import com.welvonia.hkbuseasy.ui.favorites.AlightViewModel;
import com.welvonia.hkbuseasy.ui.favorites.ComposableSingletons$AlightScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class AlightListItemsBuilder implements Function1 {
   /**
    * Source for the item count and for each row's data. Both key and contentType read entries from
    * this list, and itemContent receives it twice.
    */
   public final SnapshotStateList items;
   /**
    * Used in two ways: wrapped in a ChainedTransform for the key lambda, and passed unwrapped to
    * each row's content.
    */
   public final Function1 keySelector;
   public final MutableState firstState;
   public final LazyListState listState;
   public final AlightViewModel viewModel;
   public final MutableState secondState;
   public final MutableState thirdState;
   public final BusRepository repository;
   public final Function5 itemAction;
   public final MutableState fourthState;
   public final MutableState fifthState;

   public AlightListItemsBuilder(SnapshotStateList items, Function1 keySelector, MutableState firstState, LazyListState listState, AlightViewModel viewModel, MutableState secondState, MutableState thirdState, BusRepository repository, Function5 itemAction, MutableState fourthState, MutableState fifthState) {
      this.items = items;
      this.keySelector = keySelector;
      this.firstState = firstState;
      this.listState = listState;
      this.viewModel = viewModel;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.repository = repository;
      this.itemAction = itemAction;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
   }

   @Override
   public final Object invoke(Object o) {
      LazyListScope scope = (LazyListScope) o;
      int count = AlightScreenKt.count;
      // Throws NullPointerException at once if the scope argument is null, before any item is
      // registered.
      scope.getClass();
      Function1 keySelector = this.keySelector;
      ChainedTransform keyTransform = new ChainedTransform(0, keySelector);
      SnapshotStateList items = this.items;
      // The count is taken once, when invoke runs. For example, 4 entries register indexes 0 to 3,
      // even if the list grows later during this call.
      int size = items.size();
      AlightScreenKt$AlightScreen$lambda$4$12$0$$inlined$items$default$2 key = new AlightScreenKt$AlightScreen$lambda$4$12$0$$inlined$items$default$2(keyTransform, items);
      AlightScreenKt$AlightScreen$lambda$4$12$0$$inlined$items$default$3 contentType = new AlightScreenKt$AlightScreen$lambda$4$12$0$$inlined$items$default$3(items);
      AlightScreenKt$AlightScreen$lambda$4$12$0$$inlined$items$default$4 itemContent = new AlightScreenKt$AlightScreen$lambda$4$12$0$$inlined$items$default$4(items, keySelector, this.firstState, this.listState, this.viewModel, this.secondState, this.thirdState, items, this.repository, this.itemAction, this.fourthState, this.fifthState);
      // itemContent is wrapped in a ComposableLambdaImpl so LazyListScope.items can run it as
      // composable content for each index below size.
      scope.items(size, key, contentType, new ComposableLambdaImpl(802480018, itemContent, true));
      // This runs after the per-entry items, so it is handed over after all of them.
      scope.b(ComposableSingletons$AlightScreenKt.trailingItem);
      return Unit.INSTANCE;
   }
}
