/*
 * Turns top-level folders into per-app ProcessInfo entries. checkFileList passes each directory to
 * loadProcessInfo, which asks the subclass's findDirectories for candidate paths inside it, sizes
 * each path, and merges the results into one list by resolved app name. Subclasses supply only
 * findDirectories.
 */
package code.jobs.other.findMemoryForClean

import com.google.android.gms.internal.measurement.W1
import android.content.pm.PackageManager
import code.data.ProcessInfo
import code.utils.AppState
import code.utils.interfaces.TaggedMarker
import code.utils.tools.FileTools
import java.io.File

abstract class TrashFind: TaggedMarker {
    override fun getTAG(): String = W1.r(this)


    /**
     * Returned strings are used as file paths. An empty list makes that folder add nothing.
     */
    abstract fun findDirectories(path: String): ArrayList<String>

    /**
     * на этом уровне уже содержится путь к папке
     * пример - /storage/emulated/0/backAndroids
     * нам нужно из этих сгруппированных папок получить ProcessInfo (чтобы понимать название приложения)
     */
    suspend fun checkFileList(list: Array<File>): ArrayList<ProcessInfo> {

        val packageManager: PackageManager = AppState.AppProvider.app.packageManager
        val mList: ArrayList<ProcessInfo> = arrayListOf()
        for (item in list) {

            // Plain files are skipped before any search is made.
            if (item.isDirectory) {
                loadProcessInfo(item, mList, packageManager)
            }
        }
        return mList
    }

    /**
     * реализация алгоритма для получения важной информации о содержимом папки
     */
    private suspend fun loadProcessInfo(item: File, mList: MutableList<ProcessInfo>, packageManager: PackageManager) {

        val files = findDirectories(item.absolutePath)

        if (files.isEmpty()) return

        for (f in files) {

            // может быть нулевым
            val fI = File(f)
            val sizeCache = FileTools.calculateDirectorySize(fI)

            val appName = FileTools.getApkName(packageManager, item.name)
            // Entries merge by resolved app name, not folder name. Two folders resolving to the
            // same name share one entry; paths of 10 and 5 bytes give size 15, with both paths
            // listed.
            var ps = mList.firstOrNull { it.appName == appName }

            if (ps == null) {
                ps = ProcessInfo(
                        appPackage = item.name,
                        appName = appName,
                        size = sizeCache,
                        pathList = arrayListOf(f)
                )
                mList.add(ps)
            } else {
                ps.pathList.add(f)
                ps.size += sizeCache
            }
        }
    }


}
