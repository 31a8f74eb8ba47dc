/*
 * Routes a one-argument call to one of thirty behaviours, chosen by the kind fixed at
 * construction, with the stored target and the argument read as different types in each. The kinds
 * cover placeholder rendering for self-containing collections and maps, alignment-line
 * propagation, focus and semantics lookups, app bar offsets, dispose handles, drag-and-drop
 * notification, edit-command logging, reflective exception building, font resolution, placement
 * and view-model updates. Each branch casts target and arg to the types it needs, so a kind paired
 * with the wrong target fails with ClassCastException. Many branches return Unit and the rest
 * return a computed value.
 */
package unnamed;

import android.content.res.Resources;
import android.os.CancellationSignal;

import androidx.collection.IntObjectMap;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.GestureConnection;
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope;
import androidx.compose.foundation.gestures.Drag2DScope;
import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DraggableGestureConnection;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.internal.BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropNode;
import androidx.compose.ui.draganddrop.DragAndDropTarget;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VNode;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat_androidKt;
import androidx.compose.ui.platform.AndroidSoundEffect;
import androidx.compose.ui.platform.ComposeViewContext;
import androidx.compose.ui.platform.GlobalSnapshotManager;
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.input.BackspaceCommand;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.MoveCursorCommand;
import androidx.compose.ui.text.input.SetComposingRegionCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.lifecycle.MediatorLiveData;

import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesViewModel;
import com.welvonia.hkbuseasy.ui.home.HomeUiState;
import com.welvonia.hkbuseasy.ui.home.HomeViewModel;
import com.welvonia.hkbuseasy.ui.home.NearbySortMode;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class DispatchLambda implements Function1 {
    /**
     * Picks the branch in invoke; any value not matched by cases 0 to 28 falls through to the home
     * sort-mode branch.
     */
    public final int kind;
    /**
     * Receiver captured at construction; its runtime type must be the one the chosen kind casts it
     * to.
     */
    public final Object target;

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // Loop index, used only by the placement branch, kind 24.
        int cursor = 0;
        // Stays null; kind 21 returns it when the reflective call fails.
        Object noResult = null;
        // Result of kind 19 for any connection that is not a draggable one.
        boolean flag = true;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                // An element identical to the collection itself prints as a placeholder, so a
                // collection that contains itself does not recurse into its own toString.
                return arg == (AbstractCollection) target ? "(this Collection)" : String.valueOf(arg);
            case 1:
                {
                    AbstractMap map = (AbstractMap) target;
                    Map.Entry entry = (Map.Entry) arg;
                    // Dereferences the entry so that a null entry fails here with
                    // NullPointerException.
                    entry.getClass();
                    Object key;
                    // Key and value are each compared with the owning map by identity, so a map
                    // holding itself as a key renders as "(this Map)=" followed by the value
                    // instead of recursing.
                    StringBuilder builder = new StringBuilder((key = entry.getKey()) == map ? "(this Map)"
                            : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 2:
                {
                    AlignmentLines lines = (AlignmentLines) target;
                    AlignmentLinesOwner owner = (AlignmentLinesOwner) arg;
                    // An owner whose t() returns Integer.MAX_VALUE is skipped, so it adds no lines
                    // at all.
                    if (owner.t() != Integer.MAX_VALUE) {
                        // H() runs before the map i is read below, so the loop sees whatever H()
                        // changes.
                        if (owner.g().b) {
                            owner.H();
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) owner.g().i.entrySet()) {
                            // Merges each line from the owner's map, with its integer position,
                            // into lines, tagged with the owner's coordinator n().
                            lines.a((AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.n());
                        }
                        // Walks outward through the y links from the owner's coordinator until
                        // reaching the one equal to lines.a.n(); each getClass call makes a null
                        // link fail at once.
                        NodeCoordinator coordinator = owner.n().y;
                        coordinator.getClass();
                        while (!coordinator.equals(lines.a.n())) {
                            // At every coordinator on the way, each line recorded there is added
                            // again with the value d gives for that coordinator.
                            for (AlignmentLine line : (Set<AlignmentLine>) lines.c(coordinator).keySet()) {
                                lines.a(line, lines.d(coordinator, line), coordinator);
                            }
                            coordinator = coordinator.y;
                            coordinator.getClass();
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    FocusDirection direction = (FocusDirection) target;
                    // Passes the raw value inside the direction to the focus target and returns
                    // whatever C yields.
                    return ((FocusTargetNode) arg).C(direction.a);
                }
            case 4:
                // Looks up the entry keyed by the semantics node's f field and returns the result
                // of a as it is.
                return ((IntObjectMap) target).a(((SemanticsNode) arg).f);
            case 5:
                {
                    Resources resources = (Resources) target;
                    return AndroidComposeViewAccessibilityDelegateCompat_androidKt.e((SemanticsNode) arg, resources);
                }
            case 6:
                {
                    OffsetProvider provider = (OffsetProvider) target;
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                    float cursorHandleValue = AndroidCursorHandle_androidKt.a;
                    // Tags the semantics node with handle info: a Cursor handle anchored in the
                    // middle, placed at the provider's current offset, with the final flag set to
                    // true.
                    receiver.a(SelectionHandlesKt.a,
                            new SelectionHandleInfo(Handle.Cursor, provider.a(), SelectionHandleAnchor.Middle, true));
                    return unit;
                }
            case 7:
                {
                    LayoutNode layoutNode = (LayoutNode) target;
                    Density density = (Density) arg;
                    ViewHolderCallback holderCallback = AndroidViewHolder.A;
                    // Hands the incoming density to the layout node.
                    layoutNode.n0(density);
                    return unit;
                }
            case 8:
                {
                    TopAppBarState state = (TopAppBarState) target;
                    AnimationScope scope = (AnimationScope) arg;
                    DynamicProvidableCompositionLocal appBarLocal = AppBarKt.a;
                    // Reads the animation's current float value from its state e.
                    float floatValue = ((Number) ((SnapshotMutableStateImpl) scope.e).getValue()).floatValue();
                    MutableFloatState offsetState = state.c;
                    // The animated value goes through RangesKt.b with state.a and 0 as its other
                    // two arguments, and that result, not the raw value, is stored in offset state
                    // c.
                    float coerced = RangesKt.b(floatValue, state.a, 0.0F);
                    ((SnapshotMutableFloatStateImpl) offsetState).h(coerced);
                    return unit;
                }
            case 9:
                {
                    BottomAppBarState state = (BottomAppBarState) target;
                    AnimationScope scope = (AnimationScope) arg;
                    DynamicProvidableCompositionLocal appBarLocal = AppBarKt.a;
                    // Forwards the current animated value to the bottom app bar state through d,
                    // with no bounding applied in this branch.
                    state.d(((Number) ((SnapshotMutableStateImpl) scope.e).getValue()).floatValue());
                    return unit;
                }
            case 10:
                {
                    BasicTextContextMenuProvider provider = (BasicTextContextMenuProvider) target;
                    DisposableEffectScope scope = (DisposableEffectScope) arg;
                    // Returns the dispose handle that the effect runtime keeps and calls when the
                    // effect leaves composition; it holds the provider.
                    return new BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1(provider);
                }
            case 11:
                {
                    TooltipState state = (TooltipState) target;
                    DisposableEffectScope scope = (DisposableEffectScope) arg;
                    // Same dispose pattern as kind 10, here holding the tooltip state.
                    return new BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1(state);
                }
            case 12:
                {
                    ContentDrawLambda drawLambda = (ContentDrawLambda) target;
                    ContentDrawScope scope = (ContentDrawScope) arg;
                    // The captured drawing is issued first, then j2() is called on the scope, so
                    // the captured drawing comes before whatever j2 draws.
                    drawLambda.invoke(scope);
                    scope.j2();
                    return unit;
                }
            case 13:
                {
                    CancellationSignal signal = (CancellationSignal) target;
                    // The signal is cancelled only for a non-null throwable; a null argument
                    // leaves it as it is.
                    if ((Throwable) arg != null) {
                        signal.cancel();
                    }
                    return unit;
                }
            case 14:
                {
                    ComposeViewContext context = (ComposeViewContext) target;
                    CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) arg;
                    AndroidSoundEffect soundEffect = context.x;
                    // Creates the sound effect on first request and caches it in context.x, so
                    // later calls return that same instance.
                    if (soundEffect == null) {
                        soundEffect = new AndroidSoundEffect(context.a);
                        context.x = soundEffect;
                    }
                    return soundEffect;
                }
            case 15:
                ((MediatorLiveData) target).i(arg);
                return unit;
            case 16:
                {
                    DragAndDropEvent event = (DragAndDropEvent) target;
                    DragAndDropNode dropNode = (DragAndDropNode) arg;
                    TraversableNode.Companion.TraverseDescendantsAction action;
                    // A node whose a.n flag is false has its whole subtree skipped while the
                    // traversal goes on elsewhere.
                    if (!dropNode.a.n) {
                        action = TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        DragAndDropTarget dropTarget = dropNode.s;
                        if (dropTarget != null) {
                            // Notifies the node's current target, if any, with the event, then
                            // clears both s and r so later events start with no remembered target.
                            dropTarget.m2(event);
                        }
                        dropNode.s = null;
                        dropNode.r = null;
                        action = TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal;
                    }
                    return action;
                }
            case 17:
                ((DragAndDropStartDetectorScope) target).k(((Offset) arg).a);
                return unit;
            case 18:
                {
                    Drag2DScope scope = (Drag2DScope) target;
                    long delta = ((DragEvent.DragDelta) arg).a;
                    scope.a();
                    throw null;
                }
            case 19:
                {
                    ConnectionPredicate predicate = (ConnectionPredicate) target;
                    GestureConnection connection = (GestureConnection) arg;
                    Function3 draggableDefault = DraggableKt.a;
                    // Only draggable connections are checked with the predicate; any other
                    // connection yields true.
                    return connection instanceof DraggableGestureConnection
                            ? ((Boolean) predicate.invoke(connection)).booleanValue() : flag;
                }
            case 20:
                {
                    EditCommand current = (EditCommand) target;
                    EditCommand command = (EditCommand) arg;
                    // The command identical to the current one gets an arrow marker and all others
                    // get three spaces, so the entries line up in a list of commands.
                    String marker = current == command ? " > " : "   ";
                    int length;
                    int cursorPosition;
                    String prefix;
                    String description;
                    if (command instanceof CommitTextCommand) {
                        CommitTextCommand commit = (CommitTextCommand) command;
                        length = commit.a.b.length();
                        cursorPosition = commit.b;
                        prefix = "CommitTextCommand(text.length=";
                        // Describes commit and composing commands only by text length and new
                        // cursor position, so the text itself never appears in the output.
                        description = StringOutline.join(length, cursorPosition, prefix, ", newCursorPosition=", ")");
                    } else if (!(command instanceof SetComposingTextCommand)) {
                        if (command instanceof SetComposingRegionCommand) {
                            description = ((SetComposingRegionCommand) command).toString();
                        } else if (command instanceof DeleteSurroundingTextCommand) {
                            description = ((DeleteSurroundingTextCommand) command).toString();
                        } else if (command instanceof DeleteSurroundingTextInCodePointsCommand) {
                            description = ((DeleteSurroundingTextInCodePointsCommand) command).toString();
                        } else if (command instanceof SetSelectionCommand) {
                            description = ((SetSelectionCommand) command).toString();
                        } else if (command instanceof FinishComposingTextCommand) {
                            description = "FinishComposingTextCommand()";
                        } else if (command instanceof BackspaceCommand) {
                            description = "BackspaceCommand()";
                        } else if (command instanceof MoveCursorCommand) {
                            description = ((MoveCursorCommand) command).toString();
                        } else if (command instanceof DeleteAllCommand) {
                            description = "DeleteAllCommand()";
                        } else {
                            // Any other command type is named through Kotlin reflection; when the
                            // reflected name e() is null the anonymous placeholder is used.
                            String className = Reflection.a(command.getClass()).e();
                            description = "Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className);
                        }
                    } else {
                        SetComposingTextCommand composing = (SetComposingTextCommand) command;
                        length = composing.a.b.length();
                        cursorPosition = composing.b;
                        prefix = "SetComposingTextCommand(text.length=";
                        description = StringOutline.join(length, cursorPosition, prefix, ", newCursorPosition=", ")");
                    }
                    return marker.concat(description);
                }
            case 21:
                {
                    Method method = (Method) target;
                    Throwable error = (Throwable) arg;
                    int constructorConstant = ExceptionsConstructorKt.a;
                    Object outcome;
                    try {
                        // Invokes the reflected method on the exception with no arguments and
                        // takes the result as a Throwable.
                        outcome = (Throwable) method.invoke(error, null);
                    } catch (Throwable failure) {
                        // Any failure, including a failed cast inside the try, is wrapped as a
                        // Result.Failure, so the branch returns null instead of throwing.
                        outcome = new Result.Failure(failure);
                    }
                    return (Throwable) (!(outcome instanceof Result.Failure) ? outcome : noResult);
                }
            case 22:
                {
                    FavoritesViewModel model = (FavoritesViewModel) target;
                    String key = (String) arg;
                    int defaultTab = FavoritesScreenKt.DefaultTab;
                    // Null-checks the key before it reaches the view model.
                    key.getClass();
                    model.onFavoriteKey(key);
                    return unit;
                }
            case 23:
                {
                    SnapshotStateList list = (SnapshotStateList) target;
                    List source = (List) arg;
                    source.getClass();
                    // Fills the list up toward three entries: with one entry, missing is 2 and the
                    // collection CollectionsKt.X(source, 2) is appended; with three or more
                    // entries nothing is added.
                    int missing = 3 - list.size();
                    if (missing > 0) {
                        list.addAll((Collection) CollectionsKt.X((Iterable) source, missing));
                    }
                    return unit;
                }
            case 24:
                {
                    MutableVector vector = (MutableVector) target;
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
                    // Visits the backing array only up to the count c, calling m() on each stored
                    // measure result in order.
                    Object[] results = vector.a;
                    int size = vector.c;
                    for (; cursor < size; cursor++) {
                        ((MeasureResult) results[cursor]).m();
                    }
                    return unit;
                }
            case 25:
                {
                    FontFamilyResolverImpl resolver = (FontFamilyResolverImpl) target;
                    TypefaceRequest request = (TypefaceRequest) arg;
                    FontWeight fontWeight = request.b;
                    int fontStyle = request.c;
                    int fontSynthesis = request.d;
                    Object resourceLoaderCacheKey = request.e;
                    // Resolves a copy of the request whose first field is null, keeping weight,
                    // style, synthesis and cache key, and returns the resolved value.
                    return resolver.b(new TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey)).getValue();
                }
            case 26:
                {
                    SendChannel channel = (BufferedChannel) target;
                    // The flag moves from false to true atomically, so only a call that finds it
                    // false sends to the channel; while it stays true, further calls send nothing.
                    if (GlobalSnapshotManager.b.compareAndSet(false, true)) {
                        channel.y(unit);
                    }
                    return unit;
                }
            case 27:
                {
                    GraphicsLayerOwnerLayer layer = (GraphicsLayerOwnerLayer) target;
                    DrawScope scope = (DrawScope) arg;
                    // Takes the canvas and the layer b from the draw context and passes both to
                    // the layer's draw block; nothing is drawn when no block is set.
                    Canvas canvas = scope.t1().a();
                    Function2 drawBlock = layer.d;
                    if (drawBlock != null) {
                        drawBlock.invoke(canvas, scope.t1().b);
                    }
                    return unit;
                }
            case 28:
                {
                    GroupComponent component = (GroupComponent) target;
                    VNode vectorNode = (VNode) arg;
                    // Applies g to the node, then notifies the component's listener i with the
                    // same node when one is set.
                    component.g(vectorNode);
                    Function1 invalidateListener = component.i;
                    if (invalidateListener != null) {
                        invalidateListener.invoke(vectorNode);
                    }
                    return unit;
                }
            default:
                {
                    HomeViewModel model = (HomeViewModel) target;
                    NearbySortMode mode = (NearbySortMode) arg;
                    mode.getClass();
                    MutableStateFlow sortMode = model.sortMode;
                    // Does nothing when the mode is unchanged, so picking the same mode again does
                    // not re-sort.
                    if (sortMode.getValue() != mode) {
                        sortMode.setValue(mode);
                        MutableStateFlow uiState = model.uiState;
                        Object expected;
                        HomeUiState state;
                        // Compare-and-set retry loop: if another writer changes uiState between
                        // the read and the write, the new state is rebuilt from the newer value.
                        do {
                            Object value;
                            expected = value = uiState.getValue();
                            state = (HomeUiState) value;
                            // An empty item list leaves the state as read, so uiState keeps its
                            // earlier mode; otherwise the copy takes the items re-sorted by
                            // sortItems and the new mode, and the mask passed to copy$default
                            // picks which fields keep their existing values.
                            if (!state.items.isEmpty()) {
                                state = HomeUiState.copy$default(state, false, null, model.sortItems(state.items), null, 0.0F, 0.0F, false,
                                        false, null, null, null, false, false, false, null, mode, false, 0.0F, 0.0F,
                                        2031611);
                            }
                        } while (!uiState.compareAndSet(expected, state));
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the same instance as the two-argument constructor, taking the target first.
     */
    public DispatchLambda(Object target, int kind, Object unused) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
