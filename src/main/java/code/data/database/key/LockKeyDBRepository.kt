/*
 * Wraps the lock-key DAO to read and write the lock configuration. Reads take the first stored
 * row, turn its type code into a LockType and pick the matching key column. Failures are logged
 * and fall back to defaults instead of throwing.
 */
package code.data.database.key

import code.data.LockType
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

class LockKeyDBRepository(private val saveDao: LockKeyDBDao) : TaggedMarker {

    override fun getTAG(): String = W1.r(this)

    private fun getLockKey(): List<LockKeyDB> = saveDao.getLockKey()

    private fun saveLockKey(db: LockKeyDB) = saveDao.insert(db)

    /**
     * Returns the raw type code of the first row, or 0 when there are no rows or the query throws.
     */
    fun getLockKeyType(): Int {
        var result = 0
        try {
            getLockKey().let {
                if (!it.isNullOrEmpty()) {
                    result = it[0].keyType
                }
            }
        } catch (e: Throwable) {
            Tools.Static.logCrash(getTAG(), "ERROR!!! getLockKeyType()", e)
        }
        return result
    }

    /**
     * Defaults to (NONE, ""). A type outside PASSWORD, GRAPHIC and ERROR_SCREEN yields an empty
     * key even when a row exists.
     */
    fun getTypeAndKey(): Pair<LockType, String> {
        var result = Pair(LockType.NONE, "")
        try {
            getLockKey().let {
                if (!it.isNullOrEmpty()) {
                    val type = LockType.parse(it[0].keyType)
                    val key = when (type) {
                        LockType.PASSWORD -> it[0].passwordKey
                        LockType.GRAPHIC -> it[0].graphKey
                        LockType.ERROR_SCREEN -> it[0].errorScreenKey
                        else -> ""
                    }
                    result = Pair(type, key)
                }
            }
        } catch (e: Throwable) {
            Tools.Static.logCrash(getTAG(), "ERROR!!! getTypeAndKey()", e)
        }
        return result
    }

    /**
     * Writes the key only into the column whose code equals type and blanks the other two. The id
     * is left at its default of 0 on every save.
     */
    fun saveKey(type: Int, key: String){
        val graphicKey = if (type == LockType.GRAPHIC.code) key else  ""
        val passwordKey = if (type == LockType.PASSWORD.code) key else ""
        val errorScreenKey = if (type == LockType.ERROR_SCREEN.code) key else ""
        val lockKeyDB = LockKeyDB(
            keyType = type,
            graphKey = graphicKey,
            passwordKey = passwordKey,
            errorScreenKey = errorScreenKey
        )
        saveLockKey(lockKeyDB)
    }
}
