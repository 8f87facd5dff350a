package app.feed;

import app.binding.Event;
import app.repo.firestore.model.IsPaidUserResult;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.appdata.AppData$PaidStatusLoader;
import com.norvero.sixhandssocialnetwork.enums.Status;

/**
 * Success handler for isPaidUser. It stores the server's fields on AppData first, then posts the
 * paid flag as a SUCCESS event.
 */
public final class PaidUserResultConsumer<T> implements x.c.p.c {
    @Override
    public void d(Object value) {
        IsPaidUserResult result = (IsPaidUserResult) value;
        AppData appData = this.parent.this$0;
        // AppData.isPaid takes the result's single field, while the posted event carries isPaid.
        appData.isPaid = result.single;
        appData.setRedirectUrl(result.skuId);
        u.p.o liveData = this.result;
        Boolean paid = result.isPaid;
        // Posted only after both AppData fields are set.
        liveData.k(new Event<>(Status.SUCCESS, paid, null));
    }

    public PaidUserResultConsumer(AppData$PaidStatusLoader parent, u.p.o result) {
        this.parent = parent;
        this.result = result;
    }

    public final AppData$PaidStatusLoader parent;
    public final u.p.o result;
}
