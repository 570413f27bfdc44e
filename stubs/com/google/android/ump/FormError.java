// Stand-in for the User Messaging Platform (consent) SDK, not served by Maven Central: FormError,
// the error passed to consent failure listeners.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
