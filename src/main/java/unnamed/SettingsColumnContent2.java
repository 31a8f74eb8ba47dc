/*
 * Emits the content of a settings card inside a Column: a padded column node, a header row with a
 * lock icon and a title, three StatusItem lines that each read one Boolean state, a full-width
 * button and a hint text. Each layout node is set up with the same sequence of composer and
 * Updater calls, and one R() call follows each node's children. The button's click action is a
 * SettingsButtonAction kept in the composer. It is rebuilt only when a launcher, the context, the
 * scope or the repository changes. The activated flag picks the button color and the hint's text
 * and color.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.ui.settings.ComposableSingletons$SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.settings.SettingsButtonAction;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsColumnContent2 implements Function3 {

    public final ManagedActivityResultLauncher firstLauncher;
    public final ManagedActivityResultLauncher secondLauncher;
    public final Context context;
    public final CoroutineScope scope;
    public final BusRepository repository;
    public final boolean activated;
    public final MutableState firstStatus;
    public final MutableState secondStatus;
    public final MutableState thirdStatus;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public SettingsColumnContent2(ManagedActivityResultLauncher firstLauncher, ManagedActivityResultLauncher secondLauncher, Context context, CoroutineScope scope, BusRepository repository, boolean activated, MutableState firstStatus, MutableState secondStatus, MutableState thirdStatus, MutableState fourthState, MutableState fifthState) {
        this.firstLauncher = firstLauncher;
        this.secondLauncher = secondLauncher;
        this.context = context;
        this.scope = scope;
        this.repository = repository;
        this.activated = activated;
        this.firstStatus = firstStatus;
        this.secondStatus = secondStatus;
        this.thirdStatus = thirdStatus;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        columnScope.getClass();
        // The body runs only when composer.J accepts bit 0 of changed and the flag (changed &
        // 0x11) != 16. For example, changed 16 gives 16 & 0x11 = 16 and a false flag, while 17
        // gives 17 and a true one. When J returns false, the else branch calls composer.A and
        // nothing is emitted.
        if(composer.J(changed & 1, (changed & 0x11) != 16)) {
            Modifier.Companion baseModifier = Modifier.Companion.a;
            Modifier columnModifier = PaddingKt.g(SizeKt.c(baseModifier, 1f), 14f, 10f);
            // Column container
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            // The key hash, the locals and the materialized modifier are all read before
            // composer.t() and the node steps, then applied through the setters below.
            int columnKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap columnLocals = composer.F();
            Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
            ComposeUiNode.Do.getClass();
            // If w() is null and ComposablesKt.a() returns, throw null raises a
            // NullPointerException, so none of the node steps below run without it.
            if(composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            boolean inserting = composer.n();
            NodeConstructorLambda nodeConstructor = LayoutNode.U;
            // LayoutNode.U is passed to composer.y only when n() is true; on other passes H() is
            // called and no constructor is supplied.
            if(inserting) {
                composer.y(nodeConstructor);
            }
            else {
                composer.H();
            }
            NodeSetterLambda setMeasurePolicy = ComposeUiNode.Companion.e;
            // The setters run in this order: measure policy, locals, key hash, Updater.a, then
            // modifier. The header row below applies the same setters for its own values.
            Updater.b(composer, columnPolicy, setMeasurePolicy);
            NodeSetterLambda setLocals = ComposeUiNode.Companion.d;
            Updater.b(composer, columnLocals, setLocals);
            Integer columnKeyHashValue = columnKeyHash;
            NodeSetterLambda setKeyHash = ComposeUiNode.Companion.f;
            Updater.b(composer, columnKeyHashValue, setKeyHash);
            Updater.a(composer);
            NodeSetterLambda setModifier = ComposeUiNode.Companion.c;
            Updater.b(composer, columnMaterialized, setModifier);
            // Header row: lock icon and title
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
            int rowKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap rowLocals = composer.F();
            Modifier rowMaterialized = ComposedModifierKt.c(composer, baseModifier);
            if(composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            if(composer.n()) {
                composer.y(nodeConstructor);
            }
            else {
                composer.H();
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy);
            Updater.b(composer, rowLocals, setLocals);
            ComposeUtils.updateComposer(rowKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, rowMaterialized, setModifier);
            // The lock ImageVector is built once and cached in LockKt.a; later passes find it
            // non-null and skip the builder.
            ImageVector lockIcon = LockKt.a;
            if(lockIcon == null) {
                ImageVector.Builder builder = new ImageVector.Builder("Filled.Lock", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
                IconsKt.a(builder, new IconPathLambda(17));
                lockIcon = builder.d();
                LockKt.a = lockIcon;
            }
            // seedGreen tints the icon here and is reused below as the button color when activated
            // is false.
            long accentColor = ColorKt.seedGreen;
            IconKt.b(lockIcon, null, SizeKt.m(baseModifier, 22f), accentColor, composer, 432, 0);
            SpacerKt.a(composer, SizeKt.r(baseModifier, 14f));
            String title = StringResources_androidKt.a(2131558415, composer);
            long titleSize = TextUnitKt.c(18);
            FontWeight titleWeight = FontWeight.f;
            TextKt.b(title, RowScopeInstance.a.a(1f, true), 0L, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262060);
            // One R() follows each node's children: this one ends the header row, and the last one
            // in this branch ends the column.
            composer.R();
            SpacerKt.a(composer, SizeKt.e(baseModifier, 8f));
            String firstLabel = StringResources_androidKt.a(2131558439, composer);
            MutableState firstStatus = this.firstStatus;
            // Each status value is cast to Boolean, so a state holding another type throws
            // ClassCastException here.
            SettingsScreenKt.StatusItem(firstLabel, (Boolean)firstStatus.getValue(), composer, 0);
            String secondLabel = StringResources_androidKt.a(2131558438, composer);
            MutableState secondStatus = this.secondStatus;
            SettingsScreenKt.StatusItem(secondLabel, (Boolean)secondStatus.getValue(), composer, 0);
            String thirdLabel = StringResources_androidKt.a(2131558440, composer);
            MutableState thirdStatus = this.thirdStatus;
            SettingsScreenKt.StatusItem(thirdLabel, (Boolean)thirdStatus.getValue(), composer, 0);
            SpacerKt.a(composer, SizeKt.e(baseModifier, 10f));
            ManagedActivityResultLauncher firstLauncher = this.firstLauncher;
            boolean invalid = composer.l(firstLauncher);
            ManagedActivityResultLauncher secondLauncher = this.secondLauncher;
            // A single | keeps every composer.l call running, so all five inputs are checked on
            // each pass even after one reports true.
            invalid = invalid | composer.l(secondLauncher);
            Context context = this.context;
            invalid = invalid | composer.l(context);
            CoroutineScope scope = this.scope;
            invalid = invalid | composer.l(scope);
            BusRepository repository = this.repository;
            invalid = invalid | composer.l(repository);
            Object remembered = composer.g();
            // The action is rebuilt when any of the five inputs changed or the slot holds the
            // Composer.Companion marker. The status states, fourthState and fifthState are
            // captured but do not trigger a rebuild.
            if(invalid || remembered == Composer.Companion.a) {
                // thirdStatus is passed before secondStatus, so the argument order differs from
                // this class's field order.
                SettingsButtonAction action = new SettingsButtonAction(firstLauncher, secondLauncher, context, firstStatus, thirdStatus, secondStatus, scope, repository, this.fourthState, this.fifthState);
                composer.L(action);
                remembered = action;
            }
            Function0 onClick = (Function0)remembered;
            Modifier buttonModifier = SizeKt.e(SizeKt.c(baseModifier, 1f), 48f);
            RoundedCornerShape buttonShape = RoundedCornerShapeKt.a(10f);
            PaddingValuesImpl contentPadding = ButtonDefaults.a;
            boolean activated = this.activated;
            // When activated is true the container is slateGray; otherwise it keeps the seedGreen
            // accent. The content color is Color.c in both cases.
            long containerColor = activated ? ColorKt.slateGray : accentColor;
            long contentColor = Color.c;
            ButtonKt.a(onClick, buttonModifier, false, buttonShape, ButtonDefaults.a(containerColor, contentColor, 0L, 0L, composer, 12), null, null, null, ComposableSingletons$SettingsScreenKt.buttonContent, composer, 805306416, 484);
            SpacerKt.a(composer, SizeKt.e(baseModifier, 6f));
            // When activated is true the hint uses resource 2131558414 in teal; otherwise it uses
            // 2131558413 in slateGray. Text and color always switch together.
            String hint = StringResources_androidKt.a((activated ? 2131558414 : 2131558413), composer);
            long hintSize = TextUnitKt.c(13);
            TextKt.b(hint, null, (activated ? ColorKt.teal : ColorKt.slateGray), hintSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.R();
        }
        else {
            composer.A();
        }
        return Unit.a;
    }
}
