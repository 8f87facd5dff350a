/*
 * Starts a Firebase Storage upload of a local video file as soon as the view model is created, and
 * exposes the percentage done through the progress LiveData. The constructor pulls the active
 * user, the storage root and the MainPresenter from static components. The progress listener
 * updates the LiveData, and failures only print a stack trace. On success, progress is set to 100,
 * the presenter's overlay is dismissed, and a RenderCompletedMsg carrying the original file path
 * is sent.
 */
package app.upload.viewmodel;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import app.core.MainPresenter;
import app.injection.ActivityComponent;
import d.a.c.messages.brush.RenderCompletedMsg;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.norvero.movee.App;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.UserData;

import java.util.UUID;

import app.cloud.StorageRefs;
import d.a.a.di.AppComponent;
import androidx.lifecycle.MutableLiveData;

public final class VideoUploadViewModel extends ViewModel {
    public final String appId = "YOUR_APP_ID";

    public final UserData userData;
    public final StorageRefs storage;
    public final MainPresenter mainHandler;
    /**
     * Stays null when there is no active user, because the upload is only started inside the null
     * check below.
     */
    public UploadTask uploadTask;

    public final MutableLiveData<Integer> progress;

    public VideoUploadViewModel(String videoPath) {
        super();
        this.progress = new MutableLiveData();

        // Dependencies come from static app and activity components. App.component must
        // already be set when this ViewModel is created.
        userData = ((AppComponent) App.getAppComponent()).getAppData().activeUser;
        storage = ((AppComponent) SnAppBase.snAppComponent).getFStorage();
        ActivityComponent activityComponent = App.component;
        mainHandler = activityComponent.getProjectSettings();

        this.progress.setValue(0);
        UserData userData = this.userData;
        // Without an active user nothing is uploaded, no listeners are added, and progress stays
        // at its initial 0.
        if (userData != null) {
            StorageRefs storageRefs = this.storage;
            String userId = userData.getUserId();
            String appId = this.appId;
            Uri videoUri = Uri.fromFile(new java.io.File(videoPath));

            // Each upload gets its own unique path under the user's folder for this app
            StorageReference imageRef = storageRefs.rootRef.child("users/" + userId + "/" + appId + "/" + UUID.randomUUID());

            UploadTask task = imageRef.putFile(videoUri);
            this.uploadTask = task;

            OnProgressListener<UploadTask.TaskSnapshot> progressListener = new OnProgressListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onProgress(UploadTask.TaskSnapshot snapshot) {
                    // Computed in float and then truncated: 2,500,000 of 10,000,000 bytes gives
                    // 25.0, so 25. Listeners added without an executor run on the main thread,
                    // which setValue requires.
                    VideoUploadViewModel.this.progress.setValue((int) (snapshot.getBytesTransferred() * 100.0F / snapshot.getTotalByteCount()));
                }
            };
            uploadTask.addOnProgressListener(progressListener);
            uploadTask.addOnFailureListener(UploadFailureListener.INSTANCE);
            uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                    // The bar is forced to 100 before the overlay is dismissed; the completion
                    // message is sent only after that, with the local path rather than the storage
                    // location.
                    VideoUploadViewModel.this.progress.setValue(100);
                    MainPresenter mainHandler = VideoUploadViewModel.this.mainHandler;
                    mainHandler.screenHost.dismissOverlay();
                    VideoUploadViewModel.this.mainHandler.onMessage(new RenderCompletedMsg(videoPath));
                }
            });
        }
    }
}
