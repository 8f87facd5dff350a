/*
 * Exposes billing state to the UI and forwards purchases to the shared HMSBillingHelper.instance.
 * Both LiveData fields are Transformations.map views over that helper's streams, so they are
 * recomputed whenever a source emits while observed. productDetails turns product infos into
 * Product objects, and hasProducts reports whether any product id is owned.
 */
package app.aldario.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.norvero.sixhandssocialnetwork.SnAppBase;

import d.a.c.f0.product.Product;
import app.binding.Event;
import d.a.a.di.AppComponent;

import java.util.Map;

import norvero.com.hueme.HMSBillingHelper;

public final class AldaRioViewModel extends ViewModel {
    public final LiveData<Map<String, Product>> productDetails;
    public final LiveData<Event<Boolean>> hasProducts;

    public final void buyProduct(String str) {
        HMSBillingHelper.instance.purchaseProduct(str);
    }

    public AldaRioViewModel() {
        ((AppComponent) SnAppBase.getAppComponent()).getAppData();
        LiveData liveData = Transformations.map(HMSBillingHelper.instance.productInfosLiveData, ProductInfoMapper.INSTANCE::apply);
        this.productDetails = liveData;
        this.hasProducts = (LiveData) Transformations.map(HMSBillingHelper.instance.ownedProductIdsLiveData, ProductsNonEmptyMapper.INSTANCE::apply);
    }
}
