/*
 * Retrofit interface for the backend: app configuration, purchases, IP lookup, VPN server lists
 * and configs, the user account, offers, and a few calls to absolute URLs. Each method takes a
 * Continuation and returns Object, the JVM form of a Kotlin suspend function, so callers invoke it
 * from coroutines. TimeoutInterceptor reads a CALL_TIMEOUT header as milliseconds and applies that
 * value as the timeout of the whole call.
 */
package code.network;

import code.data.LocationInfo;
import code.data.ServerVPN;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * A CALL_TIMEOUT of 3000 makes the configuration request give up after three seconds.
     */
    @GET("app-configuration")
    @Headers({"CALL_TIMEOUT:3000"})
    Object getAppConfiguration(@Query("install_source") String installSource, Continuation<? super ApiResponse<AppParams>> continuation);

    @POST("purchase")
    Object purchase(@Body RequestBody body, Continuation<? super ApiResponse<Account>> continuation);

    @POST("purchase-temp")
    Object purchaseTemp(@Body RequestBody body, Continuation<? super ApiResponse<Account>> continuation);

    @GET("get-my-ip")
    Object getMyIp(Continuation<? super ApiResponse<LocationInfo>> continuation);

    /**
     * Same endpoint as getMyIp, differing only by the three-second call timeout.
     */
    @GET("get-my-ip")
    @Headers({"CALL_TIMEOUT:3000"})
    Object getMyIpInfo(Continuation<? super ApiResponse<LocationInfo>> continuation);

    @GET("openvpn-server")
    @Headers({"Content-Type:application/json"})
    Object getServers(Continuation<? super ApiResponse<List<ServerVPN>>> continuation);

    @GET("openvpn-server/free-config/{id}")
    @Headers({"Content-Type:application/json"})
    Object getFreeServerConfig(@Path("id") int id, Continuation<? super ApiResponse<ServerConfig>> continuation);

    @GET("openvpn-server/config/{id}")
    @Headers({"Content-Type:application/json"})
    Object getServerConfig(@Path("id") int id, Continuation<? super ApiResponse<ServerConfig>> continuation);

    /**
     * Sends the given Authorization value; getUserDefault requests the same path without one.
     */
    @GET("user")
    @Headers({"Content-Type: application/json", "accept: application/json"})
    Object getUser(@Header("Authorization") String authorization, Continuation<? super ApiResponse<Account>> continuation);

    @GET("user")
    @Headers({"Content-Type: application/json", "accept: application/json"})
    Object getUserDefault(Continuation<? super ApiResponse<Account>> continuation);

    @GET("offer")
    Object getOffers(Continuation<? super ApiResponse<List<Offer>>> continuation);

    /**
     * An absolute URL replaces the Retrofit base URL, so this request goes straight to that host.
     */
    @GET("https://www.lorlebex.com")
    Object getLorlebexStatus(Continuation<? super Response<ResponseBody>> continuation);

    @GET()
    Object getUrl(@Url String url, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The domain argument fills the host part, so each call reaches the checker path on a
     * different server.
     */
    @GET("https://{domain}/api/checker")
    Object checkDomain(@Path("domain") String domain, Continuation<? super Response<ResponseBody>> continuation);
}
