/*
 * Supplies objects to the Smaato SDK dependency-injection container through a single ClassFactory
 * class whose behavior is fixed by an integer chosen at construction. Each get call hands the
 * DiConstructor to one static method on the interstitial, rewarded, MVVM common, data-collector,
 * DNS or location-aware module and returns that method's result unchanged. The factory keeps no
 * state beyond the selector, so one instance produces the same kind of object on every call.
 */
package app.di;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

public final class DiServiceFactory implements ClassFactory {
    /**
     * Selects the static method that get delegates to. It is final, so the branch taken never
     * changes for a given instance.
     */
    public final int kind;


    /**
     * The selector is stored without a range check, so a value outside 0 to 28 is still accepted
     * here and is handled later by the default branch.
     */
    public DiServiceFactory(int i3) {
        this.kind = i3;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // The cases are grouped by module: 0 to 2 are interstitial, 3 to 5 rewarded, 6 to 12 MVVM
        // common, 13 to 22 data collector, 23 to 25 DNS, and 26 onward location aware. Every
        // branch passes the same DiConstructor through, so the called method can resolve its own
        // dependencies from it.
        switch (this.kind) {
            case 0:
                return InterstitialModuleInterface.IIILLlIi1IilI(diConstructor);
            case 1:
                return InterstitialModuleInterface.iilLiILi(diConstructor);
            case 2:
                return InterstitialModuleInterface.IlLL11iiiIlLL(diConstructor);
            case 3:
                return RewardedAdsModuleInterface.i1lLLiILI(diConstructor);
            case 4:
                return RewardedAdsModuleInterface.i1iL1ILlll1lL(diConstructor);
            case 5:
                return RewardedAdsModuleInterface.IlLL11iiiIlLL(diConstructor);
            case 6:
                return MvvmCommonInterface.iilLiILi(diConstructor);
            case 7:
                return MvvmCommonInterface.IlLL11iiiIlLL(diConstructor);
            case 8:
                return MvvmCommonInterface.i1lLLiILI(diConstructor);
            case 9:
                return MvvmCommonInterface.IIILLlIi1IilI(diConstructor);
            case 10:
                return MvvmCommonInterface.ILill1111LIIi(diConstructor);
            case 11:
                return MvvmCommonInterface.i1iL1ILlll1lL(diConstructor);
            case 12:
                return MvvmCommonInterface.iLlll1lIIL(diConstructor);
            case 13:
                return DiDataCollectorLayer.iLIIIIilI1ilI(diConstructor);
            case 14:
                return DiDataCollectorLayer.iilLiILi(diConstructor);
            case 15:
                return DiDataCollectorLayer.ILill1111LIIi(diConstructor);
            case 16:
                return DiDataCollectorLayer.IIiLLLI1IIi11(diConstructor);
            case 17:
                return DiDataCollectorLayer.i1iL1ILlll1lL(diConstructor);
            case 18:
                return DiDataCollectorLayer.iLlll1lIIL(diConstructor);
            case 19:
                return DiDataCollectorLayer.IlLL11iiiIlLL(diConstructor);
            case 20:
                return DiDataCollectorLayer.II1IlLi1iL(diConstructor);
            case 21:
                return DiDataCollectorLayer.IIILLlIi1IilI(diConstructor);
            case 22:
                return DiDataCollectorLayer.iLIIL1IiL1i(diConstructor);
            case 23:
                return DiDns.iilLiILi(diConstructor);
            case 24:
                return DiDns.i1iL1ILlll1lL(diConstructor);
            case 25:
                return DiDns.i1lLLiILI(diConstructor);
            case 26:
                return DiLocationAware.i1lLLiILI(diConstructor);
            case 27:
                return DiLocationAware.II1IlLi1iL(diConstructor);
            case 28:
                return DiLocationAware.IlLL11iiiIlLL(diConstructor);
            // This covers kind 29 and every other value not listed above. For example, kind 99 or
            // kind -1 also ends up calling DiLocationAware.ILill1111LIIi.
            default:
                return DiLocationAware.ILill1111LIIi(diConstructor);
        }
    }
}
