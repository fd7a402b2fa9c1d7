package org.cocos2dx.javascript.ads.util;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;

/**
 * Video options of the demo's video ads: full-screen videos play muted, reward videos with sound.
 */
public class VideoOptionUtil {
    public static LGMediationAdBaseConfigAdDTO.VideoOption getVideoOption() {
        return new LGMediationAdBaseConfigAdDTO.VideoOption(true);
    }

    public static LGMediationAdBaseConfigAdDTO.VideoOption getRewardVideoOption() {
        return new LGMediationAdBaseConfigAdDTO.VideoOption(false);
    }
}
