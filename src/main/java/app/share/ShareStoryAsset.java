/*
 * Describes story-sharing requests to the Facebook SDK's DialogFeature interface through one enum
 * constant returning a fixed action string and minimum version.
 */
package app.share;

import com.facebook.internal.DialogFeature;

public enum ShareStoryAsset implements DialogFeature {
    SHARE_STORY_ASSET;

    @Override // com.facebook.internal.DialogFeature
    public final String getAction() {
        return "com.facebook.platform.action.request.SHARE_STORY";
    }

    /**
     * Same value ShareCameraEffect returns.
     */
    @Override // com.facebook.internal.DialogFeature
    public final int getMinVersion() {
        return 20170417;
    }
}
