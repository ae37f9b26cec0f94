/*
 * Describes camera-effect share requests to the Facebook SDK's DialogFeature interface through one
 * enum constant returning a fixed action string and minimum version.
 */
package app.share;

import com.facebook.internal.DialogFeature;

public enum ShareCameraEffect implements DialogFeature {
    SHARE_CAMERA_EFFECT;

    @Override // com.facebook.internal.DialogFeature
    public final String getAction() {
        return "com.facebook.platform.action.request.CAMERA_EFFECT";
    }

    /**
     * Identical to the minimum ShareStoryAsset returns.
     */
    @Override // com.facebook.internal.DialogFeature
    public final int getMinVersion() {
        return 20170417;
    }
}
