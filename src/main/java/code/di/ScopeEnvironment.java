/*
 * Packs several unrelated roles into one type, each set up by its own constructor. From an
 * AppComponent and WorkerParameters it wires worker factories that share one
 * AntivirusProviderFactory. From a d and a TimeUnit it sends an _ae event through a() and waits
 * until b() reports that event back or a timeout passes. From an mn and a un, build() combines
 * them with a Long and a String into a tn. From a parent scope and a b it forms a chain of name
 * scopes: lookup and has search outward, declare writes locally, assign writes where the name
 * already lives.
 */
package code.di;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.work.WorkerParameters;

import code.billing.ProviderFactory;
import code.data.database.antivirus.IgnoredThreatsRepository;
import code.data.database.antivirus.RtpDBRepository;
import code.data.database.antivirus.VirusThreatDBRepository;
import code.data.database.app.AppDBRepository;
import code.data.database.app.IgnoredListAppDBRepository;
import code.data.database.app.IgnoredListUnusedAppsDBRepository_Factory;
import code.data.database.file.FileDBRepository;
import code.data.database.folder.FolderDBRepository;
import code.data.database.lock.LockDBRepository;
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository;
import code.jobs.services.workers.OnInstallAppWorkerFactory;
import code.jobs.services.workers.OnUninstallAppWorkerFactory;
import code.jobs.services.workers.ScannerHierarchyFilesWorkerFactory;
import code.jobs.tasks.antivirus.AntivirusMultiFactory;
import code.jobs.tasks.antivirus.AntivirusProviderFactory;
import code.jobs.tasks.cleaner.find.CleanViewModelFactory;

import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.tn;
import com.google.android.gms.internal.ads.un;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class ScopeEnvironment implements com.google.firebase.crashlytics.internal.analytics.b, com.google.firebase.crashlytics.internal.analytics.a {
    // The fields hold different kinds of values depending on which constructor created the instance.
    public final Object parent;
    public final Object handler;
    public Object values;
    public Object constants;

    public ScopeEnvironment(AppComponent component, WorkerParameters workerParameters) {
        Provider<AppDBRepository> appDBRepositoryFactory = component.appRepository;
        Provider<VirusThreatDBRepository> cacheRepositoryFactory = component.virusThreatRepository;
        Provider<IgnoredThreatsRepository> ignoredListThreatDBRepositoryFactory = component.ignoredThreatsRepository;
        Provider<IgnoredListAppDBRepository> ignoredListAppDBRepositoryFactory = component.ignoredListAppRepository;
        IgnoredListUnusedAppsDBRepository_Factory ignoredListUnusedAppsDBRepositoryFactory = component.unusedAppsRepositoryFactory;
        Provider<NotificationsIgnoredAppDBRepository> notificationIgnoredAppDBRepositoryFactory = component.notificationsIgnoredAppRepository;
        AntivirusMultiFactory antivirusMultiFactory = new AntivirusMultiFactory(appDBRepositoryFactory, cacheRepositoryFactory, ignoredListThreatDBRepositoryFactory, ignoredListAppDBRepositoryFactory, ignoredListUnusedAppsDBRepositoryFactory, notificationIgnoredAppDBRepositoryFactory, 1);
        // The check runs after AntivirusMultiFactory is built but before workerParameters reaches
        // any factory, so a null argument fails here with this message.
        if (workerParameters == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // This one AntivirusProviderFactory goes to ProviderFactory and to all three worker
        // factories, so they share the same worker parameters.
        AntivirusProviderFactory antivirusProviderFactory = new AntivirusProviderFactory(2, workerParameters);
        Provider<Context> context = component.context;
        this.parent = new ProviderFactory(context, appDBRepositoryFactory, antivirusMultiFactory, antivirusProviderFactory, 1);
        Provider<RtpDBRepository> rtpRep = component.rtpRepository;
        Provider<LockDBRepository> lockRep = component.lockRepository;
        this.handler = new OnInstallAppWorkerFactory(context, antivirusProviderFactory, ignoredListThreatDBRepositoryFactory, rtpRep, lockRep, cacheRepositoryFactory);
        CleanViewModelFactory localFileJobsScannerFactory = component.cleanerFinder;
        this.values = new OnUninstallAppWorkerFactory(context, antivirusProviderFactory, antivirusMultiFactory, localFileJobsScannerFactory, appDBRepositoryFactory);
        Provider<FolderDBRepository> folder = component.folderRepository;
        Provider<FileDBRepository> file = component.fileRepository;
        this.constants = new ScannerHierarchyFilesWorkerFactory(context, folder, file, antivirusProviderFactory);
    }

    @Override
    public void a(Bundle bundle) {
        // Locking on values, the plain Object set by the TimeUnit constructor, lets only one call
        // wait at a time, so a second call cannot replace the latch the first is waiting on.
        synchronized (this.values) {
            com.google.firebase.crashlytics.internal.e eVar = com.google.firebase.crashlytics.internal.e.a;
            eVar.c("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is set before the event is sent, so a b() callback that arrives while
            // parent.a is still running already finds it.
            this.constants = new CountDownLatch(1);
            ((com.google.firebase.crashlytics.internal.analytics.d) this.parent).a(bundle);
            eVar.c("Awaiting app exception callback from Analytics...");
            try {
                // handler supplies the unit, so with TimeUnit.MILLISECONDS the wait lasts at most
                // half a second; a timeout only changes which line is logged.
                if (((CountDownLatch) this.constants).await(500, (TimeUnit) this.handler)) {
                    eVar.c("App exception callback received from Analytics listener.");
                } else {
                    eVar.d("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Clearing the latch after a callback, timeout or interrupt makes b() ignore callbacks
            // that arrive late.
            this.constants = null;
        }
    }

    @Override
    public void b(Bundle bundle, String str) {
        // Reading constants once into a local keeps the null check and the countDown on the same
        // latch even if a() clears the field in between.
        CountDownLatch countDownLatch = (CountDownLatch) this.constants;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }

    public ScopeEnvironment(com.google.firebase.crashlytics.internal.analytics.d dVar, TimeUnit timeUnit) {
        this.values = new Object();
        this.parent = dVar;
        this.handler = timeUnit;
    }

    public ScopeEnvironment(mn mnVar, un unVar) {
        // values and constants start null; a caller must set them to a Long and a String before
        // build(), whose casts depend on that.
        this.parent = mnVar;
        this.handler = unVar;
    }

    public ScopeEnvironment(ScopeEnvironment scopeEnvironment, androidx.viewpager.widget.b bVar) {
        // Each scope gets its own maps: values holds its bindings, constants holds names that
        // declare and assign leave untouched. The outward walks end at a scope whose parent is
        // null.
        this.values = new HashMap<>();
        this.constants = new HashMap<>();
        this.parent = scopeEnvironment;
        this.handler = bVar;
    }

    public tn build() {
        fo.h(Long.class, (Long) this.values);
        fo.h(String.class, (String) this.constants);
        Long l = (Long) this.values;
        String str = (String) this.constants;
        mn mnVar = (mn) this.parent;
        un unVar = (un) this.handler;
        return new tn(mnVar, unVar, l, str);
    }

    public ScopeEnvironment createChild() {
        // The child starts with empty maps, shares this scope's handler and sees this scope's
        // names through lookup and has.
        return new ScopeEnvironment(this, (androidx.viewpager.widget.b) this.handler);
    }

    public com.google.android.gms.internal.measurement.r evaluateAll(com.google.android.gms.internal.measurement.g gVar) {
        com.google.android.gms.internal.measurement.r rVar = com.google.android.gms.internal.measurement.r.A1;
        Iterator<Integer> iterator = gVar.t();
        while (iterator.hasNext()) {
            rVar = ((androidx.viewpager.widget.b) this.handler).d(this, gVar.h(iterator.next().intValue()));
            // The first result that is a k is returned at once and later elements are not
            // evaluated; with no elements the result stays A1, otherwise it is the last element's.
            if (rVar instanceof com.google.android.gms.internal.measurement.k) {
                return rVar;
            }
        }
        return rVar;
    }

    public com.google.android.gms.internal.measurement.r evaluate(com.google.android.gms.internal.measurement.r rVar) {
        return ((androidx.viewpager.widget.b) this.handler).d(this, rVar);
    }

    public com.google.android.gms.internal.measurement.r lookup(String str) {
        ScopeEnvironment scopeEnvironment = this;
        do {
            // The innermost scope holding the name wins: with x bound to 1 in a child and 2 in its
            // parent, lookup of x from the child returns 1, and a name bound nowhere reaches the
            // exception below.
            if (((HashMap) scopeEnvironment.values).containsKey(str)) {
                return (com.google.android.gms.internal.measurement.r) ((HashMap) scopeEnvironment.values).get(str);
            }
            scopeEnvironment = (ScopeEnvironment) scopeEnvironment.parent;
        } while (scopeEnvironment != null);
        throw new IllegalArgumentException(str + " is not defined");
    }

    public boolean has(String str) {
        ScopeEnvironment scopeEnvironment = this;
        do {
            if (((HashMap) scopeEnvironment.values).containsKey(str)) {
                return true;
            }
            scopeEnvironment = (ScopeEnvironment) scopeEnvironment.parent;
        } while (scopeEnvironment != null);
        return false;
    }

    public void declare(String str, com.google.android.gms.internal.measurement.r rVar) {
        // Only this scope is checked and changed, so declaring shadows an outer binding of the
        // same name; a name listed in this scope's constants is left as is without an error, and a
        // null value removes the local binding, which uncovers any outer one.
        if (!((HashMap) this.constants).containsKey(str)) {
            HashMap valueMap = (HashMap) this.values;
            if (rVar == null) {
                valueMap.remove(str);
            } else {
                valueMap.put(str, rVar);
            }
        }
    }

    public void assign(String str, com.google.android.gms.internal.measurement.r rVar) {
        ScopeEnvironment scopeEnvironment = this;
        // Climbs while the current scope lacks the name and a scope above still has it. With x
        // bound only in the grandparent, a child's assign moves to the parent, then to the
        // grandparent, and writes there; if no scope has the name, the loop stops at once and the
        // name is created in this scope.
        while (!((HashMap) scopeEnvironment.values).containsKey(str)) {
            ScopeEnvironment scopeEnvironment2 = (ScopeEnvironment) scopeEnvironment.parent;
            if (scopeEnvironment2 == null || !scopeEnvironment2.has(str)) {
                break;
            }
            scopeEnvironment = scopeEnvironment2;
        }
        // The constants check uses the scope that was found, not the starting one, so a name
        // listed as constant in an outer scope is not overwritten from a child.
        if (!((HashMap) scopeEnvironment.constants).containsKey(str)) {
            HashMap valueMap = (HashMap) scopeEnvironment.values;
            if (rVar == null) {
                valueMap.remove(str);
            } else {
                valueMap.put(str, rVar);
            }
        }
    }
}
