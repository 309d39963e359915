/*
 * Dagger factory that builds a FileDBRepository from an ApiService provider and a FileDBDao
 * provider.
 */
package code.data.database.file;

import dagger.internal.Factory;

import javax.inject.Provider;

import code.network.ApiService;

public final class FileDBRepository_Factory implements Factory<FileDBRepository> {
    private final Provider<ApiService> apiProvider;
    private final Provider<FileDBDao> fileDaoProvider;

    @Override
    public FileDBRepository get() {
        // Both providers are queried and a new repository is constructed on every call, so whether
        // instances are shared depends on the providers and the scope around this factory.
        return newInstance(this.apiProvider.get(), this.fileDaoProvider.get());
    }

    public FileDBRepository_Factory(Provider<ApiService> apiProvider, Provider<FileDBDao> fileDaoProvider) {
        this.apiProvider = apiProvider;
        this.fileDaoProvider = fileDaoProvider;
    }

    public static FileDBRepository_Factory create(Provider<ApiService> apiProvider, Provider<FileDBDao> fileDaoProvider) {
        return new FileDBRepository_Factory(apiProvider, fileDaoProvider);
    }

    public static FileDBRepository newInstance(ApiService apiService, FileDBDao fileDBDao) {
        return new FileDBRepository(apiService, fileDBDao);
    }
}
