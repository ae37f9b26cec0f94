// Stand-in for the Facebook SDK's com.facebook.share.model.ShareLinkContent (facebook-share), which can't be
// had here. Only its class is used (the share dialog picks a feature by content class).
package com.facebook.share.model

class ShareLinkContent
