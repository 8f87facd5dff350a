package app.binding;

import java.util.HashMap;
import java.util.Iterator;

import u.p.w_2;

import x.c.o.b;

public class DisposableHolder extends w_2 {
    public final HashMap<String, b> disposables = new HashMap();

    /**
     * Entries stay in the map after disposal, so a later call passes the same objects to h()
     * again.
     */
    public void disposeAll() {
        Iterator iterator = this.disposables.values().iterator();

        while(iterator.hasNext()) {
            b disposable = (b)iterator.next();
            disposable.h();
        }

    }
}
