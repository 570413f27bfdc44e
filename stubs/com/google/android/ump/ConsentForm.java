// Stand-in for the User Messaging Platform (consent) SDK, not served by Maven Central:
// ConsentForm. In this stand-in no form is ever available, so none is ever handed out.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    /** Called when the form closes; the error is null when it closed normally. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
