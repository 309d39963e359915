/*
 * Holds one server's connection data as parsed by Gson from the keys in @SerializedName, covering
 * credentials, host names and ShadowsocksR settings. It derives a ShadowsocksRVpnConfig from the
 * host and ss fields.
 */
package code.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.belreren.vpnlib.shadowsocksr.ShadowsocksRVpnConfig

@Keep
data class ServerConfig(
    @SerializedName("config")
    val config: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("host")
    val host: String,

    @SerializedName("hostname")
    val hostname: String,

    @SerializedName("default_protocol")
    val defaultProtocol: String,

    @SerializedName("ss_protocol")
    val ssProtocol: String,

    @SerializedName("ss_password")
    val ssPassword: String,

    @SerializedName("ss_obfs")
    val ssObfs: String,

    @SerializedName("ss_encryption_method")
    val ssEncryptionMethod: String,

    @SerializedName("ss_enable")
    val ssEnable: Int,

    @SerializedName("ss_port")
    val ssPort: Int
) {
    /**
     * Builds a new object on each read from host, ssPort, ssPassword, ssProtocol, ssObfs and
     * ssEncryptionMethod, with every other argument a fixed literal, and ssEnable is not consulted
     * here.
     */
    val shadowsocksRVpnConfig get() =
            ShadowsocksRVpnConfig("ShadowsocksR Config",
                    host, 1080, ssPort, ssPassword, ssProtocol, "", ssObfs, "",
                    ssEncryptionMethod, "8.8.8.8", "53")
}
