/*
 * Holds seven shared composable lambdas, created once at class load, each wrapping a BannerWrapper
 * variant numbered 5 through 11 under its own fixed key with tracking off.
 */
package ALBEVIA;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.background.BannerWrapper;

public abstract class MenuLambdaHolder {
    /**
     * The fields are static and final, so each slot's wrapped variant is fixed for the life of the
     * process; changing a number changes what every user of that field draws.
     */
    public static final ComposableLambdaImpl lambdaOne = new ComposableLambdaImpl(1048359407, false, new BannerWrapper(5));
    public static final ComposableLambdaImpl lambdaTwo = new ComposableLambdaImpl(-983186970, false, new BannerWrapper(6));
    public static final ComposableLambdaImpl lambdaThree = new ComposableLambdaImpl(2080487783, false, new BannerWrapper(7));
    public static final ComposableLambdaImpl lambdaFour = new ComposableLambdaImpl(-781352666, false, new BannerWrapper(8));
    public static final ComposableLambdaImpl lambdaFive = new ComposableLambdaImpl(1112698717, false, new BannerWrapper(9));
    public static final ComposableLambdaImpl lambdaSix = new ComposableLambdaImpl(-1043428706, false, new BannerWrapper(10));
    public static final ComposableLambdaImpl lambdaSeven = new ComposableLambdaImpl(-2083817435, false, new BannerWrapper(11));
}
