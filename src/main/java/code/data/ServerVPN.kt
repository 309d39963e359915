/*
 * Holds one VPN server as Gson parses it from the JSON keys, plus ping, onlyFree, updatingPing and
 * itemState, which have no serialized name and are set on the device. Instances pass between
 * Android components as Parcelables, so writeToParcel and the private Parcel constructor must
 * handle the same fields in the same order. Identity rests on id and ip alone, so lists and hash
 * sets treat a server with a refreshed ping or state as the same server.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

import code.list.item.vpn.VpnItemMarker
import code.utils.AppState
import code.utils.tools.Tools

import com.google.gson.annotations.SerializedName

data class ServerVPN(
    @SerializedName("openvpn_servers_id")
    val id: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("load")
    val load: Int = 0,
    @SerializedName("country")
    val country: String = "",
    @SerializedName("country_image")
    val urlFlag: String? = "",
    @SerializedName("ip")
    val ip: String = "",
    @SerializedName("ss_enable")
    val shadowsocksREnable: Int? = null,
    var ping: Int = 0,
    var onlyFree: Boolean = true,
    var updatingPing: Boolean = true,
    var itemState: ItemState = ItemState.NONE,
) : Parcelable, VpnItemMarker {

    /**
     * Reads fields in exactly the order they were written. The Shadowsocks field first consumes a
     * presence flag, then reads the value only if that flag is nonzero.
     */
    private constructor(out: Parcel) : this(
        out.readInt(),
        out.readInt(),
        out.readString()!!,
        out.readInt(),
        out.readString()!!,
        out.readString(),
        out.readString()!!,
        if (out.readInt() == 0) null else out.readInt(),
        out.readInt(),
        out.readInt() != 0,
        out.readInt() != 0,
        ItemState.valueOf(out.readString()!!),
    )

    enum class ItemState(val code: Int) {
        NONE(0),
        PRELOAD(1),
        DISABLED(2),
    }

    /**
     * Replaces the data-class equality, so ping, load, title and itemState are ignored, matching
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val vpn = other as ServerVPN
        return id == vpn.id && ip == vpn.ip
    }

    override fun hashCode(): Int {
        return try {
            id.toString().hashCode() * 31 + ip.hashCode()
        } catch (e: Throwable) {
            Tools.logE("ServerVPN_hashCode()", "!!ERROR hashCode $id $ip", e)
            0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * itemState goes out as its constant name and comes back through valueOf, so renaming a
     * constant breaks reading parcels written under the old name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(type)
        out.writeString(title)
        out.writeInt(load)
        out.writeString(country)
        out.writeString(urlFlag)
        out.writeString(ip)
        // A single 0 marks a missing value; otherwise 1 is followed by the value
        if (shadowsocksREnable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(shadowsocksREnable)
        }
        out.writeInt(ping)
        out.writeInt(if (onlyFree) 1 else 0)
        out.writeInt(if (updatingPing) 1 else 0)
        out.writeString(itemState.name)
    }

    fun getCountryIconUrl() = AppState.baseUrl + urlFlag

    fun getCountryName(): String {
        // Removes commas only, so "A, B" becomes "A B" and every other character is kept.
        return title.replace(",", "")
    }

    class Creator : Parcelable.Creator<ServerVPN> {
        override fun createFromParcel(out: Parcel): ServerVPN {
            return ServerVPN(out)
        }

        override fun newArray(size: Int): Array<ServerVPN?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServerVPN> = Creator()
    }

    fun isDisabled(): Boolean {
        return itemState == ItemState.DISABLED
    }

    fun isVip(): Boolean {
        // Only type 1 counts as non-VIP; every other value, including the default 0, is VIP.
        return type != 1
    }

    val isShadowsocksEnable: Boolean
        get() = shadowsocksREnable != null && shadowsocksREnable == 1
}
