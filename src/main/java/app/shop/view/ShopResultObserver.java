/*
 * Observer of a remote config value that reads the value as a boolean and passes it to the shop
 * fragment's updatePriceLabels.
 */
package app.shop.view;

import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import androidx.lifecycle.Observer;

public final class ShopResultObserver<T> implements Observer<FirebaseRemoteConfigValue> {

    public final SnShopFragmentBase host;

    public ShopResultObserver(SnShopFragmentBase host) {
        this.host = host;
    }

    @Override
    public void onChanged(FirebaseRemoteConfigValue t) {
        FirebaseRemoteConfigValue data = (FirebaseRemoteConfigValue) t;
        // Any Exception from the conversion or the update is dropped silently. A value that
        // asBoolean cannot read never reaches the fragment.
        try {
            host.updatePriceLabels(
                    data.asBoolean());
        } catch (Exception exc) {

        }
    }
}
