/*
 * Returns a new VpnPingTask on each get(); the nested holder keeps one shared provider instance.
 */
package code.jobs.tasks.manager;

public final class VpnPingTaskProvider implements dagger.internal.c {
    @Override // javax.inject.Provider
    public final Object get() {
        return new VpnPingTask();
    }

    public static final class VpnPingTaskHolder {
        public static final VpnPingTaskProvider instance = new VpnPingTaskProvider();
    }
}
