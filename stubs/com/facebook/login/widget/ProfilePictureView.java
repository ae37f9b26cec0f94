// Stand-in for the Facebook profile picture view (com.facebook:facebook-login), which can't be had
// here: an empty frame that keeps the profile id. II1IlLi1iL(force) is the SDK's R8 name of its
// image refresh; there is no picture to load.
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

    public void II1IlLi1iL(boolean force) {
    }
}
