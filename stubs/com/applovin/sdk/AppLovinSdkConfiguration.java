// Stand-in for the AppLovin SDK's post-initialization configuration (see AppLovinSdk).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
