/*
 * Runs a ShadowsocksR VPN by building a tun interface and starting tun2socks on its file
 * descriptor. It hands that descriptor over a Unix socket path, and only after the handoff
 * succeeds does it write config files and start the local proxy, pdnsd and DNS tunnel native
 * processes. All start work runs in serviceScope on the IO dispatcher, and the result is reported
 * on the main thread. Process handles, the tun descriptor and the protect server are nullable
 * fields, so stop and stopProcesses can tear them down from any state and a later start begins
 * clean.
 */
package com.belreren.vpnlib.shadowsocksr.service

import android.os.ParcelFileDescriptor

import antivirus.virus.cleaner.clean.vpn.booster.R

import com.belreren.vpnlib.base.configuration.IVpnConfiguration
import com.belreren.vpnlib.base.service.BaseVpnService
import com.belreren.vpnlib.shadowsocksr.ShadowsocksRVpnConfig
import com.belreren.vpnlib.shadowsocksr.service.config.ProxyConfig
import com.belreren.vpnlib.shadowsocksr.service.thread.GuardedProcessStart
import com.belreren.vpnlib.shadowsocksr.service.thread.LocalSocketServer
import com.belreren.vpnlib.shadowsocksr.service.thread.ProcessRunner
import com.belreren.vpnlib.shadowsocksr.service.thread.ShadowsocksRSocketLoop
import com.lanlevio.shadowsocksr.Native

import java.io.File

import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShadowsocksRService : BaseVpnService<IVpnConfiguration>() {
    /**
     * Resolved lazily, so applicationInfo is read when a path is first needed rather than during
     * construction.
     */
    private val dataDirDelegate = lazy { this.applicationInfo.dataDir }
    val dataDir by dataDirDelegate

    private val nativeDirDelegate = lazy { this.applicationInfo.nativeLibraryDir }
    val nativeDir by nativeDirDelegate

    /**
     * Socket path served by LocalSocketServer and also given to pdnsd as its protect setting.
     */
    private val protectPathDelegate = lazy { "$dataDir/protect_path" }
    private val protectPath by protectPathDelegate

    /**
     * Declared var so start can install a fresh lazy, making ProxyConfig rebuilt from the
     * configuration current at that start instead of the first one read.
     */
    private var configHelperDelegate = lazy { ProxyConfig(configuration as ShadowsocksRVpnConfig) }
    private val configHelper get() = configHelperDelegate.value

    private var tunDescriptor: ParcelFileDescriptor? = null
    private var localProxyProcess: ProcessRunner? = null
    private var dnsTunnelProcess: ProcessRunner? = null
    private var pdnsdProcess: ProcessRunner? = null
    private var tun2socksProcess: ProcessRunner? = null
    private var serverThread: LocalSocketServer? = null

    /**
     * Cancelling serviceJob in onDestroy cancels every coroutine launched from serviceScope,
     * including a start still in progress.
     */
    private val serviceJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)

    /**
     * Stops each native process and nulls its field; fields already null are skipped, so repeated
     * calls or calls before any start do nothing.
     */
    private fun stopProcesses() {
        localProxyProcess?.stopProcess()
        localProxyProcess = null
        dnsTunnelProcess?.stopProcess()
        dnsTunnelProcess = null
        tun2socksProcess?.stopProcess()
        tun2socksProcess = null
        pdnsdProcess?.stopProcess()
        pdnsdProcess = null
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
    }

    override fun start(
        configuration: IVpnConfiguration,
        allowedApps: Array<String>,
        resultCallback: (Boolean) -> Unit
    ) {
        serviceScope.launch {
            // Clears processes left from a previous start before new ones are created.
            stopProcesses()
            configHelperDelegate = lazy { ProxyConfig(this@ShadowsocksRService.configuration as ShadowsocksRVpnConfig) }
            // The server is handed a callback into VpnService.protect, and its socket loop runs on
            // the server's own coroutine.
            serverThread = LocalSocketServer(protectPath, { protect(it) })
            serverThread!!.launch { ShadowsocksRSocketLoop(serverThread!!).start() }

            val builder = Builder()
            val config = this@ShadowsocksRService.configuration as ShadowsocksRVpnConfig
            builder.setSession(config.name.orEmpty())
            builder.setMtu(1500)
            builder.addAddress("172.19.0.1", 24)
            builder.addDnsServer(config.dnsAddress.orEmpty())
            resources.getStringArray(R.array.bypass_private_route).associateBy({ it.split("/")[0] }, { it.split("/")[1].toInt() })
                .forEach {
                    builder.addRoute(it.key, it.value)
                }
            // A /32 route to the DNS address sends its traffic into the tunnel even when no bypass
            // route covers it.
            builder.addRoute(config.dnsAddress.orEmpty(), 32)
            allowedApps.forEach {
                builder.addAllowedApplication(it)
            }

            // establish returns null when the interface cannot be created, giving tunFd = -1,
            // which sendTunFdWithRetry treats as failure; the descriptor is stored so stop can
            // close it.
            val tunFd = builder.establish()?.let { tunDescriptor ->
                this@ShadowsocksRService.tunDescriptor = tunDescriptor
                // tun2socks forwards to the SOCKS proxy on localPort and sends DNS to localPort +
                // 53, the port pdnsd is configured to listen on.
                tunDescriptor.fd.also { fd ->
                    tun2socksProcess =
                        ProcessRunner(listOf(
                            "$nativeDir/libtun2socks.so",
                            "--netif-ipaddr", "172.19.0.2",
                            "--netif-netmask", "255.255.255.0",
                            "--socks-server-addr", "127.0.0.1:${configHelper.localPort}",
                            "--tunfd", "$fd",
                            "--tunmtu", "1500",
                            "--sock-path", "$dataDir/sock_path",
                            "--loglevel", "5",
                            "--dnsgw", "172.19.0.1:${configHelper.localPort + 53}"
                        )
                    ).also { processRunner ->
                            processRunner.launch {
                                // This callback lets GuardedProcessStart resend the tun fd to
                                // tun2socks through sock_path.
                                com.belreren.vpnlib.shadowsocksr.service.thread.GuardedProcessStart(this, processRunner) {
                                    sendTunFdWithRetry(fd)
                                }.start()
                            }
                        }
                }
            } ?: -1

            // Both a failed handoff and cancellation of the coroutine skip the rest of setup, so
            // no proxy processes start and false is reported.
            val socketConnected = sendTunFdWithRetry(tunFd) && isActive
            if (socketConnected) {
                val conf = "$dataDir/libssr-local.so-vpn.conf"
                configHelper.config.apply {
                    // JSONObject.quote escapes and quotes each string field, while ports are
                    // inserted as raw numbers; this config uses timeout 600, the tunnel config 60.
                    File(conf).writeText("{\"server\": ${JSONObject.quote(this.host)}, \"server_port\": ${this.remotePort}, \"local_port\": ${configHelper.localPort}, \"password\": ${JSONObject.quote(this.password)}, \"method\": ${JSONObject.quote(this.method)}, \"timeout\": 600, \"protocol\": ${JSONObject.quote(this.protocol)}, \"obfs\": ${JSONObject.quote(this.obfs)}, \"obfs_param\": ${JSONObject.quote(this.obfsParam)}, \"protocol_param\": ${JSONObject.quote(this.protocolParam)}}")
                }
                val conf2 = "$dataDir/ss-tunnel-vpn.conf"
                configHelper.config.apply {
                    // The tunnel instance listens on localPort + 63, the same port pdnsd's
                    // upstream server block points to.
                    File(conf2).writeText("{\"server\": ${JSONObject.quote(this.host)}, \"server_port\": ${this.remotePort}, \"local_port\": ${configHelper.localPort + 63}, \"password\": ${JSONObject.quote(this.password)}, \"method\": ${JSONObject.quote(this.method)}, \"timeout\": 60, \"protocol\": ${JSONObject.quote(this.protocol)}, \"obfs\": ${JSONObject.quote(this.obfs)}, \"obfs_param\": ${JSONObject.quote(this.obfsParam)}, \"protocol_param\": ${JSONObject.quote(this.protocolParam)}}")
                }
                val pdnsdConf = "$dataDir/libpdnsd.so-vpn.conf"
                File(pdnsdConf).writeText("global {perm_cache = 2048;protect = \"$protectPath\";cache_dir = \"$dataDir\";server_ip = 0.0.0.0;server_port = ${configHelper.localPort + 53};query_method = tcp_only;min_ttl = 15m;max_ttl = 1w;timeout = 10;daemon = off;}server {label = \"local\";ip = 127.0.0.1;port = ${configHelper.localPort + 63};reject = 224.0.0.0/3, ::/0;reject_policy = negate;reject_recursively = on;}rr {name=localhost;reverse=on;a=127.0.0.1;owner=localhost;soa=localhost,root.localhost,42,86400,900,86400,86400;}")

                //start proxy-daemon
                localProxyProcess =
                    ProcessRunner(listOf(
                        "$nativeDir/libssr-local.so",
                        "-V",
                        "-x",
                        "-b", "127.0.0.1",
                        "--host", configHelper.config.host,
                        "-P", dataDir,
                        "-c", conf
                    )
                ).also { processRunner ->
                            processRunner.launch { com.belreren.vpnlib.shadowsocksr.service.thread.GuardedProcessStart(this, processRunner, null).start() }
                        }

                pdnsdProcess =
                    ProcessRunner(listOf(
                        "$nativeDir/libpdnsd.so",
                        "-c", pdnsdConf,
                        "-v5"
                    )
                ).also { processRunner ->
                            processRunner.launch { com.belreren.vpnlib.shadowsocksr.service.thread.GuardedProcessStart(this, processRunner, null).start() }
                        }

                // A second ssr-local instance reads conf2 with -u, and -L gives it the configured
                // DNS address and port as its target.
                dnsTunnelProcess =
                    ProcessRunner(listOf(
                        "$nativeDir/libssr-local.so",
                        "-V",
                        "-u",
                        "--host", configHelper.config.host,
                        "-b", "127.0.0.1",
                        "-P", dataDir,
                        "-c", conf2,
                        "-L", "${configHelper.config.dnsAddress}:${configHelper.config.dnsPort}"
                    )
                ).also { processRunner ->
                            processRunner.launch { com.belreren.vpnlib.shadowsocksr.service.thread.GuardedProcessStart(this, processRunner, null).start() }
                        }
            }
            // The callback runs on the main dispatcher; false covers both a failed interface and a
            // failed fd handoff.
            withContext(Dispatchers.Main) {
                resultCallback(socketConnected)
            }
        }
    }

    /**
     * Tries sendfd up to twice, sleeping 1 s then 2 s before each try, so success takes at least 1
     * s and failure about 3 s; a return of -1 from sendfd counts as failure, and tunFd -1 returns
     * false without waiting.
     */
    private fun sendTunFdWithRetry(tunFd: Int): Boolean {
        var socketConnected = false
        if (tunFd != -1) {
            for (i in 1..2) {
                Thread.sleep(1000L * i)
                socketConnected =
                    Native.instance.sendfd(tunFd, "$dataDir/sock_path") != -1
                if (socketConnected) break
            }
        }
        return socketConnected
    }

    /**
     * Stops the protect server first by clearing running, closing its socket and cancelling it,
     * then the processes, then closes the tun descriptor; the base class's clear runs last.
     */
    override fun stop() {
        serverThread?.run {
            running = false
            localServerSocket?.close()
            this.cancel()
        }
        serverThread = null
        stopProcesses()
        tunDescriptor?.close()
        tunDescriptor = null
        clear()
    }
}
