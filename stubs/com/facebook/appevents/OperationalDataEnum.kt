// Stand-in for the Facebook SDK's kinds of operational event data (can't be had here).
package com.facebook.appevents

enum class OperationalDataEnum {
    IAPParameters,
}
