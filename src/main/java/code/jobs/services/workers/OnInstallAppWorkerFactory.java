/*
 * Builds an OnInstallAppWorker from six injected providers: the constructor only stores them, and
 * each get() call asks every provider for a value and returns a new worker. No value is fetched
 * before get(), so each worker gets whatever the providers supply at that moment.
 */
package code.jobs.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import code.data.database.antivirus.IgnoredThreatsRepository;
import code.data.database.antivirus.RtpDBRepository;
import code.data.database.antivirus.VirusThreatDBRepository;
import code.data.database.lock.LockDBRepository;

/**
 * Dagger factory of the worker that checks a newly installed app.
 */
public final class OnInstallAppWorkerFactory implements dagger.internal.c {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider workerParametersProvider;
    public final javax.inject.Provider ignoredThreatsRepositoryProvider;
    public final javax.inject.Provider rtpRepositoryProvider;
    public final javax.inject.Provider lockRepositoryProvider;
    public final javax.inject.Provider virusThreatRepositoryProvider;

    public OnInstallAppWorkerFactory(javax.inject.Provider contextProvider, javax.inject.Provider workerParametersProvider,
                                     javax.inject.Provider ignoredThreatsRepositoryProvider, javax.inject.Provider rtpRepositoryProvider,
                                     javax.inject.Provider lockRepositoryProvider, javax.inject.Provider virusThreatRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.workerParametersProvider = workerParametersProvider;
        this.ignoredThreatsRepositoryProvider = ignoredThreatsRepositoryProvider;
        this.rtpRepositoryProvider = rtpRepositoryProvider;
        this.lockRepositoryProvider = lockRepositoryProvider;
        this.virusThreatRepositoryProvider = virusThreatRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Each raw provider value is cast to the type the worker takes, so a provider wired to the
        // wrong type fails here with ClassCastException. The rtp repository is passed before the
        // lock repository, the worker's order rather than the field order.
        return new OnInstallAppWorker(
                (Context) contextProvider.get(),
                (WorkerParameters) workerParametersProvider.get(),
                (IgnoredThreatsRepository) ignoredThreatsRepositoryProvider.get(),
                (RtpDBRepository) rtpRepositoryProvider.get(),
                (LockDBRepository) lockRepositoryProvider.get(),
                (VirusThreatDBRepository) virusThreatRepositoryProvider.get());
    }
}
