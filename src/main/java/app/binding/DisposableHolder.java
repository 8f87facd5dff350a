package app.binding;

import java.util.HashMap;
import java.util.Iterator;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

public class DisposableHolder extends ViewModel {
    public final HashMap<String, Disposable> disposables = new HashMap();

    /**
     * Entries stay in the map after disposal, so a later call passes the same objects to dispose()
     * again.
     */
    public void disposeAll() {
        Iterator iterator = this.disposables.values().iterator();

        while(iterator.hasNext()) {
            Disposable disposable = (Disposable)iterator.next();
            disposable.dispose();
        }

    }
}
