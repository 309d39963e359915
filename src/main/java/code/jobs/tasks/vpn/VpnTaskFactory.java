/*
 * Dagger factory serving two bindings chosen by the variant fixed at construction; each get call
 * builds a new object from whatever the one provider returns.
 */
package code.jobs.tasks.vpn;

import code.network.ApiRepository;
import code.network.ApiService;

import dagger.internal.Factory;

public final class VpnTaskFactory implements Factory {
    public final int variant;
    public final javax.inject.Provider provider;

    public VpnTaskFactory(javax.inject.Provider provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    // Variant 0 builds the config task, any other variant builds the repository.
    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // For variant 0 the provider must return an ApiRepository, or this cast throws
                // ClassCastException.
                ApiRepository apiRepository = (ApiRepository) this.provider.get();
                return new GetConfigByIdTask(apiRepository);
            default:
                ApiService apiService = (ApiService) this.provider.get();
                return new ApiRepository(apiService);
        }
    }
}
