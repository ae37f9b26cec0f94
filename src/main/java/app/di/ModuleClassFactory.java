/*
 * Builds a module-level object for the DI container by pairing a module interface instance with a
 * selector. On each get it hands both, together with the DiConstructor, to a static method on the
 * matching module class.
 */
package app.di;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

public final class ModuleClassFactory implements ClassFactory {
    public final int moduleType;
    /**
     * This field is cast at get time to the class that moduleType selects, so the two constructor
     * arguments must agree. For example, moduleType 1 needs a RewardedAdsModuleInterface, and
     * anything else throws ClassCastException.
     */
    public final SimpleModuleInterface moduleInterface;

    public ModuleClassFactory(SimpleModuleInterface simpleModuleInterface, int i3) {
        this.moduleType = i3;
        this.moduleInterface = simpleModuleInterface;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        int i3 = this.moduleType;
        SimpleModuleInterface simpleModuleInterface = this.moduleInterface;
        switch (i3) {
            case 0:
                return InterstitialModuleInterface.i1lLLiILI((InterstitialModuleInterface) simpleModuleInterface, diConstructor);
            case 1:
                return RewardedAdsModuleInterface.iilLiILi((RewardedAdsModuleInterface) simpleModuleInterface, diConstructor);
            case 2:
                return NativeModuleInterface.II1IlLi1iL((NativeModuleInterface) simpleModuleInterface, diConstructor);
            // Any moduleType other than 0, 1 or 2 is treated as banner, so the stored interface
            // must then be a BannerModuleInterface.
            default:
                return BannerModuleInterface.IIILLlIi1IilI((BannerModuleInterface) simpleModuleInterface, diConstructor);
        }
    }
}
