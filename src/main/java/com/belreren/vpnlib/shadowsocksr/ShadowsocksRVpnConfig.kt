/*
 * Carries one ShadowsocksR server's settings through intents as a Parcelable. writeToParcel and
 * CREATOR must handle the twelve fields in the same order, with matching read and write calls.
 */
package com.belreren.vpnlib.shadowsocksr

import android.os.Parcel
import android.os.Parcelable
import com.belreren.vpnlib.base.configuration.IVpnConfiguration

/**
 * One ShadowsocksR server as the service needs it; travels to the service inside the start intent.
 */
data class ShadowsocksRVpnConfig(
    val name: String?,
    val host: String,
    val localPort: Int?,
    val remotePort: Int,
    val password: String,
    val protocol: String,
    val protocolParam: String,
    val obfs: String,
    val obfsParam: String,
    val method: String,
    val dnsAddress: String?,
    val dnsPort: String
) : IVpnConfiguration {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire order; adding, removing or reordering a field must be mirrored
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(host)
        // writeValue is used because localPort may be null, which writeInt could not carry.
        dest.writeValue(localPort)
        dest.writeInt(remotePort)
        dest.writeString(password)
        dest.writeString(protocol)
        dest.writeString(protocolParam)
        dest.writeString(obfs)
        dest.writeString(obfsParam)
        dest.writeString(method)
        dest.writeString(dnsAddress)
        dest.writeString(dnsPort)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShadowsocksRVpnConfig> {
            // Required strings come back empty if the parcel held null; only name and dnsAddress
            // keep null, and localPort comes back as a nullable Int.
            override fun createFromParcel(source: Parcel) = ShadowsocksRVpnConfig(
                source.readString(),
                source.readString().orEmpty(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readInt(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString(),
                source.readString().orEmpty()
            )

            override fun newArray(size: Int) = arrayOfNulls<ShadowsocksRVpnConfig>(size)
        }
    }
}
