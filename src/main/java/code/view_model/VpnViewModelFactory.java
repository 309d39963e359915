/*
 * Builds a new VpnViewModel on each get call from five providers: four passed to the constructor
 * and one shared VpnPingTaskProvider instance. Each is asked for its value in the view model
 * constructor's argument order.
 */
package code.view_model;

import javax.inject.Provider;

import code.jobs.tasks.antivirus.MixedProviderFactory;
import code.jobs.tasks.antivirus.ThreatRepoTaskFactory;
import code.jobs.tasks.manager.VpnPingTask;
import code.jobs.tasks.manager.VpnPingTaskProvider;
import code.jobs.tasks.vpn.GetConfigByIdTask;
import code.jobs.tasks.vpn.GetIpTask;
import code.jobs.tasks.vpn.GetUserTask;
import code.jobs.tasks.vpn.GetVpnServiceTask;
import code.jobs.tasks.vpn.VpnTaskFactory;
import code.jobs.tasks.vpn.VpnWrapperFactory;

public final class VpnViewModelFactory implements dagger.internal.c {
    public final Provider<GetVpnServiceTask> vpnJobProvider;
    public final Provider<GetConfigByIdTask> vpnConnectionProvider;
    public final Provider<VpnPingTask> managerProvider;
    public final Provider<GetIpTask> vpnStateProvider;
    public final Provider<GetUserTask> vpnStatusProvider;

    /**
     * Each factory argument is stored directly in a typed Provider field, so each has to provide
     * the matching task. The ping task provider is always the holder's shared instance.
     */
    public VpnViewModelFactory(ThreatRepoTaskFactory vpnJobProvider, VpnTaskFactory vpnConnectionProvider, VpnWrapperFactory vpnStateProvider, MixedProviderFactory vpnStatusProvider) {
        VpnPingTaskProvider managerProvider = VpnPingTaskProvider.VpnPingTaskHolder.instance;
        this.vpnJobProvider = vpnJobProvider;
        this.vpnConnectionProvider = vpnConnectionProvider;
        this.managerProvider = managerProvider;
        this.vpnStateProvider = vpnStateProvider;
        this.vpnStatusProvider = vpnStatusProvider;
    }

    @Override
    public VpnViewModel get() {
        // Order: VPN service, config by id, ping, IP, user.
        return new VpnViewModel(
                this.vpnJobProvider.get(),
                this.vpnConnectionProvider.get(),
                this.managerProvider.get(),
                this.vpnStateProvider.get(),
                this.vpnStatusProvider.get()
        );
    }
}
