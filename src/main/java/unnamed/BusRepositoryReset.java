/*
 * Clears cached bus data held by a repository when run as a Kotlin no-argument function returning
 * Unit. The kind given at construction picks which caches are dropped: kind 0 clears the shared
 * static cache and the primary, secondary and tertiary caches, and any other kind clears the
 * lookup cache, reassigns lookupMap from MapsKt.b() and clears the shared cache.
 */
package unnamed;

import com.welvonia.hkbuseasy.data.repository.BusRepository;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class BusRepositoryReset implements Function0 {
    public final BusRepository repository;
    public final int kind;

    public BusRepositoryReset(BusRepository busRepository, int kind) {
        this.kind = kind;
        this.repository = busRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        BusRepository busRepository = this.repository;
        switch (kind) {
            case 0:
                // sharedCache is static, so clearing it here affects every BusRepository instance,
                // not only this one.
                BusRepository.sharedCache = null;
                busRepository.primaryCache = null;
                busRepository.secondaryCache = null;
                busRepository.tertiaryCache = null;
                return Unit.INSTANCE;
            default:
                busRepository.lookupCache = null;
                busRepository.lookupMap = MapsKt.b();
                BusRepository.sharedCache = null;
                return Unit.INSTANCE;
        }
    }
}
