/*
 * Builds IgnoredThreatsRepository objects for Dagger from two providers: one yields the
 * IgnoredThreatsDBDao and the other the VirusThreatDBRepository. The constructor only stores the
 * providers, so nothing is fetched until get runs. Each get then asks both providers again and
 * hands the results to newInstance, which always constructs a new repository.
 */
package code.data.database.antivirus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IgnoredThreatsRepository.
 */
public final class IgnoredThreatsRepository_Factory implements Factory<IgnoredThreatsRepository> {
    private final Provider<IgnoredThreatsDBDao> daoProvider;
    private final Provider<VirusThreatDBRepository> virusThreatDBRepositoryProvider;

    public IgnoredThreatsRepository_Factory(Provider<IgnoredThreatsDBDao> daoProvider,
                                            Provider<VirusThreatDBRepository> virusThreatDBRepositoryProvider) {
        this.daoProvider = daoProvider;
        this.virusThreatDBRepositoryProvider = virusThreatDBRepositoryProvider;
    }

    public static IgnoredThreatsRepository_Factory create(Provider<IgnoredThreatsDBDao> daoProvider,
                                                          Provider<VirusThreatDBRepository> virusThreatDBRepositoryProvider) {
        return new IgnoredThreatsRepository_Factory(daoProvider, virusThreatDBRepositoryProvider);
    }

    public static IgnoredThreatsRepository newInstance(IgnoredThreatsDBDao dao,
                                                       VirusThreatDBRepository virusThreatDBRepository) {
        return new IgnoredThreatsRepository(dao, virusThreatDBRepository);
    }

    @Override
    public IgnoredThreatsRepository get() {
        // The dao provider is asked before the repository provider, and the pair goes straight
        // into the repository constructor.
        return newInstance(this.daoProvider.get(), this.virusThreatDBRepositoryProvider.get());
    }
}
