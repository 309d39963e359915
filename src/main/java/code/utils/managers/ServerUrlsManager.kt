package code.utils.managers

import android.util.Base64
import android.util.Patterns
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.FileSizeHelper as Res
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.tasks.await

object ServerUrlsManager : TaggedMarker
{

    override fun getTAG(): String = W1.r(this)

    private val cipher: Cipher?
            by lazy {
                Cipher.getInstance(String(Base64.decode("QUVTL0NCQy9QS0NTNVBBRERJTkc=", Base64.DEFAULT), Charsets.UTF_8))
            }

    private val algorithm: String
            by lazy {
                String(Base64.decode("QUVT", Base64.DEFAULT), Charsets.UTF_8)
            }

    private val initVector: String
            by lazy {
                "0".repeat(16)
            }

    internal fun decrypt2(encrypted: String, password: String, initVector: String = this.initVector): String?
    {
        var result: String? = null

        try
        {
            val key: SecretKeySpec = password
                .toByteArray(Charsets.UTF_8)
                .let(block = {
                    SecretKeySpec(it, algorithm)
                })

            val iv: IvParameterSpec = initVector
                .toByteArray(Charsets.UTF_8)
                .let(block = {
                    IvParameterSpec(it)
                })

            val cipherOrNull: Cipher? = cipher

            if (cipherOrNull != null)
            {
                cipherOrNull.init(Cipher.DECRYPT_MODE, key, iv)

                val base64: ByteArray = Base64.decode(encrypted, Base64.DEFAULT)

                val decrypted: ByteArray = cipherOrNull
                    .doFinal(base64)

                result = String(decrypted, Charsets.UTF_8)

            }
        }
        catch (ex: Throwable)
        {
            Tools.logE(getTAG(), "ERROR!!! decrypt()", ex)
        }

        return result
    }

    suspend fun loadDomainsFromGoogleStorage(timeout: Long): List<String>
    {
        val list = java.util.ArrayList<String>()

        try
        {
            val passwordKey: String = decodeStoredPart()

            val app: FirebaseApp = FirebaseApp.getInstance()

            val currentPath: String = "gs://${app.options.storageBucket}"

            val testPath: String = "test"

            val reference: StorageReference = Firebase.storage(currentPath)
                .let(block = {

                    it.maxDownloadRetryTimeMillis = timeout

                    it.reference.child(testPath)
                })

            val referenceDir: String = "$currentPath/$reference"

            val references: ListResult = reference.listAll().await()

            val filesTasksNamesMap: MutableMap<Task<*>, String> = mutableMapOf<Task<*>, String>()

            references.items
                .forEach {

                    try
                    {
                        val byteTaskFile: Task<ByteArray> = it.getBytes(Long.MAX_VALUE)

                        var res = it.path

                        val lastIndex = res.lastIndexOf('/')

                        if(lastIndex != -1)
                        {
                            res = res.substring(lastIndex + 1)
                        }

                        filesTasksNamesMap[byteTaskFile] = res
                    }
                    catch (ex : Throwable)
                    {
                        Tools.logCrash(getTAG(), "ERROR!!! download file($referenceDir/${it.name}) from firebase storage", ex)
                    }
                }

            val bytesTasks: List<Task<*>> = filesTasksNamesMap.keys
                .toList()
                .let(block = {

                    Tasks.whenAllComplete(it).await()
                })

            bytesTasks
                .forEach {

                    try
                    {
                        if(!it.isSuccessful)
                        {
                            val name : String? = filesTasksNamesMap[it]

                            Tools.logE(getTAG(), "ERROR!!! getFile($referenceDir/$name)", it.exception)

                            return@forEach
                        }

                        val fileBytes: Any? = it.result

                        if (fileBytes is ByteArray && fileBytes.isNotEmpty())
                        {
                            val encryptedData: String = String(fileBytes, Charsets.UTF_8)

                            val decryptedData: String? = decrypt2(encryptedData, passwordKey)

                            if(decryptedData == null)
                            {
                                val name : String? = filesTasksNamesMap[it]

                                Tools.logCrash(getTAG(), "Decryption error file:$referenceDir/$name",
                                    Throwable("ERROR DECRYPTION FILE FROM GOOGLE STORAGE"))

                                return@forEach
                            }

                            // Keep only valid domain names with exactly one dot
                            decryptedData
                                .split("\n")
                                .forEach(action = { str ->

                                    val matches: Boolean = Patterns.DOMAIN_NAME.matcher(str).matches()

                                    if(matches)
                                    {
                                        val containsTwoDots: Boolean = str.count { char -> '.' == char } == 1

                                        if(containsTwoDots)
                                            list.add(str)
                                    }
                                })

                            return@forEach
                        }

                        val name : String? = filesTasksNamesMap[it]

                        Tools.logCrash(getTAG(), "invalid file:$referenceDir/$name",
                            Throwable("INVALID FILE ON GOOGLE STORAGE"))
                    }
                    catch (ex : Throwable)
                    {
                        Tools.logCrash(getTAG(), "ERROR!!! read downloaded file from firebase storage", ex)
                    }
                }
        }
        catch (ex : Throwable)
        {
            Tools.logE(getTAG(), "ERROR!!! read from firebase storage", ex)
        }

        return list
    }

    private val alphabetRange: CharRange = 'a'..'z'

    fun prependRandomLabel(mainDomain: String): String
    {
        val length: Int = 6

        val list: List<Char> = (0 until length)
            .map(transform = {

                alphabetRange.random()
            })

        return list.joinToString(
            separator = String(),
            prefix = String(),
            postfix = "." + mainDomain
        )
    }

    // XORs the stored resource bytes with a fixed mask
    internal fun decodeStoredPart() : String
    {
        val part: ByteArray = Base64.decode(Res.get(R.string.part), Base64.DEFAULT)

        val mask: ByteArray = Base64.decode("UtZRjERUlMxDoLpnF22uIQ==", Base64.DEFAULT)

        val result = ByteArray(part.size)

        for (index in mask.indices)
        {
            result[index] = (part[index].toInt() xor mask[index].toInt()).toByte()
        }

        return String(result, Charsets.UTF_8)
    }
}
