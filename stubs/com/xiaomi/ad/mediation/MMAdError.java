// Stand-in for the MiMo ad SDK's error.
package com.xiaomi.ad.mediation;

public class MMAdError {

    public static final int NO_AD_UNIT_ID = 1001;
    public static final int RENDER_FAILED = 2001;

    public final int errorCode;
    public final int externalErrorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.externalErrorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
