/*
 * Dagger factory that, on each get call, asks the injected provider for an ApiRepository and wraps
 * it in a new GetIpTask.
 */
package code.jobs.tasks.vpn;

import code.network.ApiRepository;

import dagger.internal.Factory;

public final class VpnWrapperFactory implements Factory {
    public final javax.inject.Provider<ApiRepository> networkProvider;

    @Override
    public final Object get() {
        ApiRepository apiRepository = networkProvider.get();
        return new GetIpTask(apiRepository);
    }

    public VpnWrapperFactory(javax.inject.Provider<ApiRepository> networkProvider) {
        this.networkProvider = networkProvider;
    }
}
