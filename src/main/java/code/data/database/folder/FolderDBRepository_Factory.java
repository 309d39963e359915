/*
 * Dagger factory producing a FolderDBRepository from an ApiService provider and a FolderDBDao
 * provider.
 */
package code.data.database.folder;

import dagger.internal.Factory;

import javax.inject.Provider;

import code.network.ApiService;

public final class FolderDBRepository_Factory implements Factory<FolderDBRepository> {
    private final Provider<ApiService> apiProvider;
    private final Provider<FolderDBDao> folderDaoProvider;

    @Override
    public FolderDBRepository get() {
        // Each get pulls fresh values from both providers and constructs a new repository through
        // newInstance, which is also the static entry point for building one without a factory
        // instance.
        return newInstance(this.apiProvider.get(), this.folderDaoProvider.get());
    }

    public FolderDBRepository_Factory(Provider<ApiService> apiProvider, Provider<FolderDBDao> folderDaoProvider) {
        this.apiProvider = apiProvider;
        this.folderDaoProvider = folderDaoProvider;
    }

    public static FolderDBRepository_Factory create(Provider<ApiService> apiProvider, Provider<FolderDBDao> folderDaoProvider) {
        return new FolderDBRepository_Factory(apiProvider, folderDaoProvider);
    }

    public static FolderDBRepository newInstance(ApiService apiService, FolderDBDao folderDBDao) {
        return new FolderDBRepository(apiService, folderDBDao);
    }
}
