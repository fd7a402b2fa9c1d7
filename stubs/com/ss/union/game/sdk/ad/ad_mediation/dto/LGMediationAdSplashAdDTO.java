// Stand-in for the SDK's ad request (outside code, not served).
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdSplashAdDTO extends LGMediationAdBaseConfigAdDTO {
}
