/*
 * Builds lazy list content from a list of groups: it hands groups.size() as the entry count to the
 * LazyListScope together with a key function, a content-type function and a composable item body.
 * All three functions receive the same groups list, and the item body also receives the list
 * state, the six MutableStates, the SnapshotStateList, the selected group and both callbacks.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupTabsKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupTabsKt$FavoriteGroupTabRow$lambda$16$0$0$0$$inlined$items$default$2;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupTabsKt$FavoriteGroupTabRow$lambda$16$0$0$0$$inlined$items$default$3;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupTabsKt$FavoriteGroupTabRow$lambda$16$0$0$0$$inlined$items$default$4;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteTabsLazyBuilder implements Function1 {
    public final ArrayList groups;
    public final String selectedGroup;
    public final MutableState firstState;
    public final LazyListState listState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final MutableState sixthState;
    public final SnapshotStateList stateList;

    /**
     * Parameters come in a different order than the fields, and six of them share the MutableState
     * type while two share Function1, so swapped arguments still compile; keep the order in step
     * with the item body's constructor call in invoke.
     */
    public FavoriteTabsLazyBuilder(LazyListState listState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, SnapshotStateList stateList, String selectedGroup, ArrayList groups, Function1 firstCallback, Function1 secondCallback) {
        this.groups = groups;
        this.selectedGroup = selectedGroup;
        this.firstState = firstState;
        this.listState = listState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.sixthState = sixthState;
        this.stateList = stateList;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        RoundedCornerShape roundedCornerShape = FavoriteGroupTabsKt.tabShape;
        // Throws NullPointerException when the scope is null, before anything is built.
        lazyListScope.getClass();
        ItemMapper itemMapper = new ItemMapper(3);
        ArrayList arrayList = this.groups;
        // The size is read once, at build time, and passed as the entry count.
        int size = arrayList.size();
        FavoriteGroupTabsKt$FavoriteGroupTabRow$lambda$16$0$0$0$$inlined$items$default$2 keyFunction = new FavoriteGroupTabsKt$FavoriteGroupTabRow$lambda$16$0$0$0$$inlined$items$default$2(itemMapper, arrayList);
        FavoriteGroupTabsKt$FavoriteGroupTabRow$lambda$16$0$0$0$$inlined$items$default$3 contentTypeFunction = new FavoriteGroupTabsKt$FavoriteGroupTabRow$lambda$16$0$0$0$$inlined$items$default$3(arrayList);
        FavoriteGroupTabsKt$FavoriteGroupTabRow$lambda$16$0$0$0$$inlined$items$default$4 itemContent = new FavoriteGroupTabsKt$FavoriteGroupTabRow$lambda$16$0$0$0$$inlined$items$default$4(this.listState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.stateList, this.selectedGroup, arrayList, this.firstCallback, this.secondCallback);
        // The item body is wrapped in a ComposableLambdaImpl with a fixed key and true as its
        // third argument before it reaches the scope together with the count.
        lazyListScope.a(size, keyFunction, contentTypeFunction, new ComposableLambdaImpl(802480018, itemContent, true));
        return Unit.a;
    }
}
