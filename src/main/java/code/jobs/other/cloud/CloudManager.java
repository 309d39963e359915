/*
 * Contract for cloud storage work: creating folders, deleting, downloading, uploading, renaming,
 * previewing and syncing files. Bulk calls take untyped lists. The transfer, rename and sync calls
 * also take a listener object, while previewFile reports completion through a CloudCallback
 * instead.
 */
package code.jobs.other.cloud;

import code.data.FileItem;

import com.google.android.gms.internal.measurement.W1;

import java.util.List;

public interface CloudManager {

    void createFolder(String folderName, String parentPath, CloudActionHelper cloudActionHelper);

    void deleteAll(List files, CloudActionHelper cloudActionHelper);

    void downloadAll(List files, String sourcePath, String targetPath, CloudActionHelper cloudActionHelper, W1 listener);

    void previewFile(FileItem fileItem, CloudCallback cloudCallback);

    void renameFile(String fileId, String newName, CloudActionHelper cloudActionHelper, W1 listener);

    void syncFiles(List files, W1 listener);

    void uploadAll(List files, String sourcePath, String targetPath, CloudActionHelper cloudActionHelper, W1 listener);
}
