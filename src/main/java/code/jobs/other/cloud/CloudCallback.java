/*
 * Completion callback with one no-argument method, taken by the cloud manager's previewFile.
 */
package code.jobs.other.cloud;

public interface CloudCallback {
    void onComplete();
}
