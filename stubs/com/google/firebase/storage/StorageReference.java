// Stand-in for StorageReference (an outside service): a path under the local folder that
// FirebaseStorage names.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // The paths are simply joined, so "a" with child "/b" gives "a//b", where Firebase Storage
        // would collapse the extra slashes.
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash == -1 ? path : path.substring(slash + 1);
    }

    /** Lists the files directly under this path, in name order. */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        File root = storage.getRootFolder();
        if (root != null) {
            // Subfolders are dropped, while Firebase Storage reports them as prefixes.
            File[] files = new File(root, path).listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    items.add(child(file.getName()));
                }
            }
        }
        return Tasks.forResult(new ListResult(items));
    }

    /** Reads the whole object; fails when it is missing or larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        // Failures are plain IOException, not StorageException as in Firebase Storage.
        File root = storage.getRootFolder();
        if (root == null) {
            return Tasks.forException(new IOException("Object does not exist at location."));
        }
        File file = new File(root, path);
        try {
            if (file.length() > maxDownloadSizeBytes) {
                return Tasks.forException(new IOException("The maximum allowed buffer size was exceeded."));
            }
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public String toString() {
        return storage.getBucketUrl() + "/" + path;
    }
}
