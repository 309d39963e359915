/*
 * Supplies a new task on each get(), choosing it by the type given at construction. Type 0 builds
 * a GetVpnPlanOffersTask from an ApiRepository; any other type builds a FindTrashBinFilesTask from
 * a FileDBRepository.
 */
package code.jobs.tasks.bill;

import code.data.database.file.FileDBRepository;
import code.jobs.tasks.cleaner.find.FindTrashBinFilesTask;
import code.network.ApiRepository;

public final class BillFactory implements dagger.internal.c {
    public final int type;
    public final javax.inject.Provider provider;

    public BillFactory(javax.inject.Provider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.type;
        javax.inject.Provider provider = this.provider;
        switch (i) {
            case 0:
                return new GetVpnPlanOffersTask((ApiRepository) provider.get());
            // The single stored provider must yield the dependency that matches the chosen type,
            // or this cast throws.
            default:
                return new FindTrashBinFilesTask((FileDBRepository) provider.get());
        }
    }
}
