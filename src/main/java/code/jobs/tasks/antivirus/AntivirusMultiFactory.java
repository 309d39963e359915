/*
 * Builds one of two task graphs from six providers, picked by the kind given at construction: kind
 * 0 assembles the antivirus scan from its five sub-tasks and the threat repository, and any other
 * kind assembles the deleted-apps clean-up from six repositories. Each get() call asks every
 * provider anew, so whether the parts are shared or fresh depends on those providers. The order of
 * the providers in the constructor is not the order of the task constructor arguments, so the
 * casts in get() are the only mapping between them.
 */
package code.jobs.tasks.antivirus;

import code.data.database.antivirus.IgnoredThreatsRepository;
import code.data.database.antivirus.VirusThreatDBRepository;
import code.data.database.app.AppDBRepository;
import code.data.database.app.IgnoredListAppDBRepository;
import code.data.database.app.IgnoredListUnusedAppsDBRepository;
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository;
import code.jobs.tasks.apps.ClearAllDataByDeletedAppsTask;

/**
 * Dagger factory shared by two bindings of six providers each, chosen by kind: 0 the antivirus
 * scan (virus, confidentiality and vulnerability scans with their preparation), 1 the clean-up
 * of the data left by deleted apps.
 */
public final class AntivirusMultiFactory implements dagger.internal.c {
    /**
     * Any value other than 0 falls through to the default branch, so an unexpected kind builds a
     * ClearAllDataByDeletedAppsTask instead of failing.
     */
    public final int kind;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fourth;
    public final javax.inject.Provider fifth;
    public final javax.inject.Provider sixth;

    public AntivirusMultiFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third,
                                 javax.inject.Provider fourth, javax.inject.Provider fifth, javax.inject.Provider sixth,
                                 int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // first: confidentiality scan, second: vulnerability scan, third: virus threats,
                // fourth: quick virus scan, fifth: virus result preparation, sixth: LorleBex apps
                return new AntivirusScanTask(
                        (FakeVirusScanTask) fourth.get(),
                        (ConfidentialityScanTask) first.get(),
                        (VirusThreatDBRepository) third.get(),
                        (PrepareAppsForLorleBexTask) sixth.get(),
                        (PrepareVirusScanResultTask) fifth.get(),
                        (VulnerabilityScanTask) second.get());
            default:
                // The casts are unchecked until this call: a provider bound to the wrong type
                // fails here with a ClassCastException, not when the factory is constructed.
                return new ClearAllDataByDeletedAppsTask(
                        (AppDBRepository) first.get(),
                        (VirusThreatDBRepository) second.get(),
                        (IgnoredThreatsRepository) third.get(),
                        (IgnoredListAppDBRepository) fourth.get(),
                        (IgnoredListUnusedAppsDBRepository) fifth.get(),
                        (NotificationsIgnoredAppDBRepository) sixth.get());
        }
    }
}
