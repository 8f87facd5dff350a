/*
 * Clickable text span that, when tapped, passes its wrapped URLSpan's URL to the shop fragment's
 * openGPLinkDialog.
 */
package app.shop.view;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

import kotlin.jvm.internal.Intrinsics;

public final class ShopLinkSpan extends ClickableSpan {

    public final SnShopFragmentBase shopFragment;

    public final URLSpan urlSpan;

    public ShopLinkSpan(SnShopFragmentBase shopFragment, URLSpan urlSpan) {
        super();
        this.shopFragment = shopFragment;
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(View widget) {
        // A null widget throws NullPointerException before the fragment is called.
        if (widget == null) {
            Intrinsics.checkNotNullParameter(null, "widget");
            throw null;
        }
        SnShopFragmentBase shopBase = shopFragment;
        String url = urlSpan.getURL();
        // A null URL from the wrapped span also throws here and never reaches the dialog.
        Intrinsics.checkNotNullExpressionValue(url, "span.url");
        shopBase.openGPLinkDialog(url);
    }
}
