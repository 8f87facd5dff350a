package app.shop.view;

import androidx.lifecycle.LiveData;

import app.binding.BuildConfig;
import app.binding.Event;
import app.binding.SingleLiveEvent;
import d.a.a.di.AppComponent;
import app.social.model.UserProfile;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.firebase.FConfig;

import d.b.a.a.f;
import d.b.a.a.n_2;

import java.util.ArrayList;
import java.util.Map;

import u.p.o;
import u.p.w_2;

/**
 * Shop screen state. The user, paid status and SKU details come from the LiveData held by AppData
 * and BillingHelper.
 */
public final class ShopViewModel extends w_2 {

    public final AppData appData;

    public final BillingHelper billingHelper;

    public final FConfig remoteConfig;

    public final o<Event<UserProfile>> userResult;
    public final LiveData<Event<Boolean>> loadingState;

    public final o<Map<String, n_2>> skuDetailsMap;
    public final SingleLiveEvent<f> purchaseRequests;
    public final SingleLiveEvent<z.d_2> messages;

    public final LiveData<d.h.c.t.g> subscriptionConfig;

    @SuppressWarnings("unchecked")
    public ShopViewModel() {
        super();
        AppComponent component = (AppComponent) SnAppBase.getAppComponent();
        billingHelper = component.getBillingHelper();
        appData = component.getAppData();
        userResult = appData.userLiveData;
        loadingState = appData.paidStatusLiveData;
        skuDetailsMap = billingHelper.skuDetailsLiveData;
        purchaseRequests = new SingleLiveEvent<>();
        messages = new SingleLiveEvent<>();
        remoteConfig = component.fConfigProvider.get();
        Object paramValue = remoteConfig
                .paramValues
                .get(FConfig.Param.ALTERNATIVE_SUBSCRIPTION);
        // The alternative-subscription parameter must already be registered in the remote config,
        // or construction aborts with an exception.
        if (paramValue == null) {
            z.h.b.f.d();
            throw null;
        }
        subscriptionConfig = (LiveData) paramValue;
        // In FAKE_SHOP builds, paid is cleared and paidStatusLiveData gets a SUCCESS event
        // carrying false.
        Boolean fakeShop = BuildConfig.FAKE_SHOP;
        z.h.b.f.b(fakeShop, "BuildConfig.FAKE_SHOP");
        if (fakeShop) {
            appData.paid = false;
            appData.paidStatusLiveData.k(
                    new Event<Boolean>(Status.SUCCESS, false, null));
        }
    }

    /**
     * Builds purchase flow params for one SKU id. Returns null when the details map is null or has
     * no entry for str.
     */
    public final f buildFlowParams(String str) {
        f params = null;
        Map<String, n_2> map = skuDetailsMap.d();
        if (map != null) {
            n_2 skuDetails = map.get(str);
            if (skuDetails != null) {
                ArrayList<n_2> skuDetailsList = new ArrayList<>();
                skuDetailsList.add(skuDetails);
                UserData user = appData.activeUser;
                String userId = user != null ? user.userId : null;
                // Rules: at least one SKU and no null entries. With several SKUs, all must share
                // the first one's type and package name.
                if (skuDetailsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                int count = skuDetailsList.size();
                for (int index = 0; index < count; index++) {
                    if (skuDetailsList.get(index) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                if (skuDetailsList.size() > 1) {
                    n_2 paramsForFirstSku = skuDetailsList.get(0);
                    String firstSkuType = paramsForFirstSku.e();
                    int typeCount = skuDetailsList.size();
                    for (int index = 0; index < typeCount; index++) {
                        if (!firstSkuType.equals(skuDetailsList.get(index).e())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstSkuPackageName = paramsForFirstSku.f();
                    int packageCount = skuDetailsList.size();
                    for (int index = 0; index < packageCount; index++) {
                        if (!firstSkuPackageName.equals(skuDetailsList.get(index).f())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                params = new f(null);
                params.a = !skuDetailsList.get(0).f().isEmpty();
                // userId is null when there is no active user, and then both fields get null.
                params.b = userId;
                params.e = userId;
                params.c = null;
                params.d = null;
                params.f = 0;
                params.g = skuDetailsList;
                params.h = false;
            }
        }
        return params;
    }
}
