package code.jobs.other.findMemoryForClean

import code.utils.tools.Tools
import java.io.File

/**
 * Проходит по папкам, ищет папки log | cache | trash | temp и готовит их к удалению.
 */
object CacheAndLogsFind: TrashFind() {

    /**
     * Ищем папки хранящие в себе кеш или логи
     * cache | log | trash | temp
     */
    override fun findDirectories(path: String): ArrayList<String> {

        val list: ArrayList<String> = arrayListOf()

        // на первом уровне не обрабатываем папки, которые содержат files
        val file = File(path)
        // A missing path or a plain file gives an empty list rather than an error.
        if (file.isDirectory) {

            // The root is searched with isFirstEnter set, so only its direct children are filtered
            // by the "files" rule.
            val listLogs = findRecursive2(file,true)

            if (listLogs.isNotEmpty()) list.addAll(listLogs)
        }

        return list
    }


    /**
     * Рекурсивно ищем папки кеша и логов
     *
     * @param file - переданный файл
     * @return - список путей к найденным папкам
     * file must be a Directory
     */
    private fun findRecursive2(file: File, isFirstEnter: Boolean): List<String> {
        try {
            // path - пример "/storage/emulated/0/Android/data"

            // помимо "log" и "cache" ищем также "trash" и "temp"
            // нам подходят такие файлы как
            // empty_dir(cache) - "/storage/emulated/0/Pictures/VK/Cache/empty_dir/"
            // magic_trash (cash) - "/storage/emulated/0/Pictures/Viber/Backgrounds/.magic_trash"
            // CrashLogs (logs)   - "/storage/emulated/0/Pictures/Viber/Backgrounds/CrashLogs"

            if (!file.isDirectory) {
                return listOf()
            }

            // cache | log | trash | temp
            val isLogs = file.name.contains("log", true)
            // All four words are matched on the folder name only, ignoring case, so a match in a
            // parent of the starting path does not make the starting folder itself a result.
            val isCache = file.name.contains("cache", true)
            val isTrash = file.name.contains("trash", true)
            val isTemp = file.name.contains("temp", true)
            // A matching folder is returned whole and not descended into, so nested matches are
            // never listed twice.
            if (isLogs || isCache || isTrash || isTemp) {
                // lawn lgn - не подходит
                return listOf(file.absolutePath)
            }

            val fileList: ArrayList<String> = arrayListOf()

            // если нет доступа = null
            file.listFiles()?.also { listFiles ->
                for (f in listFiles) {
                    // на первом уровне пропускаем папки, содержащие files
                    if (isFirstEnter) {
                        // Children such as "files" or "UserFiles" are skipped only at the top
                        // level; deeper folders with such names are still searched.
                        if (f.name.contains("files", true)) {
                            continue
                        }
                    }

                    val listF = findRecursive2(f, false)
                    if (listF.isNotEmpty()) fileList.addAll(listF)
                }
            }
            return fileList
        } catch (e: Throwable) {
            // Any Throwable drops this whole subtree, including deep-recursion errors. Results
            // already gathered at this level are dropped too.
            Tools.logCrash(getTAG(), "ERROR!!! findRecursive()", e)
        }
        return listOf()
    }


}
