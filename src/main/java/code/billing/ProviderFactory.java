/*
 * Builds one of two objects from four injected providers, chosen by an int fixed at construction.
 * Kind 0 builds a VpnBillingViewModel, and every other kind builds a ScannerAllAppsWorker. What
 * each provider slot must supply depends on the kind. In one instance the four fields hold billing
 * dependencies; in another they hold a Context, a repository, a cleanup task and WorkerParameters.
 */
package code.billing;

import android.content.Context;

import androidx.work.WorkerParameters;

import code.data.database.app.AppDBRepository;
import code.jobs.services.workers.ScannerAllAppsWorker;
import code.jobs.tasks.apps.ClearAllDataByDeletedAppsTask;
import code.jobs.tasks.bill.BillingTask;
import code.jobs.tasks.bill.GetVpnPlanOffersTask;
import code.jobs.tasks.vpn.GetUserTask;

public final class ProviderFactory implements dagger.internal.c {

    /**
     * Only 0 is matched; 1, -1 or any other value takes the worker branch.
     */
    public final int providerKind;
    
    public final javax.inject.Provider firstProvider;

    public final javax.inject.Provider secondProvider;

    public final javax.inject.Provider thirdProvider;
    
    public final javax.inject.Provider fourthProvider;

    public ProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider,
                               int kind) {
        this.providerKind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
    
    @Override
    public final Object get() {
        // Each call fetches from all four providers and returns a new object. A provider that
        // yields the wrong type for the chosen kind makes its cast throw ClassCastException.
        switch (this.providerKind) {
            case 0:
                com.belreren.billing_google_play_wrapper.PlayBillingWrapper playBilling = (com.belreren.billing_google_play_wrapper.PlayBillingWrapper) firstProvider.get();
                GetVpnPlanOffersTask getVpnOffersTask = (GetVpnPlanOffersTask) secondProvider.get();
                BillingTask billingTask = (BillingTask) thirdProvider.get();
                GetUserTask getUserTask = (GetUserTask) fourthProvider.get();
                return new VpnBillingViewModel(playBilling, getVpnOffersTask, billingTask, getUserTask);
            default:
                Context context = (Context) firstProvider.get();
                AppDBRepository appDBRepository = (AppDBRepository) secondProvider.get();
                ClearAllDataByDeletedAppsTask clearAllDataByDeletedAppsTask = (ClearAllDataByDeletedAppsTask) thirdProvider.get();
                WorkerParameters workerParameters = (WorkerParameters) fourthProvider.get();

                return new ScannerAllAppsWorker(context, appDBRepository, clearAllDataByDeletedAppsTask, workerParameters);
        }
    }
}
