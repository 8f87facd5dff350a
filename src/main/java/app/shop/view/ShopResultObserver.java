package app.shop.view;

import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import u.p.p;

public final class ShopResultObserver<T> implements p {

    public final SnShopFragmentBase.ShopHost host;

    public ShopResultObserver(SnShopFragmentBase.ShopHost host) {
        this.host = host;
    }

    /**
     * Any exception while updating price labels is swallowed, so later values still reach the
     * labels.
     */
    @Override
    public void a(Object t) {
        FirebaseRemoteConfigValue data = (FirebaseRemoteConfigValue) t;
        try {
            SnShopFragmentBase.updatePriceLabels(
                    host.fragment, data.asBoolean());
        } catch (Exception exc) {

        }
    }
}
