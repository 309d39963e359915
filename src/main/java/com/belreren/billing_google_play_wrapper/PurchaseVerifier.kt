package com.belreren.billing_google_play_wrapper

import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.D
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import retrofit2.adapter.rxjava2.d
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object PurchaseVerifier {

    const val TAG = "h"

    /**
     * Check response
     */
    @JvmStatic
    fun isBillingResultSuccess(billingResult: BillingResult?, errorKind: ErrorKind, resultErrorLiveData: D<Pair<ErrorKind, Any?>>, vararg additionalBillingResponsesSuccessful: Int): Boolean? {
        // Returns true for OK or any extra code; otherwise reports errorKind with null data and
        // returns null, never false.
        d.l(TAG, "billingResultIsSuccess(${billingResult?.responseCode}, ${errorKind.name})")
        
        var success: Boolean? = null

        // OK is always accepted and the vararg only widens the set. A null billingResult never
        // matches, since the list holds only codes.
        val permittedBillingResponses = additionalBillingResponsesSuccessful.toMutableList()
        permittedBillingResponses.add(BillingClient.BillingResponseCode.OK)
        
        when (permittedBillingResponses.contains(billingResult?.responseCode)) {
            true -> {
                success = true
            }
            else -> {
                d.m(PlayBillingWrapper.TAG, "${errorKind.name}: ${billingResult?.debugMessage}")
                
                resultErrorLiveData.i(Pair(errorKind, null))
            }
        }
        return success
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun verifySignature(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Any empty input fails verification before the key is parsed.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            d.p(TAG, "Purchase verification failed: missing data.")
            return false
        }
        // Throws IOException when the key does not parse as X.509; callers must handle it.
        val key = generatePublicKey(base64PublicKey)
        return verify(key, signedData, signature)
    }

    /**
     * Generates a PublicKey instance from a string containing the Base64-encoded
     * public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     * @return RSA Public key
     */
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey: ByteArray
            // Malformed Base64 here throws IllegalArgumentException, which is not caught and
            // reaches the caller.
            decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // RSA is required on every Java platform, so its absence is treated as unrecoverable.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            d.p(TAG, msg)
            throw IOException(msg)
        }
    }

    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     *
     * @param publicKey public key associated with the developer account
     * @param signedData signed data from server
     * @param signature server signature
     * @return true if the data and signature match
     */
    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray
        try {
            // A malformed signature encoding is a failed verification, not an exception.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            d.p(TAG, "Base64 decoding failed.")
            return false
        }
        try {
            // Must match the algorithm the data was signed with, or every signature fails.
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(publicKey)
            // toByteArray encodes UTF-8, so the JSON must arrive exactly as signed, byte for byte.
            signatureAlgorithm.update(signedData.toByteArray())
            if (!signatureAlgorithm.verify(signatureBytes)) {
                d.p(TAG, "Signature verification failed...")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            d.p(TAG, "Invalid key specification.")
        } catch (e: SignatureException) {
            d.p(TAG, "Signature exception.")
        }
        return false
    }
}
