/*
 * Implements the SDK Consumer callback for several unrelated hooks, choosing the behavior by an
 * integer fixed at construction. The stored target is bound up front and the value passed to
 * accept supplies the other argument. Each branch casts both to the types it expects and forwards
 * them to one static method. Most branches register a module's bindings into a DiRegistry. The
 * others pass a string to a view model, attach a viewability plugin, deliver an MRAID property or
 * state to an interactor callback, or connect a volume listener to the system media player.
 */
package app.di;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class RegistrationConsumer implements Consumer {
    /**
     * Picks the branch that accept runs. It must match the runtime types of target and of the
     * accepted value, or the casts in accept throw ClassCastException.
     */
    public final int kind;
    /**
     * The bound argument is usually the module whose bindings go into the registry passed to
     * accept. Kind 3 reverses this: the target is the DiRegistry itself and the accepted value is
     * the ViewabilityPlugin.
     */
    public final Object target;

    public RegistrationConsumer(Object obj, int i3) {
        this.kind = i3;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        DiRegistry diRegistry;
        int i3 = this.kind;
        Object obj2 = this.target;
        switch (i3) {
            case 0:
                InterstitialModuleInterface.i1iL1ILlll1lL((InterstitialModuleInterface) obj2, (DiRegistry) obj);
                return;
            case 1:
                RewardedAdsModuleInterface.IIILLlIi1IilI((RewardedAdsModuleInterface) obj2, (DiRegistry) obj);
                return;
            case 2:
                SmaatoSdkViewModel.i1iL1ILlll1lL((SmaatoSdkViewModel) obj2, (String) obj);
                return;
            // This is the only registry branch where the registry is captured up front rather than
            // supplied at accept time.
            case 3:
                DiOMLayer.i1lLLiILI((DiRegistry) obj2, (ViewabilityPlugin) obj);
                return;
            case 4:
                NativeModuleInterface.i1iL1ILlll1lL((NativeModuleInterface) obj2, (DiRegistry) obj);
                return;
            // Kinds 5 to 11 each carry one MRAID value, such as orientation, placement type,
            // volume, exposure, location or state. That value is fixed when the consumer is built,
            // and the MraidInteractor.Callback that receives it arrives at accept time.
            case 5:
                MraidInteractor.i1iL1ILlll1lL((MraidAppOrientation) obj2, (MraidInteractor.Callback) obj);
                return;
            case 6:
                MraidInteractor.iIlIi1LIli((PlacementType) obj2, (MraidInteractor.Callback) obj);
                return;
            case 7:
                MraidInteractor.Iililli1lI((MraidAudioVolumeLevel) obj2, (MraidInteractor.Callback) obj);
                return;
            case 8:
                MraidInteractor.I11iLlLIiIi1l((MraidExposureProperties) obj2, (MraidInteractor.Callback) obj);
                return;
            case 9:
                MraidInteractor.iLIIL1IiL1i((MraidOrientationProperties) obj2, (MraidInteractor.Callback) obj);
                return;
            case 10:
                MraidInteractor.ilLLiIilIIl((MraidLocationProperties) obj2, (MraidInteractor.Callback) obj);
                return;
            case 11:
                MraidInteractor.I1iIIilLII1ii((MraidStateMachineFactory.State) obj2, (MraidInteractor.Callback) obj);
                return;
            case 12:
                // The player is the bound side here and the listener is the accepted value, so a
                // single consumer attaches whichever listener it is given.
                SystemMediaPlayer.IlLL11iiiIlLL((SystemMediaPlayer) obj2, (VideoPlayer.OnVolumeChangeListener) obj);
                return;
            case 13:
                CoreModuleInterface.ILIlLiLl1I((CoreModuleInterface) obj2, (DiRegistry) obj);
                return;
            // Any kind other than 0 to 13 registers the banner module. Kind 14 and every
            // out-of-range value therefore behave the same, and both need a BannerModuleInterface
            // target and a DiRegistry argument.
            default:
                diRegistry = (DiRegistry) obj;
                BannerModuleInterface.i1iL1ILlll1lL((BannerModuleInterface) obj2, diRegistry);
                return;
        }
    }
}
