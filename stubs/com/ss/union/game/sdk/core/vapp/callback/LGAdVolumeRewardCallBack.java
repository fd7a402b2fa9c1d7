// Stand-in for the SDK's float ball callback (outside code, not served).
package com.ss.union.game.sdk.core.vapp.callback;

public interface LGAdVolumeRewardCallBack {
    void onReward();
}
