// Stand-in for the Facebook SDK's story share feature (ShareStoryFeature, facebook-share), which
// can't be had here.
package sharing

import com.facebook.internal.DialogFeature

enum class StoryFeature : DialogFeature {
    SHARE_STORY_ASSET,
}
