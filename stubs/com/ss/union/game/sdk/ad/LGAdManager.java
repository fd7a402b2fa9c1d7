// Stand-in for the SDK's ad entry (outside code, not served).
package com.ss.union.game.sdk.ad;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;

public class LGAdManager {
    private static final LGMediationAdService MEDIATION_AD_SERVICE = new LGMediationAdService();

    public static LGMediationAdService getMediationAdService() {
        return MEDIATION_AD_SERVICE;
    }
}
