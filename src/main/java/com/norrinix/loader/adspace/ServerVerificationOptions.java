/*
 * Holds a user id and custom data for server-side verification, where the custom data may contain
 * placeholders that are filled in per ad.
 */
package com.norrinix.loader.adspace;

import android.text.TextUtils;

public class ServerVerificationOptions {
    public static final String PLACEHOLDER_POS_ID = "%%POS_ID%%";
    public static final String PLACEHOLDER_AD_SRC = "%%AD_SRC%%";

    public String userId;
    public String customData;

    public String getCustomData() {
        return customData;
    }

    /**
     * Returns "" when customData is null or empty; otherwise it replaces every %%POS_ID%% with
     * posId and then every %%AD_SRC%% with adSrc, so "p=%%POS_ID%%&s=%%AD_SRC%%" with "7" and "x"
     * gives "p=7&s=x".
     */
    public String getReplaceMacroCustomData(String posId, String adSrc) {
        if (TextUtils.isEmpty(customData)) {
            return "";
        }

        return customData.replace(PLACEHOLDER_POS_ID, posId)
                .replace(PLACEHOLDER_AD_SRC, adSrc);
    }

    public String getUserId() {
        return userId;
    }

    public ServerVerificationOptions setCustomData(String customData) {
        this.customData = customData;

        return this;
    }

    public ServerVerificationOptions setUserId(String userId) {
        this.userId = userId;

        return this;
    }

    @Override
    public String toString() {
        return "ServerVerificationOptions{" +
                "mUserId='" + userId + '\'' +
                ", mCustomData='" + customData + '\'' +
                '}';
    }
}
