/*
 * Packs four untyped values and a branch number into one Function2. In invoke, it casts the values
 * back and runs the arm of the when chosen by branch. Each secondary constructor fixes its branch
 * and stores its arguments across value1 to value4 in a set order that the matching arm reads
 * back, so a constructor and its arm must change together. Most arms take a Composer and an Int of
 * flags and emit Compose nodes around captured callbacks and MutableState objects shared with the
 * caller. Branch 3 instead takes two strings and posts a map task to a WebView held in state.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.RadioButtonKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.ui.favorites.`ComposableSingletons$FavoriteGroupDialogsKt`
import com.welvonia.hkbuseasy.ui.map.MapWebViewTask
import com.welvonia.hkbuseasy.ui.search.`ComposableSingletons$SearchScreenKt`
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt
import com.welvonia.hkbuseasy.ui.search.SearchUiState
import com.welvonia.hkbuseasy.ui.search.SearchViewModel
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt
import com.welvonia.hkbuseasy.ui.theme.ColorKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * value1 to value4 hold whatever the chosen branch needs, with no type check at construction, so a
 * wrong type only shows up as a ClassCastException inside invoke. Any branch value outside 0 to 7,
 * negative ones included, falls into the radio-list arm at the end of the when.
 */
class ScreenContentLambda3(
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?,
    @JvmField val value4: Any?,
    @JvmField val branch: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Selects branch 4. content goes into value3 and typography into value4, the reverse of their
     * parameter order, which matches the casts in branch 4 of invoke.
     */
    constructor(
        colorScheme: ColorScheme,
        shapes: Shapes,
        typography: Typography,
        content: ComposableLambdaImpl,
        tag: Int,
    ) : this(colorScheme, shapes, content, typography, 4)

    /**
     * Selects branch 3 and stores scope first and webViewState second, the reverse of the
     * parameter order. Branch 3 reads value1 as the CoroutineScope and value2 as the state holding
     * the WebView.
     */
    constructor(
        webViewState: MutableState<*>,
        scope: CoroutineScope,
        resultState: MutableState<*>,
        repository: BusRepository,
    ) : this(scope, webViewState, resultState, repository, 3)

    /**
     * Selects branch 7 and keeps icon, title, subtitle and click callback in parameter order,
     * which is the order branch 7 hands them to SettingsRow.
     */
    constructor(
        icon: ImageVector,
        title: String,
        subtitle: String,
        onClick: Function0<*>,
        tag: Int,
    ) : this(icon as Any?, title, subtitle, onClick, 7)

    /**
     * Selects branch 5. contentState moves to value2 and interactionSource to value3, while
     * uiState lands in value4 and is read back only as a State.
     */
    constructor(
        viewModel: SearchViewModel,
        interactionSource: MutableInteractionSource,
        uiState: MutableState<*>,
        contentState: MutableState<*>,
    ) : this(viewModel, contentState, interactionSource, uiState, 5)

    /**
     * Selects branch 2 and swaps the first two parameters, so value1 is the Modifier and value2
     * the item provider, as branch 2 casts them.
     */
    constructor(
        itemProvider: Function0<*>,
        modifier: Modifier,
        prefetchState: LazyLayoutPrefetchState,
        measurePolicy: LazyLayoutMeasurePolicy,
        tag: Int,
    ) : this(modifier, itemProvider, prefetchState, measurePolicy, 2)

    /**
     * Selects branch 1 and places primaryState in value2 and group in value3. GroupActionLambda
     * later receives them in the order onConfirm, group, primaryState, secondaryState.
     */
    constructor(
        onConfirm: Function2<*, *, *>,
        group: FavoriteGroupEntity,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
    ) : this(onConfirm, primaryState, group, secondaryState, 1)

    /**
     * In the Composer-based arms, first is the Composer and second the Int flags, while branch 3
     * takes two strings instead. Every arm returns Unit, and each casts its slots at the top, so a
     * mistyped slot throws before any node is created or task posted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Shared layout inputs are read once per call, before the when, so every arm builds its
        // nodes from the same arrangement, alignment, node factory and ComposeUiNode slots.
        val verticalTop = Arrangement.c
        val centerHorizontally = Alignment.Companion.m
        val baseModifier: Modifier = Modifier
        val nodeFactory = LayoutNode.U
        // Each cached-callback step compares the value read by g() with this marker. On a match,
        // or when a change check reports true, it builds a fresh lambda and passes it to L before
        // using it.
        val empty = Composer.Companion.a
        val setMeasurePolicy = ComposeUiNode.Companion.e
        val setLocalMap = ComposeUiNode.Companion.d
        val setKeyHash = ComposeUiNode.Companion.f
        val setModifier = ComposeUiNode.Companion.c
        when (branch) {
            0 -> {
                val modifier = value1 as Modifier
                val mapScope = value2 as MutableState<*>
                val content = value3 as ComposableLambdaImpl
                val contextMenuProvider = value4 as BasicTextContextMenuProvider
                val composer = first as Composer
                val flags = second as Int
                // J gets bit 0 of flags and whether the low two bits differ from 2. For flags = 2
                // these are 0 and false, and for flags = 3 they are 1 and true. When J returns
                // false, the arm calls A instead and emits nothing.
                if (composer.J(flags and 1, (flags and 3) != 2)) {
                    // This lambda is built only when the slot holds the empty marker. There is no
                    // change check, so it is reused for as long as the slot is filled.
                    var updateMapScope = composer.g()
                    if (updateMapScope == empty) {
                        updateMapScope = StateUpdateLambda(1, mapScope)
                        composer.L(updateMapScope)
                    }
                    // The positioned callback is added to the caller's modifier rather than to
                    // baseModifier, so whatever the caller set on that modifier still reaches the
                    // box.
                    val positionedModifier =
                        OnGloballyPositionedModifierKt.a(modifier, updateMapScope as Function1<Any?, Unit>)
                    val policy = BoxKt.c(Alignment.Companion.a, true)
                    val keyHash = composer.C().hashCode()
                    val localMap = composer.F()
                    val materialized = ComposedModifierKt.c(composer, positionedModifier)
                    // A null result from w() runs ComposablesKt.a() and throws
                    // NullPointerException, so no node is created. The same guard comes before
                    // every node this class opens.
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    // The if on n() picks between y(nodeFactory) and H(). Both arms are followed
                    // by the same sequence of property writes.
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    // Node properties are written in a fixed order: measure policy, local map, key
                    // hash, then Updater.a, then the materialized modifier. The box in branch 5
                    // and every node in branch 6 instead write the key hash through
                    // ComposeOutlines.applyKeyHash, at the same position.
                    Updater.b(composer, policy, setMeasurePolicy)
                    Updater.b(composer, localMap, setLocalMap)
                    Updater.b(composer, keyHash, setKeyHash)
                    Updater.a(composer)
                    Updater.b(composer, materialized, setModifier)
                    // content is emitted inside the box with flags 0 before the context menu
                    // provider, and both come before R closes the box.
                    content.invoke(composer, 0)
                    // A second lambda over the same mapScope follows the same empty-marker rule
                    // and is passed to the provider with flags 6.
                    var contextMenuData = composer.g()
                    if (contextMenuData == empty) {
                        contextMenuData = StateReadLambda(1, mapScope)
                        composer.L(contextMenuData)
                    }
                    contextMenuProvider.b(contextMenuData as Function0<Unit>, composer, 6)
                    // Every node opened in this class is matched by exactly one R after its
                    // children. Branch 0 opens one box, so there is one R.
                    composer.R()
                } else {
                    // Taken when J returns false. No node, lambda or cache write happens on that
                    // pass.
                    composer.A()
                }
                return Unit
            }

            1 -> {
                // value2 and value3 are read crosswise, primaryState from value2 and group from
                // value3, to match the branch 1 constructor.
                val onConfirm = value1 as Function2<*, *, *>
                val group = value3 as FavoriteGroupEntity
                val primaryState = value2 as MutableState<*>
                val secondaryState = value4 as MutableState<*>
                val composer = first as Composer
                val flags = second as Int
                if (composer.J(flags and 1, (flags and 3) != 2)) {
                    // Kotlin's or on Booleans does not short-circuit, so T(onConfirm) and l(group)
                    // are both called every time. The click lambda is rebuilt when either returns
                    // true or the slot holds the empty marker.
                    val changed = composer.T(onConfirm) or composer.l(group)
                    var onClick = composer.g()
                    if (changed || onClick == empty) {
                        // GroupActionLambda captures the confirm callback, the group and both
                        // state holders, with selector 0.
                        val action = GroupActionLambda(onConfirm, group, primaryState, secondaryState, 0)
                        composer.L(action)
                        onClick = action
                    }
                    // The button gets the cached onClick and the shared lambda
                    // ComposableSingletons$FavoriteGroupDialogsKt.g. The null, false and integer
                    // arguments are passed as they stand.
                    ButtonKt.c(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        `ComposableSingletons$FavoriteGroupDialogsKt`.g,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.A()
                }
                return Unit
            }

            2 -> {
                // Branch 2 casts its four slots and passes them with the composer straight into
                // LazyLayoutKt.a, with RecomposeScopeImplKt.a(1) as the last argument.
                val itemProvider = value2 as Function0<Any?>
                val modifier = value1 as Modifier
                val prefetchState = value3 as LazyLayoutPrefetchState
                val measurePolicy = value4 as LazyLayoutMeasurePolicy
                val composer = first as Composer
                LazyLayoutKt.a(
                    itemProvider,
                    modifier,
                    prefetchState,
                    measurePolicy,
                    composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }

            3 -> {
                // Here the invoke arguments are two strings rather than a composer. Both go to
                // MapWebViewTask together with the scope, the result state, the repository and the
                // same webViewState.
                val webViewState = value2 as MutableState<*>
                val scope = value1 as CoroutineScope
                val resultState = value3 as MutableState<*>
                val repository = value4 as BusRepository
                val firstText = first as String
                val secondText = second as String
                // The value is cast to WebView?, so a null value skips the work, while a value of
                // another type throws ClassCastException.
                val webView: View? = webViewState.value as WebView?
                if (webView != null) {
                    // View.post queues the task on the view's message queue, so it runs later on
                    // the UI thread rather than inside this call. Each call queues its own task
                    // with its own pair of strings.
                    webView.post(MapWebViewTask(firstText, secondText, scope, resultState, repository, webViewState))
                }
                return Unit
            }

            4 -> {
                // Branch 4 wraps content in MaterialThemeKt.b with the captured color scheme,
                // shapes and typography. value3 and value4 are cast crosswise to match the branch
                // 4 constructor.
                val colorScheme = value1 as ColorScheme
                val shapes = value2 as Shapes
                val typography = value4 as Typography
                val content = value3 as ComposableLambdaImpl
                val composer = first as Composer
                MaterialThemeKt.b(
                    colorScheme,
                    shapes,
                    typography,
                    content,
                    composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }

            5 -> {
                // Search field arm: a padded column holds a full-width box, and the box holds the
                // OutlinedTextField, followed by hint text when the query is empty.
                val viewModel = value1 as SearchViewModel
                val interactionSource = value3 as MutableInteractionSource
                val uiState = value4 as State<*>
                val contentState = value2 as MutableState<*>
                val composer = first as Composer
                val flags = second as Int
                if (composer.J(flags and 1, (flags and 3) != 2)) {
                    // 12.0f goes to PaddingKt.f for the outer column. The column is laid out with
                    // the top arrangement and the horizontal-center alignment read before the
                    // when.
                    val columnModifier = PaddingKt.f(baseModifier, 12.0f)
                    val columnPolicy = ColumnKt.a(verticalTop, centerHorizontally, composer, 0)
                    val columnKeyHash = composer.C().hashCode()
                    val columnLocalMap = composer.F()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    Updater.b(composer, columnLocalMap, setLocalMap)
                    Updater.b(composer, columnKeyHash, setKeyHash)
                    Updater.a(composer)
                    Updater.b(composer, columnMaterialized, setModifier)
                    // The box gets 1.0f through SizeKt.c and a policy from BoxKt.c with false,
                    // where branch 0 passes true.
                    val boxModifier = SizeKt.c(baseModifier, 1.0f)
                    val boxPolicy = BoxKt.c(Alignment.Companion.a, false)
                    val boxKeyHash = composer.C().hashCode()
                    val boxLocalMap = composer.F()
                    val boxMaterialized = ComposedModifierKt.c(composer, boxModifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, boxPolicy, setMeasurePolicy)
                    Updater.b(composer, boxLocalMap, setLocalMap)
                    // The composer is passed twice here, in place of the Updater.b and Updater.a
                    // pair that the column above uses.
                    ComposeOutlines.applyKeyHash(boxKeyHash, composer, setKeyHash, composer)
                    Updater.b(composer, boxMaterialized, setModifier)
                    // The query is read from uiState at this point and read again for the hint
                    // check below.
                    val query = (uiState.value as SearchUiState).query
                    val fieldModifier = SizeKt.e(SizeKt.c(baseModifier, 1.0f), 58.0f)
                    val fontSize = TextUnitKt.c(24)
                    val textColor = ColorKt.TextPrimary
                    // The style sets TextPrimary and a size of 24. The remaining constructor
                    // arguments are zero or null, and the trailing integer is passed as given.
                    val textStyle = TextStyle(textColor, fontSize, null, 0L, 0L, 0, 0, 0L, 16777212)
                    val shape = RoundedCornerShapeKt.a(12.0f)
                    val focusedBorderColor = ColorKt.Primary
                    val secondaryColor = ColorKt.TextSecondary
                    // Only focusedBorderColor and TextSecondary passed through Color.b with 0.3
                    // are set here. Every other color argument is 0L.
                    val colors = OutlinedTextFieldDefaults.c(
                        0L, 0L, 0L, 0L, focusedBorderColor, Color.b(0.3f, secondaryColor), 0L,
                        0L, 0L, 0L, 0L, composer, 2147477503,
                    )
                    // onQueryChange is rebuilt when l(viewModel) returns true or the slot holds
                    // the empty marker, so the same view model keeps reusing the cached lambda.
                    val changed = composer.l(viewModel)
                    var onQueryChange = composer.g()
                    if (changed || onQueryChange == empty) {
                        // ViewModelCallbackLambda with selector 27 over viewModel becomes the
                        // field's value-change callback.
                        onQueryChange = ViewModelCallbackLambda(27, viewModel)
                        composer.L(onQueryChange)
                    }
                    // The trailing icon is a composable lambda under a fixed integer, built by
                    // StateContentLambda over contentState, the state the caller passed to the
                    // branch 5 constructor.
                    val trailingIcon =
                        ComposableLambdaKt.c(-1606408038, StateContentLambda(14, contentState), composer)
                    // The field receives the query, the change callback, the full-width modifier
                    // sized with 58, the style, singleton b, the trailing icon, the caller's
                    // interactionSource, the 12 shape and the colors. The booleans and integers
                    // are passed as given.
                    OutlinedTextFieldKt.a(
                        query, onQueryChange as Function1<Any?, Unit>, fieldModifier, false, true, textStyle,
                        null, null, `ComposableSingletons$SearchScreenKt`.b, trailingIcon, null, null, null,
                        true, 0, 0, interactionSource, shape, colors, composer,
                        905994624, 12582912, 6, 916680,
                    )
                    // Hint shown while the query is empty
                    if ((uiState.value as SearchUiState).query.length == 0) {
                        // Both arms of this if call U with their own integer and then K, so the
                        // call shape matches whether or not the hint text is emitted.
                        composer.U(194486958)
                        val hint = StringResources_androidKt.a(R.string.search_desc, composer)
                        val hintSize = TextUnitKt.c(24)
                        val centerStart = Alignment.Companion.d
                        // The hint uses the same 58 value as the field, as its first padding
                        // argument. It is given centerStart through BoxScopeInstance.e and comes
                        // after the field inside the same box.
                        TextKt.b(
                            hint,
                            PaddingKt.j(BoxScopeInstance.e(baseModifier, centerStart), 58.0f, 0.0f, 0.0f, 0.0f, 14),
                            secondaryColor,
                            hintSize,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262120,
                        )
                        composer.K()
                    } else {
                        composer.U(194863391)
                        composer.K()
                    }
                    // The two R calls close the box and then the column, in that order.
                    composer.R()
                    composer.R()
                } else {
                    composer.A()
                }
                return Unit
            }

            6 -> {
                // Keypad arm: onKey is handed to every number and token key, and isSelected is
                // called once per key during composition to supply that key's third argument.
                val onKey = value1 as Function1<String, Unit>
                val isSelected = value2 as Function1<String, Boolean>
                val onFirstAction = value3 as Function0<Unit>
                val onSecondAction = value4 as Function0<Unit>
                val composer = first as Composer
                val flags = second as Int
                if (composer.J(flags and 1, (flags and 3) != 2)) {
                    val columnModifier = PaddingKt.g(SizeKt.c(baseModifier, 1.0f), 8.0f, 8.0f)
                    // The column and every row below use Arrangement.g(6.0f) between children. The
                    // column also takes 1.0f through SizeKt.c and 8.0f twice through PaddingKt.g.
                    val columnPolicy = ColumnKt.a(Arrangement.g(6.0f), centerHorizontally, composer, 6)
                    val columnKeyHash = composer.C().hashCode()
                    val columnLocalMap = composer.F()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    Updater.b(composer, columnLocalMap, setLocalMap)
                    ComposeOutlines.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
                    Updater.b(composer, columnMaterialized, setModifier)

                    // The first row holds keys 1 to 3, then ActionKey running onFirstAction with
                    // singleton f. The rows open and close one after another inside the column, so
                    // their order here is their order in the column.
                    val spacing = Arrangement.g(6.0f)
                    val centerVertically = Alignment.Companion.j
                    val firstRowPolicy = RowKt.a(spacing, centerVertically, composer, 6)
                    val firstRowKeyHash = composer.C().hashCode()
                    val firstRowLocalMap = composer.F()
                    val firstRowMaterialized = ComposedModifierKt.c(composer, baseModifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, firstRowPolicy, setMeasurePolicy)
                    Updater.b(composer, firstRowLocalMap, setLocalMap)
                    ComposeOutlines.applyKeyHash(firstRowKeyHash, composer, setKeyHash, composer)
                    Updater.b(composer, firstRowMaterialized, setModifier)
                    SearchScreenKt.NumberKey("1", onKey, isSelected("1"), composer, 54)
                    SearchScreenKt.NumberKey("2", onKey, isSelected("2"), composer, 54)
                    SearchScreenKt.NumberKey("3", onKey, isSelected("3"), composer, 54)
                    SearchScreenKt.ActionKey(onFirstAction, `ComposableSingletons$SearchScreenKt`.f, composer, 390)
                    composer.R()

                    // The second row mirrors the first with keys 4 to 6 and ActionKey running
                    // onSecondAction with singleton g.
                    val secondRowPolicy = RowKt.a(Arrangement.g(6.0f), centerVertically, composer, 6)
                    val secondRowKeyHash = composer.C().hashCode()
                    val secondRowLocalMap = composer.F()
                    val secondRowMaterialized = ComposedModifierKt.c(composer, baseModifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, secondRowPolicy, setMeasurePolicy)
                    Updater.b(composer, secondRowLocalMap, setLocalMap)
                    ComposeOutlines.applyKeyHash(secondRowKeyHash, composer, setKeyHash, composer)
                    Updater.b(composer, secondRowMaterialized, setModifier)
                    SearchScreenKt.NumberKey("4", onKey, isSelected("4"), composer, 54)
                    SearchScreenKt.NumberKey("5", onKey, isSelected("5"), composer, 54)
                    SearchScreenKt.NumberKey("6", onKey, isSelected("6"), composer, 54)
                    SearchScreenKt.ActionKey(onSecondAction, `ComposableSingletons$SearchScreenKt`.g, composer, 390)
                    composer.R()

                    // The third row has four number keys, 7, 8, 9 and 0, and no action key.
                    val thirdRowPolicy = RowKt.a(Arrangement.g(6.0f), centerVertically, composer, 6)
                    val thirdRowKeyHash = composer.C().hashCode()
                    val thirdRowLocalMap = composer.F()
                    val thirdRowMaterialized = ComposedModifierKt.c(composer, baseModifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, thirdRowPolicy, setMeasurePolicy)
                    Updater.b(composer, thirdRowLocalMap, setLocalMap)
                    ComposeOutlines.applyKeyHash(thirdRowKeyHash, composer, setKeyHash, composer)
                    Updater.b(composer, thirdRowMaterialized, setModifier)
                    SearchScreenKt.NumberKey("7", onKey, isSelected("7"), composer, 54)
                    SearchScreenKt.NumberKey("8", onKey, isSelected("8"), composer, 54)
                    SearchScreenKt.NumberKey("9", onKey, isSelected("9"), composer, 54)
                    SearchScreenKt.NumberKey("0", onKey, isSelected("0"), composer, 54)
                    composer.R()

                    // The divider sits between the digit rows and the token rows, colored
                    // TextSecondary with 0.2 through Color.b.
                    val dividerColor = Color.b(0.2f, ColorKt.TextSecondary)
                    DividerKt.a(PaddingKt.h(baseModifier, 0.0f, 2.0f, 1), 0.0f, dividerColor, composer, 6, 2)

                    val fourthRowPolicy = RowKt.a(Arrangement.g(6.0f), centerVertically, composer, 6)
                    val fourthRowKeyHash = composer.C().hashCode()
                    val fourthRowLocalMap = composer.F()
                    val fourthRowMaterialized = ComposedModifierKt.c(composer, baseModifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, fourthRowPolicy, setMeasurePolicy)
                    Updater.b(composer, fourthRowLocalMap, setLocalMap)
                    ComposeOutlines.applyKeyHash(fourthRowKeyHash, composer, setKeyHash, composer)
                    Updater.b(composer, fourthRowMaterialized, setModifier)
                    // Tokens come from SearchScreenKt.firstExtraKeys cast to List<String>. An
                    // empty list leaves this row with no children, and a repeated token gives two
                    // keys that both get the same isSelected result.
                    composer.U(1791660057)
                    for (token in SearchScreenKt.firstExtraKeys as List<String>) {
                        SearchScreenKt.TokenKey(token, onKey, isSelected(token), composer, 6)
                    }
                    composer.K()
                    composer.R()

                    val fifthRowPolicy = RowKt.a(Arrangement.g(6.0f), centerVertically, composer, 6)
                    val fifthRowKeyHash = composer.C().hashCode()
                    val fifthRowLocalMap = composer.F()
                    val fifthRowMaterialized = ComposedModifierKt.c(composer, baseModifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, fifthRowPolicy, setMeasurePolicy)
                    Updater.b(composer, fifthRowLocalMap, setLocalMap)
                    ComposeOutlines.applyKeyHash(fifthRowKeyHash, composer, setKeyHash, composer)
                    Updater.b(composer, fifthRowMaterialized, setModifier)
                    composer.U(-1031028646)
                    // The same loop runs over secondExtraKeys, bracketed by its own U integer and
                    // K.
                    for (s in SearchScreenKt.secondExtraKeys as List<String>) {
                        SearchScreenKt.TokenKey(s, onKey, isSelected(s), composer, 6)
                    }
                    composer.K()
                    composer.R()
                    // This R closes the column after the fifth row. Five row R calls plus this one
                    // match the six nodes this arm opens.
                    composer.R()
                } else {
                    composer.A()
                }
                return Unit
            }

            7 -> {
                // Branch 7 passes its four slots straight to SettingsScreenKt.SettingsRow, with
                // RecomposeScopeImplKt.a(3073) as the last argument.
                val icon = value1 as ImageVector
                val title = value2 as String
                val subtitle = value3 as String
                val onClick = value4 as Function0<Unit>
                val composer = first as Composer
                SettingsScreenKt.SettingsRow(
                    icon,
                    title,
                    subtitle,
                    onClick,
                    composer,
                    RecomposeScopeImplKt.a(3073),
                )
                return Unit
            }

            else -> {
                // Radio-list arm. Each option is a Pair of a String key and a Number resource id,
                // labels maps keys to display text, and selectedKey may be null.
                val options = value1 as List<Pair<*, *>>
                val onSelect = value2 as Function1<String, Unit>
                val selectedKey = value3 as String?
                val labels = value4 as Map<*, *>
                val composer = first as Composer
                val flags = second as Int
                if (composer.J(flags and 1, (flags and 3) != 2)) {
                    // The column uses the top arrangement, the horizontal-center alignment and an
                    // unchanged baseModifier. An empty options list leaves it with no rows.
                    val columnPolicy = ColumnKt.a(verticalTop, centerHorizontally, composer, 0)
                    val columnKeyHash = composer.C().hashCode()
                    val columnLocalMap = composer.F()
                    val columnMaterialized = ComposedModifierKt.c(composer, baseModifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    Updater.b(composer, columnLocalMap, setLocalMap)
                    Updater.b(composer, columnKeyHash, setKeyHash)
                    Updater.a(composer)
                    Updater.b(composer, columnMaterialized, setModifier)
                    composer.U(-96184166)
                    for (pair in options) {
                        val key = pair.first as String
                        // The second half of each pair may be any Number. toInt drops a fraction
                        // or keeps only the low 32 bits of a Long, and the result is loaded
                        // through PainterResources_androidKt.a.
                        val iconRes = (pair.second as Number).toInt()
                        val rowPadding = PaddingKt.h(SizeKt.c(baseModifier, 1.0f), 0.0f, 6.0f, 1)
                        // The row click and the radio click each get their own cached
                        // KeyCallbackLambda, with selectors 2 and 3. Each is rebuilt when
                        // T(onSelect) or T(key) returns true or its slot holds the empty marker,
                        // and because or does not short-circuit, both T calls always run.
                        val rowChanged = composer.T(onSelect) or composer.T(key)
                        var onRowClick = composer.g()
                        if (rowChanged || onRowClick == empty) {
                            onRowClick = KeyCallbackLambda(2, key, onSelect)
                            composer.L(onRowClick)
                        }
                        val rowModifier = ClickableKt.c(rowPadding, false, null, onRowClick as Function0<Unit>, 15)
                        val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                        val rowKeyHash = composer.C().hashCode()
                        val rowLocalMap = composer.F()
                        val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                        if (composer.w() == null) {
                            ComposablesKt.a()
                            throw NullPointerException()
                        }
                        composer.t()
                        if (composer.n()) {
                            composer.y(nodeFactory)
                        } else {
                            composer.H()
                        }
                        Updater.b(composer, rowPolicy, setMeasurePolicy)
                        Updater.b(composer, rowLocalMap, setLocalMap)
                        Updater.b(composer, rowKeyHash, setKeyHash)
                        Updater.a(composer)
                        Updater.b(composer, rowMaterialized, setModifier)
                        // Selection is plain string equality. With selectedKey = "a", every row
                        // whose key is "a" is marked, duplicates included, and a null selectedKey
                        // marks none.
                        val selected = selectedKey == key
                        val radioChanged = composer.T(onSelect) or composer.T(key)
                        var onRadioClick = composer.g()
                        if (radioChanged || onRadioClick == empty) {
                            onRadioClick = KeyCallbackLambda(3, key, onSelect)
                            composer.L(onRadioClick)
                        }
                        RadioButtonKt.a(selected, onRadioClick as Function0<Unit>, null, false, null, composer, 0)
                        // Row content runs in order: radio button, a 10 spacer, a 24 icon tinted
                        // Primary, another 10 spacer, then text at size 17.
                        SpacerKt.a(composer, SizeKt.r(baseModifier, 10.0f))
                        val painter = PainterResources_androidKt.a(iconRes, composer)
                        val iconTint = ColorKt.Primary
                        IconKt.a(painter, null, SizeKt.m(baseModifier, 24.0f), iconTint, composer, 440, 0)
                        SpacerKt.a(composer, SizeKt.r(baseModifier, 10.0f))
                        // The text falls back to the key when labels has no entry for it or maps
                        // it to null. For example, key "night" with empty labels shows "night". A
                        // non-String value in labels throws ClassCastException.
                        val label = labels[key] as String?
                        TextKt.b(
                            label ?: key, null, 0L, TextUnitKt.c(17), null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 24576, 0, 262126,
                        )
                        // This R closes the current option's row. After the loop, K and then R
                        // close the group and the column.
                        composer.R()
                    }
                    composer.K()
                    composer.R()
                } else {
                    composer.A()
                }
                return Unit
            }
        }
    }
}
