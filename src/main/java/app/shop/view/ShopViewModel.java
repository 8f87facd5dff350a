/*
 * Shop screen state. It shares the user and paid-status LiveData from AppData and the SKU details
 * from BillingHelper, creates fresh single-event streams for purchase requests and messages, and
 * exposes the remote config LiveData for the alternative subscription. buildFlowParams turns a SKU
 * key into billing flow parameters using the cached SKU details and the active user's id.
 */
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

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShopViewModel extends ViewModel {

    public final AppData appData;

    public final BillingHelper billingHelper;

    public final FConfig remoteConfig;

    public final MutableLiveData<Event<UserProfile>> userResult;
    public final LiveData<Event<Boolean>> loadingState;

    public final MutableLiveData<Map<String, SkuDetails>> skuDetailsMap;
    public final SingleLiveEvent<BillingFlowParams> purchaseRequests;
    public final SingleLiveEvent<Unit> messages;

    public final LiveData<FirebaseRemoteConfigValue> subscriptionConfig;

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
        // If paramValues has no entry for ALTERNATIVE_SUBSCRIPTION, construction fails with
        // NullPointerException.
        Object paramValue = remoteConfig
                .paramValues
                .get(FConfig.Param.ALTERNATIVE_SUBSCRIPTION);
        if (paramValue == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The cast is to raw LiveData, so a value of any other type fails here with
        // ClassCastException.
        subscriptionConfig = (LiveData) paramValue;
        Boolean fakeShop = BuildConfig.FAKE_SHOP;
        Intrinsics.checkNotNullExpressionValue(fakeShop, "BuildConfig.FAKE_SHOP");
        // With the FAKE_SHOP flag set, the user is forced to unpaid and a SUCCESS event carrying
        // false replaces whatever paid status AppData held.
        if (fakeShop) {
            appData.isPaid = false;
            appData.paidStatusLiveData.setValue(
                    new Event<Boolean>(Status.SUCCESS, false, null));
        }
    }

    /**
     * Returns null when SKU details have not loaded yet or have no entry for the key. For example,
     * a key missing from the loaded map gives null, so callers must check before starting a
     * purchase.
     */
    public final BillingFlowParams buildFlowParams(String str) {
        BillingFlowParams params = null;
        Map<String, SkuDetails> map = skuDetailsMap.getValue();
        if (map != null) {
            SkuDetails skuDetails = map.get(str);
            if (skuDetails != null) {
                UserData user = appData.activeUser;
                // With no active user, both the account and the profile id are set to null.
                String userId = user != null ? user.getUserId() : null;
                params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                        .setObfuscatedAccountId(userId).setObfuscatedProfileId(userId).build();
            }
        }
        return params;
    }
}
