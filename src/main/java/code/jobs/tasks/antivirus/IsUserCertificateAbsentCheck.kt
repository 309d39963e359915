/*
 * Reports whether no user-installed CA certificate exists, by scanning AndroidCAStore aliases for
 * the user: prefix that marks user-added entries.
 */
package code.jobs.tasks.antivirus

import java.security.KeyStore

object IsUserCertificateAbsentCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        var userCertificateFound = false
        // runCatching swallows any failure, so a store that cannot be read is reported as having
        // no user certificate.
        runCatching {
            val keyStore = KeyStore.getInstance("AndroidCAStore")
            if (keyStore != null) {
                keyStore.load(null, null)
                val aliases = keyStore.aliases()
                while (aliases.hasMoreElements()) {
                    val alias = aliases.nextElement() as String
                    if (alias.startsWith("user:")) {
                        userCertificateFound = true
                        break
                    }
                }
            }
        }
        return !userCertificateFound
    }
}
