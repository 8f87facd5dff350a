/*
 * A base activity that routes activity results and permission results to one-shot callbacks, runs
 * an image-picking flow, and wires the shared analytics, billing and app data when it is created.
 * Each of googleSignInCallback, pendingImageCallback and permissionCallback holds the receiver of
 * the next matching result and is cleared once that result is handled. onStart captures the
 * content container and its first child, and layout listening depends on them. While listening, a
 * global layout listener resizes the root view to the window's visible frame; onPause detaches
 * that listener and onResume reattaches it.
 */
package com.norvero.sixhandssocialnetwork.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.ApiException;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;

import app.binding.Event;
import app.binding.SubscriptionConfig;
import app.billing.callback.BooleanCallback;
import app.billing.callback.TokenCallback;
import app.billing.callback.UriCallback;
import app.ui.content.StartupViewModel;
import app.util.StoragePermissions;

public abstract class SnActivity extends AppCompatActivity {
    /**
     * When this is set, every activity result is forwarded to it before the request codes below
     * are checked.
     */
    public CallbackManager callbackManager;

    /**
     * Receives the Google ID token, or the sign-in error, for request code 0.
     */
    public TokenCallback googleSignInCallback;

    public final String logTag = SnActivity.class.getSimpleName();

    /**
     * Receives the URI of the picked image; it is cleared once the URI is delivered.
     */
    public UriCallback pendingImageCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first, so fragment results are still dispatched.
        super.onActivityResult(requestCode, resultCode, data);
        CallbackManager callbackManager = this.callbackManager;
        if (callbackManager != null) {
            // Dispatch to the callback registered for this request code, else to a static one.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Google sign-in result.
        if (requestCode == 0) {
            // Request code 0 is treated as a sign-in result whatever the resultCode; getResult
            // throws ApiException when sign-in failed or was cancelled.
            Task<GoogleSignInAccount> planCode = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = planCode.getResult(ApiException.class);
                if (account == null) {
                    throw new NullPointerException();
                }
                Log.d(logTag, "firebaseAuthWithGoogle:" + account.getId());
                TokenCallback tokenCallback = this.googleSignInCallback;
                // Without a registered callback the token is dropped, and only the account id is
                // logged.
                if (tokenCallback != null) {
                    String idToken = account.getIdToken();
                    if (idToken != null) {
                        tokenCallback.onToken(idToken);
                    } else {
                        throw new NullPointerException();
                    }
                }
            } catch (ApiException e) {
                Log.w(logTag, "Google sign in failed", e);
                TokenCallback tokenCallback2 = this.googleSignInCallback;
                if (tokenCallback2 != null) {
                    tokenCallback2.onError(e);
                }
            }
            // Cleared after either a token or an ApiException, so a later code-0 result cannot
            // reach a stale receiver.
            googleSignInCallback = null;
            return;
        } else if (requestCode == SubscriptionConfig.initialMode && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // Keeps only the read-grant bit from the returned flags; for example, flags with both
            // read and write grants reduce to FLAG_GRANT_READ_URI_PERMISSION.
            int takeFlags = data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
            try {
                // Persisting the grant keeps the URI readable across restarts. A failure, such as
                // a URI without a persistable grant, is only printed, and the URI is still
                // delivered.
                getContentResolver().takePersistableUriPermission(uri, takeFlags);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UriCallback callback = pendingImageCallback;
            if (callback != null) {
                callback.onUriReceived(uri);
            }
            pendingImageCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each new activity overwrites the activity held by the shared analytics object.
        SnAppBase.getAppComponent().getFAnalytics().activity = this;
        // The shared BillingHelper receives this activity's lifecycle events from here on.
        getLifecycle().addObserver(SnAppBase.getAppComponent().getBillingHelper());

        AppData appData = SnAppBase.getAppComponent().getAppData();
        BillingHelper billingHelper = SnAppBase.getAppComponent().getBillingHelper();

        // Observing with this activity as owner keeps both billing LiveData sources active while
        // it is started.
        billingHelper.skuDetailsLiveData.observe(this, MapObserver.INSTANCE);
        billingHelper.purchasesLiveData.observe(this, ListObserver.INSTANCE);

        // SUCCESS data is unboxed as a Boolean, so a null payload there would throw.
        appData.paidStatusLiveData.observe(this, value -> {
            Event event = (Event) value;

            Log.d("", "");

            switch (event.status) {
                case SUCCESS:
                    Log.d(logTag, String.valueOf((boolean) (Boolean) event.data));
                    break;
                case ERROR:
                    Log.d(logTag, "Error");
                    if (event.error != null)
                    event.error.printStackTrace();
                    break;
                case LOADING:
                    Log.d(logTag, "Loading");
                    break;
            }
        });

        // Auth starts only after the observers above are registered.
        SnAppBase.getAppComponent().getAppData().auth();

        // ViewModelProvider creates the StartupViewModel scoped to this activity, or reuses an
        // existing one; the returned reference is not used.
        @SuppressWarnings("unused") StartupViewModel viewModel = new ViewModelProvider(this).get(StartupViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array counts as denied; otherwise every entry must be PERMISSION_GRANTED.
        boolean emptyPermissionsResult = grantResults.length == 0;
        boolean allGranted = true;
        if (emptyPermissionsResult) {
            allGranted = false;
        } else {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        // The stored callback gets the result whatever the requestCode, then it is cleared so it
        // fires only once.
        BooleanCallback  callback = permissionCallback;
        if (callback != null) {
            callback.onResult(allGranted);
        }
        permissionCallback = null;
    }

    public final void pickImage(UriCallback callback) {
        // Stored before launching so that onActivityResult can hand back the chosen URI.
        pendingImageCallback = callback;

        Intent photoPickerIntent = new Intent("android.intent.action.PICK");
        photoPickerIntent.setType("image/*");
        // setFlags replaces any existing flags with the read and persistable grant bits.
        photoPickerIntent.setFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // If no app handles the pick, nothing launches and the callback stays pending without
        // being called.
        if (photoPickerIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(photoPickerIntent, SubscriptionConfig.initialMode);
        }
    }

    /**
     * Set by checkPermissions only when it actually sends a permission request.
     */
    public BooleanCallback permissionCallback;

    public final void checkPermissions(String[] permissions, BooleanCallback callback) {
        // Before Android 6.0 permissions are granted at install time, so the callback succeeds
        // immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onResult(true);
            return;
        }

        boolean hasPermissions = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The loop stops at the first missing permission; an empty array leaves hasPermissions
            // true.
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = false;
                    break;
                }
            }
        }

        if (hasPermissions) {
            callback.onResult(true);
            return;
        }

        // The result arrives later on the main thread, so storing the callback after the request
        // still comes before the result.
        requestPermissions(permissions, 0);

        permissionCallback = callback;
    }

    public final void pickImageWithPermission(UriCallback callback) {
        // From Android 10 the picker launches directly; on older versions the storage permissions
        // come first, and a denial means the callback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pickImage(callback);
        } else {
            checkPermissions(StoragePermissions.permissions, new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        pickImage(callback);
                    }
                }
            });
        }
    }

    /**
     * True while the global layout listener should be attached; onResume and onPause both check
     * it.
     */
    public boolean listeningToLayout;
    /**
     * The layout params of rootView, whose height the listener overwrites.
     */
    public ViewGroup.LayoutParams rootViewLayout;
    /**
     * The observer the listener was added to; it is replaced once it is no longer alive.
     */
    public ViewTreeObserver rootViewTreeObserver;
    public final Rect visibleFrame = new Rect();
    /**
     * The last height applied; it starts at 0, so the first non-zero frame always triggers a
     * resize.
     */
    public int lastViewportHeight;
    public ViewGroup contentContainer;
    public View rootView;

    /**
     * Turning listening on attaches the listener only when there is no live observer, so a second
     * call with true adds nothing. Turning it off removes the listener and drops the observer.
     * rootView must already be set by onStart.
     */
    public final void setLayoutListening(boolean value) {
        listeningToLayout = value;
        if (listeningToLayout && (rootViewTreeObserver == null || !rootViewTreeObserver.isAlive())) {
            rootViewTreeObserver = rootView.getViewTreeObserver();
            rootViewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        } else if (!listeningToLayout && rootViewTreeObserver != null && rootViewTreeObserver.isAlive()) {
            rootViewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
            rootViewTreeObserver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reattaches the listener that onPause removed, fetching a fresh observer first if the
        // stored one has died.
        if (listeningToLayout) {
            if (rootViewTreeObserver == null || !rootViewTreeObserver.isAlive()) {
                rootViewTreeObserver = rootView.getViewTreeObserver();
            }
            rootViewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches while paused and keeps the observer, so onResume can reuse it if it is still
        // alive.
        if (listeningToLayout) {
            if (rootViewTreeObserver.isAlive())
                rootViewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs before onResume, so these views are set before onResume reads rootView.
        View view = findViewById(android.R.id.content);
        contentContainer = (ViewGroup) view;

        // The first child of the content frame is the activity's own layout root, so
        // setContentView must have run before onStart.
        View childAt = contentContainer.getChildAt(0);
        rootView = childAt;

        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        rootViewLayout = layoutParams;
    }

    // Resizes the root view to the currently visible display frame.
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            // Fills visibleFrame with the part of the window not covered by system UI, such as the
            // soft keyboard.
            contentContainer.getWindowVisibleDisplayFrame(visibleFrame);
            int currentViewportHeight = visibleFrame.height();

            // Acts only when the height changes. For example, a frame shrinking from 1920 to 1100
            // pixels sets the root height to 1100; a later pass at 1100 does nothing, so
            // requestLayout does not loop.
            if (currentViewportHeight != lastViewportHeight) {
                int newRootViewHeight = currentViewportHeight;
                rootViewLayout.height = newRootViewHeight;
                // Places the root at the frame's edges right away, and requestLayout makes the
                // next pass use the new height.
                rootView.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleFrame.bottom);
                rootView.requestLayout();
                lastViewportHeight = newRootViewHeight;
            }
        }
    };

    /**
     * Launches the picker on the given activity directly, with no permission check.
     */
    public static final void launchImagePicker(SnActivity activity, UriCallback callback) {
        activity.pickImage(callback);
    }
}
