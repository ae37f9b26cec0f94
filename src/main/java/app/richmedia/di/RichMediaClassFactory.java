/*
 * Hands dependency construction to static methods of the module interface, choosing the method by
 * the id fixed at construction. Each call receives the stored module and the DiConstructor.
 */
package app.richmedia.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class RichMediaClassFactory implements ClassFactory {

    public final RichMediaLightModuleInterface module;
    public final int factoryId;

    public RichMediaClassFactory(RichMediaLightModuleInterface richmedialightmoduleinterface, int i) {
        factoryId = i;
        this.module = richmedialightmoduleinterface;
    }

    @Override
    public final Object get(DiConstructor diconstructor) {
        // Case order does not matter to the switch: 0 and 1 match their own cases, and every other
        // id falls to default.
        switch (this.factoryId) {
            default:
                return RichMediaLightModuleInterface.IliiL1LliI1i(this.module, diconstructor);
            case 1:
                return RichMediaLightModuleInterface.ILIi1L11I1l(this.module, diconstructor);
            case 0:
                return RichMediaLightModuleInterface.IlLL11iiiIlLL(this.module, diconstructor);
        }
    }
}
