// Stand-in for the SDK's ad request (outside code, not served): what every ad load is asked with.
package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

public class LGMediationAdBaseConfigAdDTO {
    public Context context;
    public String codeID;
    /**
     * Null for a plain ad.
     */
    public Type type;
    public boolean supDeepLink;
    /**
     * 1 vertical, 2 horizontal.
     */
    public int videoPlayOrientation;
    public VideoOption videoOption;

    public enum Type {
        TYPE_EXPRESS_AD
    }

    public static class ExpectedImageSize {
        public final int width;
        public final int height;

        public ExpectedImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class VideoOption {
        public final boolean muted;

        public VideoOption(boolean muted) {
            this.muted = muted;
        }
    }
}
