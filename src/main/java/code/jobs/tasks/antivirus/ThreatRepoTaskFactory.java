/*
 * One provider and a kind decide the product: each get() takes a fresh value from the provider,
 * casts it to the repository the chosen kind needs and wraps it in a new object. Every kind other
 * than 0 and 1 builds the VPN servers request.
 */
package code.jobs.tasks.antivirus;

import code.data.database.antivirus.IgnoredThreatsRepository;
import code.data.database.file.FileDBRepository;
import code.jobs.tasks.cleaner.find.CleanerFileFinder;
import code.jobs.tasks.vpn.GetVpnServiceTask;
import code.network.ApiRepository;

/**
 * Dagger factory shared by three bindings, chosen by kind: 0 ignoring or restoring threats,
 * 1 the duplicate files finder, 2 the VPN servers request.
 */
public final class ThreatRepoTaskFactory implements dagger.internal.c {
    /**
     * The same provider serves whatever the kind is, so it must yield the type that kind casts to,
     * or get() throws a ClassCastException.
     */
    public final javax.inject.Provider provider;
    public final int kind;

    public ThreatRepoTaskFactory(javax.inject.Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new IgnoreThreatsTask((IgnoredThreatsRepository) provider.get());
            case 1:
                return new CleanerFileFinder((FileDBRepository) provider.get());
            default:
                return new GetVpnServiceTask((ApiRepository) provider.get());
        }
    }
}
