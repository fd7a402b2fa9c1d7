// Stand-in for the SDK's ad request (outside code, not served): the reward is what the verify step grants.
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdRewardVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
    public String userID;
    public String rewardName;
    public int rewardAmount;
    public String mediaExtra;
}
