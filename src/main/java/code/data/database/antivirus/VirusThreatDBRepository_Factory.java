/*
 * Supplies VirusThreatDBRepository objects for Dagger by taking a VirusThreatDBDao from the
 * injected provider and passing it to the repository constructor. get() asks the provider and
 * builds a new repository on every call. newInstance builds one straight from a given DAO.
 */
package code.data.database.antivirus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VirusThreatDBRepository_Factory implements Factory<VirusThreatDBRepository> {
    private final Provider<VirusThreatDBDao> daoProvider;

    public VirusThreatDBRepository_Factory(Provider<VirusThreatDBDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public VirusThreatDBRepository get() {
        // A new repository is built on each get(). Whether the DAO is shared depends on the
        // provider.
        return newInstance(daoProvider.get());
    }

    public static VirusThreatDBRepository_Factory create(Provider<VirusThreatDBDao> daoProvider) {
        return new VirusThreatDBRepository_Factory(daoProvider);
    }

    public static VirusThreatDBRepository newInstance(VirusThreatDBDao dao) {
        return new VirusThreatDBRepository(dao);
    }
}
