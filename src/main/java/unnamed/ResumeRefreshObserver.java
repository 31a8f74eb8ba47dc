/*
 * Refreshes a screen's view model when its lifecycle resumes: kind 0 targets an AlightViewModel
 * and any other kind a FavoritesViewModel. A flag given at construction can turn the refresh off
 * entirely.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.AlightViewModel;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesViewModel;

public final class ResumeRefreshObserver implements LifecycleEventObserver {
    public final int kind;
    public final boolean refreshOnResume;
    public final ViewModel viewModel;

    public ResumeRefreshObserver(boolean refreshOnResume, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.refreshOnResume = refreshOnResume;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int kind = this.kind;
        ViewModel viewModel = this.viewModel;
        boolean refreshOnResume = this.refreshOnResume;
        switch (kind) {
            case 0:
                AlightViewModel alightViewModel = (AlightViewModel) viewModel;
                int defaultIndex = AlightScreenKt.DefaultIndex;
                // A refresh happens only on ON_RESUME with refreshOnResume true, so every later
                // resume refreshes again; all other events are ignored.
                if (event == Lifecycle.Event.ON_RESUME && refreshOnResume) {
                    alightViewModel.refresh();
                }
                return;
            default:
                // The cast runs before the event check, so a view model that does not match kind
                // throws ClassCastException on any event.
                FavoritesViewModel favoritesViewModel = (FavoritesViewModel) viewModel;
                int defaultTab = FavoritesScreenKt.DefaultTab;
                if (event == Lifecycle.Event.ON_RESUME && refreshOnResume) {
                    favoritesViewModel.refreshEtas();
                }
                return;
        }
    }
}
