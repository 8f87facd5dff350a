// Stand-in for com.google.firebase.storage.OnProgressListener (Firebase is not served).
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
