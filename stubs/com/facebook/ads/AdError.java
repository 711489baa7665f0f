// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public final class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
