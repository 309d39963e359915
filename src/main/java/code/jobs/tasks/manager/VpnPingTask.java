package code.jobs.tasks.manager;

import code.data.ServerVPN;
import code.jobs.tasks._base.BaseTask;
import code.list.item.vpn.VpnExpandable;
import code.list.item.vpn.VpnServerBlockItem;
import code.list.item.vpn.VpnServerItem;
import code.utils.AppState;

import com.belreren.vpnlib.VpnManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

/**
 * Pings VPN servers held in a tree of expandable list items and reports each server with its
 * position in the flattened list. execute walks the top-level items and gives each one a running
 * flat index. A block item recurses into its children, numbering them from its own index plus one.
 * A server item measures its mean ping unless the VPN service is running. The item is then marked
 * as no longer updating and sent through resultCallback as a (position, item) pair. The Boolean in
 * the input pair decides whether a failed ping resets the stored value to -1.
 */
public final class VpnPingTask extends BaseTask<Pair<? extends List<? extends VpnExpandable>, ? extends Boolean>, Pair<? extends Integer, ? extends VpnExpandable>, Boolean, BaseTask.BaseTaskProgress> {
    // Returns the number of child items, so callers can advance the flat list position past them.
    public static int pingVpnItems(VpnExpandable vpnExpandable, int i, boolean z, kotlin.jvm.functions.Function1 resultCallback) {
        if (vpnExpandable instanceof VpnServerBlockItem) {
            List list = ((VpnServerBlockItem) vpnExpandable).items;
            if (list != null) {
                int index = 0;
                for (Object item : list) {
                    int nextIndex = index + 1;
                    // The counter goes negative only if it overflows int; the Kotlin helper then
                    // throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    pingVpnItems((VpnExpandable) item, index + i + 1, z, resultCallback);
                    index = nextIndex;
                }
            }
        } else if (vpnExpandable instanceof VpnServerItem) {
            boolean isVpnServiceRunning = AppState.AppProvider.INSTANCE.getVpnManager().getConnection().isVpnServiceRunning();
            // While the VPN service runs, pinging is skipped and the old ping is kept, but the
            // item is still marked and reported below.
            if (!isVpnServiceRunning) {
                AppState.AppProvider.INSTANCE.getVpnManager();
                VpnServerItem vpnServerItem2 = (VpnServerItem) vpnExpandable;
                int pingTimeMean = VpnManager.Companion.pingTimeMean(((ServerVPN) vpnServerItem2.model).getIp());
                // A mean of zero or less counts as a failed ping: the old value stays unless z is
                // true, in which case it becomes -1.
                if (pingTimeMean > 0) {
                    ((ServerVPN) vpnServerItem2.model).setPing(pingTimeMean);
                } else if (z) {
                    ((ServerVPN) vpnServerItem2.model).setPing(-1);
                }
            }
            ((VpnServerItem) vpnExpandable).model.setUpdatingPing(false);
            // Pairs the flat position i with the item itself.
            resultCallback.invoke(new Pair(Integer.valueOf(i), vpnExpandable));
        }
        List<VpnExpandable> children = vpnExpandable.getChildren();
        return children != null ? children.size() : 0;
    }

    @Override // code.jobs.tasks._base.BaseTask
    public final Object execute(kotlin.jvm.functions.Function1 resultCallback, kotlin.jvm.functions.Function2 failureThrower, Pair obj, kotlin.coroutines.Continuation continuation) {
        Boolean bool;
        Pair iVar = (Pair) obj;
        // A null input pair returns false without pinging anything; otherwise the result is true
        // once every top-level item has been visited.
        if (iVar != null) {
            List<VpnExpandable> list = (List) iVar.getFirst();
            boolean booleanValue = ((Boolean) iVar.getSecond()).booleanValue();
            int i = 0;
            for (VpnExpandable vpnExpandable : list) {
                // Each item takes one slot plus one per child it reports. For example, a first
                // block with 3 children sits at 0 and puts its children at 1 to 3, so the next
                // item gets index 0 + 3 + 1 = 4.
                i += pingVpnItems(vpnExpandable, i, booleanValue, resultCallback) + 1;
            }
            bool = Boolean.TRUE;
        } else {
            bool = Boolean.FALSE;
        }
        return bool;
    }
}
