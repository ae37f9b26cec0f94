// Stand-in for AppLovin MAX's error description (AppLovin SDK, can't be had here): the code and
// message the app's ad listeners read.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
