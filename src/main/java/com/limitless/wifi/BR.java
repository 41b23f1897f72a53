/*
 * Holds the int ids that layouts use to name their binding variables; DataBinderMapperImpl maps
 * them back to names by reading these fields.
 */
package com.limitless.wifi;

/**
 * Written by hand as the data binding compiler generates it: the ids of the layouts' variables.
 */
public class BR {
    /**
     * 0 is the data binding id meaning every variable at once.
     */
    public static final int _all = 0;

    /** CleanDetailsViewModel of WifiCleanDetailsActivity */
    public static final int detailsViewModel = 6;

    /** BoostFragment's view model */
    public static final int boostPresenter = 17;

    /** JunkFileBinding's JunkFileViewModel */
    public static final int mainViewModel = 18;

    /** WifiScanViewModel of WifiDetectionFragment */
    public static final int scanViewModel = 19;

    /** AnimatedResultFragment's view model */
    public static final int resultPresenter = 20;

    /** CleanItemsActivity's view model */
    public static final int cleanPresenter = 21;

    /** the presenters of the About, Feedback, Repair and install/uninstall screens */
    public static final int presenter = 23;

    /** WifiBoostBinding's BoostViewModel */
    public static final int viewModel = 26;
}
