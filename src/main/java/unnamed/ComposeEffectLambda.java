/*
 * Acts as one of three Compose callbacks, chosen by kind. Kind 0 and any value other than 1 are
 * disposable-effect bodies. Each builds a ViewModelLifecycleObserver from flag and the view model
 * in holder. It hands that observer to the lifecycle owner in target through a().a(...) and
 * returns an object built from the same owner and observer. Kind 1 is a keyboard action: when flag
 * is true, it passes the text held in holder to the callback in target and then sets holder to an
 * empty string.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt$AlightScreen$lambda$3$0$$inlined$onDispose$1;
import com.welvonia.hkbuseasy.ui.favorites.AlightViewModel;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt$FavoritesScreen$lambda$14$0$$inlined$onDispose$1;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeEffectLambda implements Function1 {
    /**
     * 0 selects the alight-screen effect, 1 the text submit action, and every other value the
     * favorites-screen effect.
     */
    public final int kind;
    /**
     * Holds the LifecycleOwner for the effect kinds and the String callback for kind 1; invoke
     * casts it according to kind.
     */
    public final Object target;
    public final boolean flag;
    /**
     * Holds the view model for the effect kinds and the MutableState text for kind 1.
     */
    public final Object holder;

    /**
     * Always sets kind 1, so onSubmit must be a Function1 taking a String and textState a
     * MutableState holding a String.
     */
    public ComposeEffectLambda(boolean flag, Function1 onSubmit, MutableState textState) {
        this.kind = 1;
        this.flag = flag;
        this.target = onSubmit;
        this.holder = textState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.target;
                AlightViewModel alightViewModel = (AlightViewModel) this.holder;
                int alightMarker = AlightScreenKt.initMarker;
                ((DisposableEffectScope) obj).getClass();
                // Besides the view model, only the third argument sets the two effect branches'
                // observers apart: it is 0 here and 1 in the favorites branch.
                ViewModelLifecycleObserver alightObserver = new ViewModelLifecycleObserver(this.flag, alightViewModel, 0);
                lifecycleOwner.a().a(alightObserver);
                return new AlightScreenKt$AlightScreen$lambda$3$0$$inlined$onDispose$1(lifecycleOwner, alightObserver);
            case 1:
                Function1 function1 = (Function1) this.target;
                MutableState mutableState = (MutableState) this.holder;
                RoundedCornerShape roundedCornerShape = FavoriteGroupDialogsKt.dialogShape;
                ((KeyboardActionScope) obj).getClass();
                // Submit the entered text and clear the field
                if (this.flag) {
                    // The callback sees the text before it is cleared on the next line; a
                    // non-String state value makes this cast throw ClassCastException.
                    function1.invoke((String) mutableState.getValue());
                    mutableState.setValue("");
                }
                return Unit.a;
            default:
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) this.target;
                FavoritesViewModel favoritesViewModel = (FavoritesViewModel) this.holder;
                int favoritesMarker = FavoritesScreenKt.initMarker;
                ((DisposableEffectScope) obj).getClass();
                ViewModelLifecycleObserver favoritesObserver = new ViewModelLifecycleObserver(this.flag, favoritesViewModel, 1);
                lifecycleOwner2.a().a(favoritesObserver);
                return new FavoritesScreenKt$FavoritesScreen$lambda$14$0$$inlined$onDispose$1(lifecycleOwner2, favoritesObserver);
        }
    }

    /**
     * Takes kind from the caller; with kind 1, invoke would cast the owner to Function1 and the
     * view model to MutableState.
     */
    public ComposeEffectLambda(LifecycleOwner lifecycleOwner, boolean z, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = lifecycleOwner;
        this.flag = z;
        this.holder = viewModel;
    }
}
