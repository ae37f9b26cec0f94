// Stand-in for the Facebook SDK's camera effect feature (CameraEffectFeature, facebook-share),
// which can't be had here.
package sharing

import com.facebook.internal.DialogFeature

enum class EffectFeature : DialogFeature {
    SHARE_CAMERA_EFFECT,
}
