/*
 * Puts twenty-three actions behind one Consumer type, chosen by kind: MRAID interactor callbacks,
 * DI registrations for the video and rich-media modules, VAST player and element presenter
 * lifecycle calls, and a call to FunctionUtils.ignore. The only state is kind, so each action
 * needs nothing but the argument accept() receives, and one instance per kind can serve any number
 * of calls. That argument must match the type its branch casts to.
 */
package com.smaato.sdk.richmedia.mraid.interactor;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class MraidCallbackConsumer implements Consumer {

    // Selects which action accept() performs on its argument
    public final int kind;

    public MraidCallbackConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object it) {
        // Cases 0 to 4 take a MraidInteractor.Callback; 5 to 10 and 20 onward take a DiRegistry;
        // 11 takes a VideoPlayerView; 12 and 13 take a VastElementPresenter.Listener; 14 to 18
        // take a VastElementPresenter; and 19 accepts any object.
        switch (kind) {
            case 0: ((MraidInteractor.Callback) it).processLoadCompleted(); break;
            case 1: MraidInteractor.notifyCallback((MraidInteractor.Callback) it); break;
            case 2: MraidInteractor.forwardToCallback((MraidInteractor.Callback) it); break;
            case 3: MraidInteractor.signalCallback((MraidInteractor.Callback) it); break;
            case 4: MraidInteractor.informCallback((MraidInteractor.Callback) it); break;
            case 5: VideoModuleInterface.registerModuleBindings((DiRegistry) it); break;
            case 6: VideoModuleInterface.registerPlayerBindings((DiRegistry) it); break;
            case 7: VideoModuleInterface.registerParserBindings((DiRegistry) it); break;
            case 8: VideoModuleInterface.registerTrackingBindings((DiRegistry) it); break;
            case 9: VideoModuleInterface.registerResourceBindings((DiRegistry) it); break;
            case 10: VideoModuleInterface.registerViewBindings((DiRegistry) it); break;
            case 11: VastVideoAdPlayerView.applyToPlayerView((VideoPlayerView) it); break;
            case 12: ((VastElementPresenter.Listener) it).onRenderProcessGone(); break;
            case 13: ((VastElementPresenter.Listener) it).onVastElementRendered(); break;
            case 14: ((VastElementPresenter) it).detachView(); break;
            case 15: ((VastElementPresenter) it).onConfigurationChanged(); break;
            case 16: ((VastElementPresenter) it).onContentLoaded(); break;
            case 17: ((VastElementPresenter) it).onContentStartedToLoad(); break;
            case 18: ((VastElementPresenter) it).onRenderProcessGone(); break;
            // kind 19 hands its argument to FunctionUtils.ignore and does nothing else here.
            case 19: FunctionUtils.ignore(it); break;
            case 20: RichMediaLightModuleInterface.registerRichMediaBindings((DiRegistry) it); break;
            case 21: RichMediaLightModuleInterface.registerMraidBindings((DiRegistry) it); break;
            // Every kind above 21, and any negative kind, registers web view bindings, so a
            // mistyped kind lands here and casts its argument to DiRegistry.
            default: RichMediaLightModuleInterface.registerWebViewBindings((DiRegistry) it); break;
        }
    }
}
