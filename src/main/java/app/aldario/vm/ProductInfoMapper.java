/*
 * Converts a map of Huawei IAP ProductInfo values into a new HashMap of Product objects under the
 * same keys. Each Product gets the info's id, display price, micros price and currency, and an
 * empty input gives an empty map. The shared INSTANCE is the function that Transformations.map
 * applies.
 */
package app.aldario.vm;

import androidx.arch.core.util.Function;

import com.huawei.hms.iap.entity.ProductInfo;

import d.a.c.f0.product.Product;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProductInfoMapper<I, O> implements Function {
    public static final ProductInfoMapper INSTANCE = new ProductInfoMapper<>();

    @Override
    public Object apply(Object obj) {
        Map map = (Map) obj;
        Map hashMap = new HashMap();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            String productId = ((ProductInfo) entry.getValue()).getProductId();
            String price = ((ProductInfo) entry.getValue()).getPrice();
            hashMap.put(key, new Product(productId, price, ((ProductInfo) entry.getValue()).getMicrosPrice(), ((ProductInfo) entry.getValue()).getCurrency()));
        }
        return hashMap;
    }
}
