// Stand-in for the Facebook profile picture view (com.facebook:facebook-login), which can't be had
// here: an empty frame that keeps the profile id. refreshImage(force) is its image refresh (private in
// the SDK, public here); there is no picture to load.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ProfilePictureView extends FrameLayout {
    private String profileId;

    public ProfilePictureView(Context context) {
        super(context);
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void refreshImage(boolean force) {
    }
}
