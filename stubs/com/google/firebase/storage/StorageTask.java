// Stand-in for com.google.firebase.storage.StorageTask (Firebase is not served): a Task whose
// outcome comes from a TaskCompletionSource the storage stand-in completes.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Passes every listener, continuation and state query to the completion source's task, returning
 * itself from the listener methods so calls chain; unlike the real StorageTask it has no pause or
 * resume.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {
    final TaskCompletionSource<ResultT> completion = new TaskCompletionSource<>();
    volatile boolean canceled = false;

    /** Stops the transfer if it is still running; the task then fails. */
    public boolean cancel() {
        if (isComplete()) return false;
        // Only sets a flag that the upload loop polls: the task then fails with an exception, so
        // isCanceled stays false and canceled listeners never run, unlike the real StorageTask,
        // which ends in the canceled state.
        canceled = true;
        return true;
    }

    private Task<ResultT> task() {
        return completion.getTask();
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        task().addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        task().addOnCompleteListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(Activity activity, OnCompleteListener<ResultT> listener) {
        task().addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(Executor executor, OnCompleteListener<ResultT> listener) {
        task().addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCanceledListener(OnCanceledListener listener) {
        task().addOnCanceledListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        task().addOnCanceledListener(executor, listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<ResultT, R> continuation) {
        return task().continueWith(continuation);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<ResultT, R> continuation) {
        return task().continueWith(executor, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<ResultT, Task<R>> continuation) {
        return task().continueWithTask(continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<ResultT, Task<R>> continuation) {
        return task().continueWithTask(executor, continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<ResultT, R> continuation) {
        return task().onSuccessTask(continuation);
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public ResultT getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        return task().getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task().isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }
}
