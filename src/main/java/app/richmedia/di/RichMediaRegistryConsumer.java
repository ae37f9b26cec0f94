/*
 * Applies one of two static registration methods of the module interface to a DiRegistry, chosen
 * by the id given at construction.
 */
package app.richmedia.di;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class RichMediaRegistryConsumer implements Consumer {

    public final RichMediaLightModuleInterface module;
    public final int consumerId;

    public RichMediaRegistryConsumer(RichMediaLightModuleInterface richmedialightmoduleinterface, int i) {
        consumerId = i;
        this.module = richmedialightmoduleinterface;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.consumerId) {
            default:
                // Any id other than 0, negative ones included, uses this method; an argument that
                // is not a DiRegistry throws ClassCastException at the cast.
                RichMediaLightModuleInterface.iILLIILii(this.module, (DiRegistry) obj);
                return;
            case 0:
                RichMediaLightModuleInterface.IlLL1ILilL(this.module, (DiRegistry) obj);
                return;
        }
    }
}
