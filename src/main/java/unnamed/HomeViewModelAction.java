/*
 * Runs one home-screen view model action when invoked as a Kotlin no-argument function returning
 * Unit, with the kind given at construction choosing the action. Kinds 0 and 5 call reload, 1 and
 * 3 call refresh, and 2 calls retry. Kind 4 and the default branch instead change uiState
 * directly, each through a read, copy and compareAndSet loop on the MutableStateFlow.
 */
package unnamed;

import com.welvonia.hkbuseasy.ui.home.HomeUiState;
import com.welvonia.hkbuseasy.ui.home.HomeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeViewModelAction implements Function0 {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeViewModelAction(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomeViewModel homeViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                homeViewModel.reload();
                return unit;
            case 1:
                homeViewModel.refresh();
                return unit;
            case 2:
                homeViewModel.retry();
                return unit;
            case 3:
                homeViewModel.refresh();
                return unit;
            case 4: {
                // Any active job is passed to JobSupport.a with null, and activeJob is then
                // cleared, before the state is rewritten.
                Job job = homeViewModel.activeJob;
                if (job != null) {
                    ((JobSupport) job).a(null);
                }
                homeViewModel.activeJob = null;
                MutableStateFlow mutableStateFlow = homeViewModel.uiState;
                Object value;
                // Retry until the state update is applied atomically.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, HomeUiState.copy((HomeUiState) value, false, null, null, null, 0.0f, 0.0f, false, false, null, null, null, false, false, false, null, null, false, 0.0f, 0.0f, 2064383)));
                return unit;
            }
            case 5:
                homeViewModel.reload();
                return unit;
            default: {
                // Any kind above 5 or below 0 lands here.
                List pending = homeViewModel.pendingList;
                MutableStateFlow mutableStateFlow2 = homeViewModel.uiState;
                Object value;
                if (pending == null) {
                    // compareAndSet fails if another writer changed the value after getValue, so
                    // the copy is rebuilt from the newer state.
                    do {
                        value = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value, HomeUiState.copy((HomeUiState) value, false, null, null, null, 0.0f, 0.0f, false, false, null, null, null, false, false, false, null, null, false, 0.0f, 0.0f, 1835007)));
                } else {
                    // seconds comes from a single read of millis before the loop, so a retry
                    // reuses it; for example, 2500 millis gives 2.5, which is written into both
                    // float arguments.
                    float seconds = ((HomeUiState) mutableStateFlow2.getValue()).millis / 1000.0f;
                    // pendingList is cleared before publishing, so the next run of this branch
                    // takes the null path instead of applying the same list again.
                    homeViewModel.pendingList = null;
                    do {
                        value = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value, HomeUiState.copy((HomeUiState) value, false, null, pending, null, seconds, seconds, true, false, null, null, null, false, false, false, null, null, false, 0.0f, 0.0f, 1699723)));
                }
                return unit;
            }
        }
    }
}
