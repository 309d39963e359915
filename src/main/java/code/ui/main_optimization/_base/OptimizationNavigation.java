/*
 * Supplies one navigation action per optimization category: apps, junk, memory, documents, photos,
 * big files, cache, storage, audio, video and battery. Shared optimization code can reach each
 * screen through this single interface.
 */
package code.ui.main_optimization._base;

import androidx.navigation.NavDirections;

public interface OptimizationNavigation {
    NavDirections getAppsNavigation();

    NavDirections getJunkNavigation();

    NavDirections getMemoryNavigation();

    NavDirections getDocNavigation();

    NavDirections getPhotoNavigation();

    NavDirections getBigFilesNavigation();

    NavDirections getCacheNavigation();

    NavDirections getStorageNavigation();

    NavDirections getAudioNavigation();

    NavDirections getVideoNavigation();

    NavDirections getBatteryNavigation();
}
