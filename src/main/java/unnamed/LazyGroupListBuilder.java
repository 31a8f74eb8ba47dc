/*
 * Fills a LazyListScope from values captured at construction. invoke receives the scope and calls
 * its methods a and b with list sizes and ComposableLambdaImpl instances that wrap the captured
 * lists, states and callbacks. Three constructors set switchingField to 0, 1 or 2 and spread their
 * arguments over generically named fields, which invoke casts back for that mode. Mode 0 works
 * from a plain ArrayList and an editable snapshot list, and mode 1 from a snapshot list of
 * favorites. Mode 2 works from two lists, the second guarded by emptiness and by a Boolean state.
 * Fields are final, but list sizes and state values are read afresh on each call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.ui.favorites.ComposableSingletons$FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$2;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$3;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$4;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$6;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$7;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$8;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt$FavoritesScreen$lambda$15$24$0$$inlined$items$default$2;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt$FavoritesScreen$lambda$15$24$0$$inlined$items$default$3;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt$FavoritesScreen$lambda$15$24$0$$inlined$items$default$4;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesViewModel;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$2;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$3;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$4;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$6;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$7;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$8;
import com.welvonia.hkbuseasy.ui.home.HomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public final class LazyGroupListBuilder implements Function1 {

    /**
     * Chosen by the constructor; 0 and 1 pick their branches, and any other value, in practice 2
     * from the third constructor, takes the default branch.
     */
    public final int switchingField;

    /**
     * Each mode stores a different type in these shared fields, so the assignments in each
     * constructor and the casts in the matching branch of invoke must change together; a mismatch
     * only shows up as a ClassCastException when invoke runs.
     */
    public final /* synthetic */ List items;
    public final /* synthetic */ Object firstValue;
    public final /* synthetic */ MutableState firstState;
    public final /* synthetic */ Object secondValue;
    public final /* synthetic */ Object thirdValue;
    public final /* synthetic */ MutableState secondState;
    public final /* synthetic */ MutableState thirdState;
    public final /* synthetic */ Object fourthValue;
    public final /* synthetic */ Object fifthValue;
    public final /* synthetic */ Object sixthValue;
    public final /* synthetic */ MutableState fourthState;
    public final /* synthetic */ Object seventhValue;
    public final /* synthetic */ Object eighthValue;

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                // Mode 0 makes two separate a calls: first for the plain groupItems list, then for
                // the editable snapshot list, each with its own size and its own wrapper objects.
                final ArrayList groupItems = (ArrayList) this.thirdValue;
                final SnapshotStateList editableItems = (SnapshotStateList) this.items;
                Map itemMap = (Map) this.fourthValue;
                LazyListState dialogListState = (LazyListState) this.secondValue;
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.sixthValue;
                FocusManager focusManager = (FocusManager) this.seventhValue;
                Function1 onChange = (Function1) this.firstValue;
                MutableState extraState = (MutableState) this.eighthValue;
                MutableState lastState = (MutableState) this.fifthValue;
                LazyListScope LazyColumn3 = (LazyListScope) obj;
                RoundedCornerShape shape = FavoriteGroupDialogsKt.DialogShape;
                // The count is the size read now, e.g. 3 for three group items, and the three
                // objects passed alongside are each built over that same groupItems list.
                LazyColumn3.a(groupItems.size(), new FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$2(new ItemKeyLambda(1), groupItems), new FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$3(groupItems), new ComposableLambdaImpl(802480018, new FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$4(groupItems, itemMap), true));
                // Besides the editable list, the content wrapper receives every state, the focus
                // and keyboard handles, onChange and itemMap, so each item's content works on the
                // same objects as this builder.
                LazyColumn3.a(editableItems.size(), new FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$6(new ItemKeyLambda(2), editableItems), new FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$7(editableItems), new ComposableLambdaImpl(802480018, new FavoriteGroupDialogsKt$FavoriteGroupSettingsDialog$lambda$18$0$0$1$3$0$$inlined$items$default$8(editableItems, this.firstState, dialogListState, keyboardController, focusManager, onChange, this.secondState, this.thirdState, editableItems, itemMap, this.fourthState, extraState, lastState), true));
                return Unit.INSTANCE;
            case 1:
                // Mode 1 casts back the fields set by the second constructor: the favorites
                // snapshot list, its callbacks, the view model and the repository.
                final SnapshotStateList favorites = (SnapshotStateList) this.items;
                Function1 onClick = (Function1) this.firstValue;
                LazyListState listState = (LazyListState) this.secondValue;
                FavoritesViewModel viewModel = (FavoritesViewModel) this.thirdValue;
                BusRepository repository = (BusRepository) this.fourthValue;
                Set favoriteSet = (Set) this.fifthValue;
                Function5 onItemAction = (Function5) this.sixthValue;
                State state = (State) this.seventhValue;
                MutableState mutableState = (MutableState) this.eighthValue;
                LazyListScope LazyColumn = (LazyListScope) obj;
                int i = FavoritesScreenKt.DefaultTab;
                // When there are no favorites, b gets the EmptyListContent singleton, but there is
                // no early return: a is still called below with a count of 0.
                if (favorites.isEmpty()) {
                    LazyColumn.b(ComposableSingletons$FavoritesScreenKt.EmptyListContent);
                }
                // onClick is used twice: once inside a KeyFunctionLambda for the key wrapper and
                // once inside the content wrapper.
                LazyColumn.a(favorites.size(), new FavoritesScreenKt$FavoritesScreen$lambda$15$24$0$$inlined$items$default$2(new KeyFunctionLambda(2, onClick), favorites), new FavoritesScreenKt$FavoritesScreen$lambda$15$24$0$$inlined$items$default$3(favorites), new ComposableLambdaImpl(802480018, new FavoritesScreenKt$FavoritesScreen$lambda$15$24$0$$inlined$items$default$4(favorites, onClick, this.firstState, listState, viewModel, this.secondState, this.thirdState, favorites, repository, favoriteSet, onItemAction, this.fourthState, state, mutableState), true));
                return Unit.INSTANCE;
            default:
                // Mode 2 makes, in this order, one b call for the header, one a call for
                // arrayList, and then, only if the second list is non-empty, further calls.
                final ArrayList arrayList = (ArrayList) this.thirdValue;
                ArrayList headerItems = (ArrayList) this.fourthValue;
                Function0 headerAction = (Function0) this.eighthValue;
                Function5 itemAction = (Function5) this.fifthValue;
                HomeViewModel homeViewModel = (HomeViewModel) this.secondValue;
                Function0 action = (Function0) this.sixthValue;
                Function6 itemMenuAction = (Function6) this.seventhValue;
                State homeState = (State) this.firstValue;
                LazyListScope LazyColumn2 = (LazyListScope) obj;
                // The header wrapper receives headerItems, headerAction and the first three
                // states, not arrayList.
                LazyColumn2.b(new ComposableLambdaImpl(490643955, new HomeLocationItem(headerItems, headerAction, this.firstState, this.secondState, this.thirdState), true));
                // Both a calls in this mode reuse the same itemAction, homeViewModel, action,
                // firstState, itemMenuAction and homeState, so their items get the same callbacks.
                LazyColumn2.a(arrayList.size(), new HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$2(new ItemKeyLambda(21), arrayList), new HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$3(arrayList), new ComposableLambdaImpl(802480018, new HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$4(arrayList, itemAction, homeViewModel, action, this.firstState, itemMenuAction, homeState), true));
                List list = this.items;
                // With an empty list no further a or b call is made, and sectionState is not read
                // at all.
                if (!list.isEmpty()) {
                    MutableState sectionState = this.fourthState;
                    // This b call happens whenever the list is non-empty, whatever sectionState
                    // holds; it receives the list, the int 4 and sectionState.
                    LazyColumn2.b(new ComposableLambdaImpl(1514650872, new ScreenContentLambda5(list, 4, sectionState), true));
                    // The value must be a non-null Boolean, since unboxing null throws
                    // NullPointerException. Only when it is true do the a call for the list and
                    // the FeedbackSectionContent b call follow. For example, with 5 items and
                    // false, only the b call above follows the arrayList block.
                    if ((Boolean) sectionState.getValue()) {
                        final List favorites2 = list;
                        LazyColumn2.a(favorites2.size(), new HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$6(new ItemKeyLambda(22), favorites2), new HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$7(favorites2), new ComposableLambdaImpl(802480018, new HomeScreenKt$HomeScreen$lambda$26$14$0$$inlined$items$default$8(favorites2, itemAction, homeViewModel, action, this.firstState, itemMenuAction, homeState), true));
                        LazyColumn2.b(new ComposableLambdaImpl(-1486711363, new FeedbackSectionContent(2, sectionState), true));
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The field order differs from the parameter order, e.g. groupItems goes to thirdValue and
     * lastState to fifthValue; invoke's casts follow these assignments.
     */
    public /* synthetic */ LazyGroupListBuilder(ArrayList groupItems, SnapshotStateList editableItems, Map itemMap, MutableState firstState, LazyListState listState, SoftwareKeyboardController keyboardController, FocusManager focusManager, Function1 onChange, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState extraState, MutableState lastState) {
        this.switchingField = 0;
        this.thirdValue = groupItems;
        this.items = editableItems;
        this.fourthValue = itemMap;
        this.firstState = firstState;
        this.secondValue = listState;
        this.sixthValue = keyboardController;
        this.seventhValue = focusManager;
        this.firstValue = onChange;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.eighthValue = extraState;
        this.fifthValue = lastState;
    }

    /**
     * state arrives as a MutableState but is read back as State, which the cast allows because
     * MutableState extends State.
     */
    public /* synthetic */ LazyGroupListBuilder(SnapshotStateList favorites, Function1 onClick, MutableState firstState, LazyListState listState, FavoritesViewModel viewModel, MutableState secondState, MutableState thirdState, BusRepository repository, Set favoriteSet, Function5 onItemAction, MutableState fourthState, MutableState state, MutableState mutableState) {
        this.switchingField = 1;
        this.items = favorites;
        this.firstValue = onClick;
        this.firstState = firstState;
        this.secondValue = listState;
        this.thirdValue = viewModel;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthValue = repository;
        this.fifthValue = favoriteSet;
        this.sixthValue = onItemAction;
        this.fourthState = fourthState;
        this.seventhValue = state;
        this.eighthValue = mutableState;
    }

    /**
     * homeState is stored in firstValue and read back as State, and sectionState in fourthState
     * gates the optional calls in invoke.
     */
    public /* synthetic */ LazyGroupListBuilder(ArrayList arrayList, List list, ArrayList headerItems, Function0 headerAction, MutableState firstState, MutableState secondState, MutableState thirdState, Function5 itemAction, HomeViewModel homeViewModel, Function0 action, Function6 itemMenuAction, MutableState homeState, MutableState sectionState) {
        this.switchingField = 2;
        this.thirdValue = arrayList;
        this.items = list;
        this.fourthValue = headerItems;
        this.eighthValue = headerAction;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fifthValue = itemAction;
        this.secondValue = homeViewModel;
        this.sixthValue = action;
        this.seventhValue = itemMenuAction;
        this.firstValue = homeState;
        this.fourthState = sectionState;
    }
}
