/*
 * Implements a two-argument function whose behaviour is fixed by index when the object is built.
 * Each branch of invoke casts its two untyped arguments to the types it needs. Branches 0 to 13
 * take a Composer and an Int and emit Compose UI from resources: header and search rows, icons,
 * and home-menu labels. Branches 14 to 17 hand a value to a ComposeUiNode, 19 to 21 merge
 * coroutine context elements, and 26 to 28 turn lazy list, grid and staggered grid state into
 * two-value lists. The only state kept across calls is index and the icon vectors cached in
 * KeyboardKt.a and BackspaceKt.a.
 */
package unnamed

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.icons.IconsKt
import androidx.compose.material.icons.filled.BackspaceKt
import androidx.compose.material.icons.filled.CloseKt
import androidx.compose.material.icons.filled.KeyboardKt
import androidx.compose.material.icons.filled.SearchKt
import androidx.compose.material.icons.filled.SettingsKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitKt

import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.ui.theme.ColorKt

import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Each instance acts as a single (Any?, Any?) -> Any? function, so one class stands in for many
 * unrelated lambdas, and callers must pass arguments of the types the chosen branch casts to. A
 * wrong type fails with ClassCastException at the cast, before any work is done.
 */
class NodeSetter : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke and never changes after construction. Any value not matched by
     * 0 to 28 reaches the else branch, as 29 from the single-Int constructor does.
     */
    val index: Int

    // Always selects the list item slot, whatever the argument.
    constructor(variant: Int) {
        index = 29
    }

    /**
     * The only constructor that takes its branch from the caller; flag is ignored and serves only
     * to give this constructor a signature distinct from the single-Int one.
     */
    constructor(variant: Int, flag: Byte) {
        index = variant
    }

    /**
     * Selects branch 23 whatever node is passed; the node itself is not stored.
     */
    constructor(node: DragAndDropSourceNode) {
        index = 23
    }

    /**
     * Dispatches on index to one branch, and every branch returns from inside the when, so no code
     * runs after it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These five values are read on every call, whatever the branch. Only the Compose branches
        // 0, 1 and 6 use them.
        val setModifier = ComposeUiNode.Companion.c
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        val setCompositionLocalMap = ComposeUiNode.Companion.d
        val setMeasurePolicy = ComposeUiNode.Companion.e
        // Handed to composer.y in branches 0, 1 and 6 when composer.n() is true, and skipped in
        // favour of composer.H() otherwise.
        val nodeFactory = LayoutNode.U
        val horizontalArrangement = Arrangement.a
        val verticalAlignment = Alignment.Companion.k
        val unit = Unit.a
        // Branches fall into groups by argument types: Composer with Int (0 to 13 and else),
        // ComposeUiNode with a value (14 to 17), coroutine contexts (19 to 21), SaverScope with a
        // lazy state (26 to 28), and small value functions (18, 24, 25).
        when (index) {
            0 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                // The two arguments to composer.J come from the low bits of i. For i = 2, i and 1
                // is 0 and (i and 3) != 2 is false. For i = 3 they are 1 and true. When J returns
                // false the branch only calls composer.A() and emits nothing.
                if (composer.J(i and 1, (i and 3) != 2)) {
                    // Modifier.Companion.a is first passed to SizeKt.c with 1.0, then the result
                    // gets PaddingKt.g values 16 and 8. Branch 6 builds the same chain with 12 in
                    // place of 8.
                    val modifier: Modifier =
                        PaddingKt.g(SizeKt.c(Modifier.Companion.a, 1.0f), 16.0f, 8.0f)
                    val policy: RowMeasurePolicy =
                        RowKt.a(horizontalArrangement, verticalAlignment, composer, 48)
                    // The hash of composer.C() is stored on the node through setCompositeKeyHash
                    // below, so it has to be read before the node is set up.
                    val parentComposition = composer.C().hashCode()
                    val persistentCompositionLocalMap: PersistentCompositionLocalMap = composer.F()
                    val c: Modifier =
                        ComposedModifierKt.c(composer, modifier)
                    // Throws NullPointerException, after calling ComposablesKt.a(), when
                    // composer.w() is null. No row is emitted in that case.
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw java.lang.NullPointerException()
                    }
                    // The node either gets created from nodeFactory or goes through H(), depending
                    // on composer.n(). Either way, the Updater calls that follow apply to that
                    // node.
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    // The setters run in a fixed order: measure policy, then local map, then key
                    // hash, then Updater.a, and the modifier last. Reordering changes what is on
                    // the node when Updater.a runs.
                    Updater.b(composer, policy, setMeasurePolicy)
                    Updater.b(composer, persistentCompositionLocalMap, setCompositionLocalMap)
                    Updater.b(composer, parentComposition, setCompositeKeyHash)
                    Updater.a(composer)
                    Updater.b(composer, c, setModifier)
                    // The children are emitted between the Updater calls above and composer.R() at
                    // the end, in this order: the drawable sized 56, an 8 spacer, the icon, a 6
                    // spacer, the text, then the final spacer.
                    ImageKt.a(
                        PainterResources_androidKt.a(
                            R.drawable.image,
                            composer
                        ),
                        null,
                        SizeKt.m(
                            Modifier.Companion.a,
                            56.0f
                        ),
                        null,
                        null,
                        0.0f,
                        composer,
                        440,
                        120
                    )
                    SpacerKt.a(composer, SizeKt.r(Modifier.Companion.a, 8.0f))
                    val themeColor = ColorKt.a
                    // The icon's size is derived from the Density read through composer.B. If g1()
                    // gives 1.5, the size is 1.5 * 24 = 36. A value there that is not a Density
                    // throws ClassCastException. OffsetKt.c moves it by 0 and 2.
                    IconKt.b(
                        SearchKt.a(),
                        null,
                        SizeKt.m(
                            OffsetKt.c(
                                Modifier.Companion.a,
                                0.0f,
                                2.0f,
                                1
                            ), (composer.B(CompositionLocalsKt.h) as Density).g1() * 24.0f
                        ),
                        themeColor,
                        composer,
                        48,
                        0
                    )
                    SpacerKt.a(composer, SizeKt.r(Modifier.Companion.a, 6.0f))
                    // Shows the app name string at text size 20 in the same themeColor the icon
                    // uses, so both follow ColorKt.a.
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.app_name,
                            composer
                        ),
                        null,
                        themeColor,
                        TextUnitKt.c(20),
                        null,
                        FontWeight.h,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597440,
                        0,
                        262058
                    )
                    // Built from RowScopeInstance.a with 1.0 and true. It is the last child before
                    // R() and has no counterpart in branch 6.
                    SpacerKt.a(composer, RowScopeInstance.a.a(1.0f, true))
                    // Reached only on the emitting path, after all the children. The else path
                    // calls A() instead and never reaches R().
                    composer.R()
                } else {
                    composer.A()
                }
                return unit
            }

            1 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                // Same row setup as branch 0, but the modifier starts from Modifier.Companion.a
                // alone, with no size or padding.
                if (composer.J(i and 1, (i and 3) != 2)) {
                    val policy: RowMeasurePolicy =
                        RowKt.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val parentComposition = composer.C().hashCode()
                    val persistentCompositionLocalMap: PersistentCompositionLocalMap = composer.F()
                    val c: Modifier =
                        ComposedModifierKt.c(composer, Modifier.Companion.a)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw java.lang.NullPointerException()
                    }
                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }
                    Updater.b(composer, policy, setMeasurePolicy)
                    Updater.b(composer, persistentCompositionLocalMap, setCompositionLocalMap)
                    Updater.b(composer, parentComposition, setCompositeKeyHash)
                    Updater.a(composer)
                    Updater.b(composer, c, setModifier)
                    // Search icon sized 28 with padding values 0, 4, 0, 0 and color 0L, followed
                    // by a 6 spacer. Unlike branch 0, there is no image and no text.
                    IconKt.b(
                        SearchKt.a(),
                        null,
                        PaddingKt.j(
                            SizeKt.m(
                                Modifier.Companion.a,
                                28.0f
                            ), 0.0f, 4.0f, 0.0f, 0.0f, 13
                        ), 0L,
                        composer,
                        432,
                        8
                    )
                    SpacerKt.a(composer, SizeKt.r(Modifier.Companion.a, 6.0f))
                    composer.R()
                } else {
                    composer.A()
                }
                return unit
            }

            2 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.J(i and 1, (i and 3) != 2)) {
                    // The Filled.Keyboard vector is built at most once per KeyboardKt.a holder.
                    // Later calls reuse the stored ImageVector instead of building again.
                    var icon: ImageVector? =
                        KeyboardKt.a
                    if (icon == null) {
                        val builder = ImageVector.Builder(
                            "Filled.Keyboard",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        // The Builder is given a 24 by 24 size and viewport. IconPathBuilder(2)
                        // supplies its content through IconsKt.a, and builder.d() produces the
                        // vector.
                        IconsKt.a(builder, IconPathBuilder(2))
                        val built = builder.d()
                        // Stored before use, so the next recomposition takes the fast path. If two
                        // calls race, both may build, and the later one's write wins.
                        KeyboardKt.a = built
                        icon = built
                    }
                    // The icon is sized 40, tinted ColorKt.a, and its description comes from the
                    // item_search_bar_keyboard string.
                    IconKt.b(
                        icon,
                        StringResources_androidKt.a(
                            R.string.item_search_bar_keyboard,
                            composer
                        ),
                        SizeKt.m(
                            Modifier.Companion.a,
                            40.0f
                        ),
                        ColorKt.a,
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.A()
                }
                return unit
            }

            3 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.J(i and 1, (i and 3) != 2)) {
                    // Close icon labelled by a string resource, with no modifier and color 0L.
                    IconKt.b(
                        CloseKt.a(),
                        StringResources_androidKt.a(
                            R.string.search_bar_close_icon_description,
                            composer
                        ),
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else {
                    composer.A()
                }
                return unit
            }

            4 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.J(i and 1, (i and 3) != 2)) {
                    // Same build-once pattern as branch 2, cached in BackspaceKt.a. Here the
                    // content comes from ViewHolderConfig(25).
                    var icon: ImageVector? =
                        BackspaceKt.a
                    if (icon == null) {
                        val builder = ImageVector.Builder(
                            "Filled.Backspace",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        IconsKt.a(builder, ViewHolderConfig(25))
                        val built = builder.d()
                        BackspaceKt.a = built
                        icon = built
                    }
                    // The description comes from item_search_bar_backspace, and the tint from
                    // ColorKt.d applied to a fixed number. Unlike branch 2, the modifier is null.
                    IconKt.b(
                        icon,
                        StringResources_androidKt.a(
                            R.string.item_search_bar_backspace,
                            composer
                        ),
                        null,
                        androidx.compose.ui.graphics.ColorKt.d(4281549141L),
                        composer,
                        3072,
                        4
                    )
                } else {
                    composer.A()
                }
                return unit
            }

            5 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.J(i and 1, (i and 3) != 2)) {
                    // The home label is drawn at text size 18 with FontWeight.h. It uses the same
                    // fixed ColorKt.d value as the backspace icon in branch 4.
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.item_search_bar_home,
                            composer
                        ),
                        null,
                        androidx.compose.ui.graphics.ColorKt.d(4281549141L),
                        TextUnitKt.c(18),
                        null,
                        FontWeight.h,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597824,
                        0,
                        262058
                    )
                } else {
                    composer.A()
                }
                return unit
            }

            6 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                // Mirrors branch 0 except for three things: vertical padding 12, the Settings icon
                // and settings_page text at size 22, and no trailing spacer.
                if (composer.J(i and 1, (i and 3) != 2)) {
                    val modifier: Modifier =
                        PaddingKt.g(SizeKt.c(Modifier.Companion.a, 1.0f), 16.0f, 12.0f)
                    val policy: RowMeasurePolicy =
                        RowKt.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val parentComposition = composer.C().hashCode()
                    val persistentCompositionLocalMap: PersistentCompositionLocalMap = composer.F()
                    val c: Modifier =
                        ComposedModifierKt.c(composer, modifier)
                    if (composer.w() == null) {
                        ComposablesKt.a()
                        throw java.lang.NullPointerException()
                    }

                    composer.t()
                    if (composer.n()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.H()
                    }

                    Updater.b(composer, policy, setMeasurePolicy)
                    Updater.b(composer, persistentCompositionLocalMap, setCompositionLocalMap)
                    Updater.b(composer, parentComposition, setCompositeKeyHash)
                    Updater.a(composer)
                    Updater.b(composer, c, setModifier)
                    ImageKt.a(
                        PainterResources_androidKt.a(
                            R.drawable.image,
                            composer
                        ),
                        null,
                        SizeKt.m(
                            Modifier.Companion.a,
                            56.0f
                        ),
                        null,
                        null,
                        0.0f,
                        composer,
                        440,
                        120
                    )
                    SpacerKt.a(composer, SizeKt.r(Modifier.Companion.a, 8.0f))
                    val themeColor = ColorKt.a
                    // The size is computed the same way as in branch 0, from Density g1() times
                    // 24, with the same offset of 2.
                    IconKt.b(
                        SettingsKt.a(),
                        null,
                        SizeKt.m(
                            OffsetKt.c(
                                Modifier.Companion.a,
                                0.0f,
                                2.0f, 1
                            ), (composer.B(CompositionLocalsKt.h) as Density).g1() * 24.0f
                        ),
                        themeColor,
                        composer,
                        48,
                        0
                    )
                    SpacerKt.a(composer, SizeKt.r(Modifier.Companion.a, 6.0f))
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.settings_page,
                            composer
                        ),
                        null,
                        themeColor,
                        TextUnitKt.c(22),
                        null,
                        FontWeight.h,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597440,
                        0,
                        262058
                    )
                    composer.R()
                } else {
                    composer.A()
                }
                return unit
            }

            7 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.J(i and 1, (i and 3) != 2)) {
                    // Branches 7 to 11 differ only in the string resource: map, routes, company,
                    // stop, fare. Each passes 0L and null for color, size and the other options.
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.item_home_map,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.A()
                }
                return unit
            }

            8 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.J(i and 1, (i and 3) != 2)) {
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.item_home_routes,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.A()
                }
                return unit
            }

            9 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.J(i and 1, (i and 3) != 2)) {
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.item_home_company,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.A()
                }
                return unit
            }

            10 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.J(i and 1, (i and 3) != 2)) {
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.item_home_stop,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.A()
                }
                return unit
            }

            11 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.J(i and 1, (i and 3) != 2)) {
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.item_home_fare,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.A()
                }
                return unit
            }

            12 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                // Emits no content on either path. It calls composer.A() only when J returns
                // false.
                if (!composer.J(i and 1, (i and 3) != 2)) {
                    composer.A()
                }
                return unit
            }

            13 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                // Same as branch 12: nothing is emitted, and A() is called only when J is false.
                if (!composer.J(i and 1, (i and 3) != 2)) {
                    composer.A()
                }
                return unit
            }

            14 -> {
                // Branches 14 to 17 have the (node, value) shape of the setters that branches 0, 1
                // and 6 pass to Updater.b. Each hands p2 to one member of the node and returns
                // Unit.
                val composeUiNode = p1 as ComposeUiNode
                val modifier = p2 as Modifier
                composeUiNode.g(modifier)
                return unit
            }

            15 -> {
                val composeUiNode = p1 as ComposeUiNode
                val compositionLocalMap = p2 as CompositionLocalMap
                composeUiNode.l(compositionLocalMap)
                return unit
            }

            16 -> {
                // p2 is cast before p1 here, so a wrong p2 fails first. In branches 14, 15 and 17
                // the p1 cast comes first.
                val measurePolicy = p2 as MeasurePolicy
                val composeUiNode = p1 as ComposeUiNode
                composeUiNode.c(measurePolicy)
                return unit
            }

            17 -> {
                // An Int value is passed to the node's e member.
                val i = p2 as Int
                val composeUiNode = p1 as ComposeUiNode
                composeUiNode.e(i)
                return unit
            }

            18 -> {
                // Returns the first argument unchanged and ignores the second.
                return p1
            }

            19 -> {
                val coroutineContext = p1 as CoroutineContext
                val element =
                    p2 as CoroutineContext.Element
                val remaining =
                    coroutineContext.minusKey(element.key)
                val empty = EmptyCoroutineContext.a
                // If p1 held only an element with B's key, nothing remains, so B replaces it and
                // stands alone.
                if (remaining === empty) return element
                // Places the continuation interceptor, if any, at the outer end of the combined context.
                val interceptorKey = ContinuationInterceptor.Key.a
                val interceptor = remaining[interceptorKey] as ContinuationInterceptor?
                if (interceptor == null) return CombinedContext(
                    remaining,
                    element
                )
                val rest = remaining.minusKey(interceptorKey)
                // When the interceptor was the only other element, the result is Combined(B, I),
                // with no empty context wrapped inside.
                return if (rest === empty) {
                    CombinedContext(element, interceptor)
                } else {
                    CombinedContext(
                        CombinedContext(rest, element),
                        interceptor
                    )
                }
            }

            20 -> {
                // Used as a fold step that ends true once any element qualifies. A true
                // accumulator stays true. A false one becomes true only for a
                // CopyableThreadContextElement. For example, false with a plain element gives
                // false.
                val z2 = p1 as Boolean
                val element =
                    p2 as CoroutineContext.Element
                if (!z2 && element !is CopyableThreadContextElement<*>) return false
                return true
            }

            21 -> {
                val coroutineContext = p1 as CoroutineContext
                val element =
                    p2 as CoroutineContext.Element
                // Copyable elements go through copyForChild() before being added, so the resulting
                // context holds the copy rather than the original element. Other elements are
                // added as they are.
                if (element is CopyableThreadContextElement<*>) return coroutineContext.plus(
                    element.copyForChild()
                )
                return coroutineContext.plus(element)
            }

            22 -> {
                // Both arguments are checked by cast, and nothing else is done. Unit is returned.
                p1 as PointerInputChange
                p2 as Offset
                return unit
            }

            23 -> {
                // Checks both argument types, then throws NullPointerException on every call, so
                // the branch never returns a value.
                p1 as DragAndDropStartTransferScope
                p2 as Offset
                throw java.lang.NullPointerException()
            }

            24 -> {
                // Structural equality through equals. Two nulls compare true, and so do equal
                // values of any type.
                return p1 == p2
            }

            25 -> {
                // Ignores both arguments and returns a new GridItemSpan built from 1L on each
                // call.
                return GridItemSpan(1L)
            }

            26 -> {
                val saverScope = p1 as SaverScope
                val lazyGridState = p2 as LazyGridState
                // The grid state's d.a and d.b are cast to SnapshotMutableIntStateImpl, and their
                // f() values are passed to CollectionsKt.H. A holder of another type throws
                // ClassCastException. saverScope is not read.
                return CollectionsKt.H(
                    (lazyGridState.d.a as SnapshotMutableIntStateImpl).f(),
                    (lazyGridState.d.b as SnapshotMutableIntStateImpl).f()
                )
            }

            27 -> {
                val saverScope = p1 as SaverScope
                val lazyListState = p2 as LazyListState
                // Passes h() and i() of the list state to CollectionsKt.H. As in branch 26, the
                // scope is unused and the order of the two values is fixed.
                return CollectionsKt.H(
                    lazyListState.h(),
                    lazyListState.i()
                )
            }

            28 -> {
                val saverScope = p1 as SaverScope
                val lazyStaggeredGridState = p2 as LazyStaggeredGridState
                // Reads the scroll position object c once, then passes its b and d fields to
                // CollectionsKt.H in that order.
                val lazyStaggeredGridScrollPosition =
                    lazyStaggeredGridState.c
                return CollectionsKt.H(
                    lazyStaggeredGridScrollPosition.b,
                    lazyStaggeredGridScrollPosition.d
                )
            }

            else -> {
                // Reached for index 29 and any other unmatched value. It casts p1 to Composer,
                // ignores p2, and calls ListItemKt.a with RecomposeScopeImplKt.a(385).
                val composer = p1 as Composer
                ListItemKt.a(
                    RecomposeScopeImplKt.a(385),
                    composer
                )
                return unit
            }
        }
    }
}
