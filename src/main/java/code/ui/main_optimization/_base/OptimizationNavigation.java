package code.ui.main_optimization._base;

import androidx.navigation.z;

/**
 * Exposes one navigation getter per optimization section.
 */
public interface OptimizationNavigation {
    z getAppsNavigation();

    z getJunkNavigation();

    z getMemoryNavigation();

    z getDocNavigation();

    z getPhotoNavigation();

    z getBigFilesNavigation();

    z getCacheNavigation();

    z getStorageNavigation();

    z getAudioNavigation();

    z getVideoNavigation();

    z getBatteryNavigation();
}
