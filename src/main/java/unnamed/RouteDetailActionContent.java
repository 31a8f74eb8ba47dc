/*
 * Top-bar action slot for a route detail screen. When showButton is true, it emits only an empty
 * group. Otherwise it shows an icon button whose click action is a RouteDetailAction built from
 * the view model and the two coordinates. The button's icon content comes from menuState.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.welvonia.hkbuseasy.ui.route.RouteDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RouteDetailActionContent implements Function3 {
    public final boolean showButton;
    public final RouteDetailViewModel viewModel;
    public final double latitude;
    public final double longitude;
    public final MutableState menuState;

    public RouteDetailActionContent(boolean showButton, RouteDetailViewModel viewModel, double latitude, double longitude, MutableState menuState) {
        this.showButton = showButton;
        this.viewModel = viewModel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.menuState = menuState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope actions = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        actions.getClass();
        if (!composer.J(iIntValue & 1, (iIntValue & 17) != 16)) {
            composer.A();
        } else if (showButton) {
            // Each branch opens a group with its own key, so switching showButton replaces the
            // group instead of reusing its slots.
            composer.U(-606761501);
            composer.K();
        } else {
            composer.U(-607416903);
            // The non-short-circuit | makes all three change checks run, so the composer records
            // each current value every time. The action is rebuilt when any of them reports a
            // change or the slot is still empty.
            boolean z = composer.l(this.viewModel) | composer.m(this.latitude) | composer.m(this.longitude);
            Object objG = composer.g();
            if (z || objG == Composer.Companion.a) {
                RouteDetailAction action = new RouteDetailAction(this.viewModel, this.latitude, this.longitude, 0);
                composer.L(action);
                objG = action;
            }
            IconButtonKt.a((Function0) objG, null, false, null, null, ComposableLambdaKt.c(-1957545064, new ComposeStateLambda(13, this.menuState), composer), composer, 1572864, 62);
            composer.K();
        }
        return Unit.a;
    }
}
