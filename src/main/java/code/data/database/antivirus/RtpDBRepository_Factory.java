/*
 * Creates RtpDBRepository instances for Dagger injection: get() pulls an RtpDBDao from the
 * provider on each call and hands it to newInstance, which callers may also use directly.
 */
package code.data.database.antivirus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtpDBRepository_Factory implements Factory<RtpDBRepository> {
    private final Provider<RtpDBDao> daoProvider;

    public RtpDBRepository_Factory(Provider<RtpDBDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public static RtpDBRepository_Factory create(Provider<RtpDBDao> daoProvider) {
        return new RtpDBRepository_Factory(daoProvider);
    }

    public static RtpDBRepository newInstance(RtpDBDao rtpDBDao) {
        return new RtpDBRepository(rtpDBDao);
    }

    @Override
    public RtpDBRepository get() {
        // Every call builds a new repository; nothing is cached here.
        return newInstance(this.daoProvider.get());
    }
}
