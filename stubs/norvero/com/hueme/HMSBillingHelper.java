// Stand-in for norvero.com.hueme.HMSBillingHelper, the Huawei IAP wrapper of another module (not in
// this repository; Huawei IAP is not served): lists the products it is made with (no price is known
// here, so each is listed at zero in the device's currency), owns nothing (unpaid), and ends every
// purchase as cancelled by the user, so the owned set stays empty.
package norvero.com.hueme;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.iap.entity.ProductInfo;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class HMSBillingHelper {
    /** The shared helper; whoever starts the app makes it (new HMSBillingHelper(ids)) and sets it here. */
    public static volatile HMSBillingHelper instance;

    public final MutableLiveData<Map<String, ProductInfo>> productInfosLiveData = new MutableLiveData<>();
    public final MutableLiveData<Set<String>> ownedProductIdsLiveData = new MutableLiveData<>();

    public HMSBillingHelper(List<String> productIds) {
        Currency currency;
        try {
            currency = Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            currency = Currency.getInstance("USD");
        }
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);
        Map<String, ProductInfo> products = new HashMap<>();
        for (String id : productIds) {
            ProductInfo info = new ProductInfo();
            info.setProductId(id);
            info.setPrice(format.format(0));
            info.setMicrosPrice(0L);
            info.setCurrency(currency.getCurrencyCode());
            products.put(id, info);
        }
        productInfosLiveData.postValue(products);
        ownedProductIdsLiveData.postValue(Collections.<String>emptySet());
    }

    public void purchaseProduct(String productId) {
        // No one pays here: the purchase ends cancelled and the owned set is left as it is.
        Log.i("HMSBillingHelper", "purchaseProduct(" + productId + "): cancelled by the user");
    }
}
