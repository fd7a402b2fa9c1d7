// Stand-in for the SDK's ad request (outside code, not served).
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdNativeBannerAdDTO extends LGMediationAdBaseConfigAdDTO {
    public int requestAdCount;
    /**
     * Seconds between refreshes.
     */
    public int refreshTime;
    public boolean allowShowCloseBtn;
    public ExpectedImageSize expectedImageSize;
}
