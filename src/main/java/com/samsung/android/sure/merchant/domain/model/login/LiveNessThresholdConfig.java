/*
 * Gson-mapped set of liveness thresholds and minimum consecutive-frame values, one pair per
 * camera. The fields are primitive floats, so a key missing from the JSON leaves that field at
 * 0.0.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.annotations.SerializedName;

public class LiveNessThresholdConfig {

    @SerializedName("frontCamLiveNessThreshold")
    public float frontCamLiveNessThreshold;
    @SerializedName("backCamLiveNessThreshold")
    public float backCamLiveNessThreshold;
    @SerializedName("frontCamMinThresholdConsecutiveFrames")
    public float frontCamMinThresholdConsecutiveFrames;
    @SerializedName("backCamMinThresholdConsecutiveFrames")
    public float backCamMinThresholdConsecutiveFrames;
}
