// Stand-in for Amazon Publisher Services' MRAID policy (see AdRegistration).
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
