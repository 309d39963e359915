/*
 * Starts a logcat process that streams the device log into log_files/log.log under the app's files
 * directory. It stores that path in a shared static field and shows it to the user in a toast. Any
 * failure is caught and passed to Tools.Static.logError instead of being thrown.
 */
package code.utils.tools;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.W1;

import java.io.File;

import code.utils.AppState;
import code.utils.interfaces.TaggedMarker;

public final class LogFileWriter implements TaggedMarker {
    public static final LogFileWriter INSTANCE = new LogFileWriter();
    /**
     * Stays empty until writeLogToFile2 reaches the path assignment, and keeps its new value even
     * if exec then fails.
     */
    public static String logFilePath = "";

    @NonNull
    @Override
    public final String getTAG() {
        return W1.r(this);
    }

    public final void writeLogToFile2() {
        Tools.ToolsHelper toolsHelper = Tools.Static;
        W1.r(this);
        try {
            com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = AppState.crashlytics;
            File filesDir = AppState.AppProvider.INSTANCE.getApp().getFilesDir(); // файловая система приложения
            File f = new File(filesDir, "log_files"); // путь к нашим файлам логов
            File logFile = f;
            if (!logFile.exists())
                logFile.mkdir(); // если нет такой директории, добавляем ее
            logFilePath = f + "/log.log"; // путь к файлу лога
            Runtime runtime = Runtime.getRuntime();
            // The -f option makes logcat write the file itself; exec only starts the process, and
            // this method neither waits for nor keeps it.
            runtime.exec("logcat -v threadtime -v color -f " + logFilePath);
            toolsHelper.showToast("log file saved in:\n" + logFilePath, true);
        } catch (Throwable e) {
            Tools.ToolsHelper toolsHelper2 = Tools.Static;
            String tag = W1.r(this);
            String message = "!!ERROR writeLogToFile()";
            toolsHelper2.logError(tag, message, e);
        }
    }
}
