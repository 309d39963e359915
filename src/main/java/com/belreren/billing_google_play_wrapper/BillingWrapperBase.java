/*
 * Abstract BillingViewModel base that passes the application and PlayBillingWrapper to its parent
 * constructor unchanged.
 */
package com.belreren.billing_google_play_wrapper;

import android.app.Application;

public abstract class BillingWrapperBase<Offer, Data, ProductType> extends BillingViewModel<Offer, ProductType> {
    public BillingWrapperBase(Application application, PlayBillingWrapper billingWrapper) {
        super(application, billingWrapper);
    }
}
