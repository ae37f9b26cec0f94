/*
 * Adapts static view-building methods of DivViewCreator and DivTabsBinder to the ViewFactory
 * interface, so one class can supply many kinds of view. kind is fixed at construction and picks
 * the method, and owner is passed to that method. createView can be called any number of times and
 * does no caching of its own.
 */
package app.dranenor;

import android.view.View;

import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.viewpool.ViewFactory;

public final class DivViewFactory implements ViewFactory {
    /**
     * owner must be a DivViewCreator for kinds 0 to 17 and a DivTabsBinder for any other kind, or
     * createView throws ClassCastException.
     */
    public final int kind;
    // 0 -> DivViewCreator.iLIIL1IiL1i
    // 1 -> DivViewCreator.I11iLlLIiIi1l
    // 2 -> DivViewCreator.II1IlLi1iL
    // 3 -> DivViewCreator.IILiiIiLIi1i
    // 4 -> DivViewCreator.IliiL1LliI1i
    // 5 -> DivViewCreator.IIiLLLI1IIi11
    // 6 -> DivViewCreator.iLIIIIilI1ilI
    // 7 -> DivViewCreator.i1iL1ILlll1lL
    // 8 -> DivViewCreator.ILill1111LIIi
    // 9 -> DivViewCreator.iILLIILii
    // 10 -> DivViewCreator.IIILLlIi1IilI
    // 11 -> DivViewCreator.iLlll1lIIL
    // 12 -> DivViewCreator.ilLLiIilIIl
    // 13 -> DivViewCreator.iilLiILi
    // 14 -> DivViewCreator.Ill1L1lILi1
    // 15 -> DivViewCreator.IlLL11iiiIlLL
    // 16 -> DivViewCreator.IlLL1ILilL
    // 17 -> DivViewCreator.i1lLLiILI
    // 18 -> DivTabsBinder.IlLL11iiiIlLL
    public final Object owner;

    /**
     * Takes owner before kind. Neither value is checked here, so a wrong pairing fails only later,
     * when createView runs.
     */
    public DivViewFactory(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final View createView() {
        switch (kind) {
            case 0:
                return DivViewCreator.iLIIL1IiL1i((DivViewCreator) owner);
            case 1:
                return DivViewCreator.I11iLlLIiIi1l((DivViewCreator) owner);
            case 2:
                return DivViewCreator.II1IlLi1iL((DivViewCreator) owner);
            case 3:
                return DivViewCreator.IILiiIiLIi1i((DivViewCreator) owner);
            case 4:
                return DivViewCreator.IliiL1LliI1i((DivViewCreator) owner);
            case 5:
                return DivViewCreator.IIiLLLI1IIi11((DivViewCreator) owner);
            case 6:
                return DivViewCreator.iLIIIIilI1ilI((DivViewCreator) owner);
            case 7:
                return DivViewCreator.i1iL1ILlll1lL((DivViewCreator) owner);
            case 8:
                return DivViewCreator.ILill1111LIIi((DivViewCreator) owner);
            case 9:
                return DivViewCreator.iILLIILii((DivViewCreator) owner);
            case 10:
                return DivViewCreator.IIILLlIi1IilI((DivViewCreator) owner);
            case 11:
                return DivViewCreator.iLlll1lIIL((DivViewCreator) owner);
            case 12:
                return DivViewCreator.ilLLiIilIIl((DivViewCreator) owner);
            case 13:
                return DivViewCreator.iilLiILi((DivViewCreator) owner);
            case 14:
                return DivViewCreator.Ill1L1lILi1((DivViewCreator) owner);
            case 15:
                return DivViewCreator.IlLL11iiiIlLL((DivViewCreator) owner);
            case 16:
                return DivViewCreator.IlLL1ILilL((DivViewCreator) owner);
            case 17:
                return DivViewCreator.i1lLLiILI((DivViewCreator) owner);
            // Any kind outside 0 to 17, such as 18 or -1, builds its view through DivTabsBinder.
            default:
                return DivTabsBinder.IlLL11iiiIlLL((DivTabsBinder) owner);
        }
    }
}
