/*
 * Base binding for a price card. It exposes the price, sale price, percent and no-access text
 * views plus the card's layout. It also keeps a percent string, a price string and a click
 * listener, which the subclass pushes into those views. Each value changes only through its
 * abstract setter, which also schedules a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PriceBinding extends ViewDataBinding {

    /**
     * Latest values passed to the setters, read again by the subclass on each rebind pass.
     */
    public String mPercentText;
    public String mPriceText;
    public View.OnClickListener mClickListener;
    public final TextView priceView;
    public final ConstraintLayout rootLayout;
    public final TextView noAccessView;
    public final TextView percentLabel;
    public final TextView percentView;
    public final TextView priceLabel;
    public final TextView salePriceView;

    public PriceBinding(Object bindingComponent, View root, int localFieldCount
            , TextView price, ConstraintLayout root_layout, TextView noAccess, TextView percentLabel, TextView percent
            , TextView priceLabel, LinearLayout prices, TextView salePrice) {
        super(bindingComponent, root, localFieldCount);
        this.priceView = price;
        this.rootLayout = root_layout;
        this.noAccessView = noAccess;
        this.percentLabel = percentLabel;
        this.percentView = percent;
        this.priceLabel = priceLabel;
        this.salePriceView = salePrice;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPercentText(String percentText);

    public abstract void setPriceText(String priceText);
}
