// Stand-in for the ad SDK's rewarded-video callback (com.bfy.adlibrary.impl.RewardVideoAdCallBack).
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onCloseRewardVideo(boolean isSuccess);

    void onErrorRewardVideo(boolean isSuccess, String errorMsg, int state, boolean skip);

    void onGetReward(boolean isSuccess, int customResult, String custom, int rewardId, String url);

    void onShowRewardVideo(boolean isSuccess);
}
