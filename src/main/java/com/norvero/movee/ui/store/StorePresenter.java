package com.norvero.movee.ui.store;

import d.a.c.f0.videolist.VideoListView;
import moxy.MvpPresenter;
import norvero.com.hueme.HMSBillingHelper;

/** The editor store: its three items are the app's products; buying one goes to the billing helper. */
public class StorePresenter extends MvpPresenter<VideoListView> {
    public static final String[] PRODUCT_IDS = {"monthly_sub_hms", "annual_sub_hms", "unlock_all_hms"};

    /**
     * Index 0 is monthly, 1 is annual and 2 is unlock all. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public void buyItem(int index) {
        HMSBillingHelper.instance.purchaseProduct(PRODUCT_IDS[index]);
    }
}
