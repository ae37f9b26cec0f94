/*
 * Stores the target view, the two binders, the holder and two strings, so that a layout pass on a
 * view can be passed to one static DivBaseBinder handler. Android calls this listener when a
 * view's bounds change during layout.
 */
package div.binding.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.DivBaseBinder;
import com.yandex.div.core.view2.divs.DivLayoutProviderVariablesHolder;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final DivBaseBinder divBaseBinder;
    public final BindingContext bindingContext;
    public final Div2View div2View;
    public final String firstVariable;
    public final String secondVariable;
    public final View targetView;
    public final DivLayoutProviderVariablesHolder variablesHolder;

    public LayoutChangeListener(View targetView, DivBaseBinder divBaseBinder, Div2View div2View, String firstVariable, DivLayoutProviderVariablesHolder variablesHolder, BindingContext bindingContext, String secondVariable) {
        this.targetView = targetView;
        this.divBaseBinder = divBaseBinder;
        this.div2View = div2View;
        this.firstVariable = firstVariable;
        this.variablesHolder = variablesHolder;
        this.bindingContext = bindingContext;
        this.secondVariable = secondVariable;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Passes the new bounds and the previous bounds together, so the handler can compare them.
        // The seven captured values go first, in the same order as the constructor's parameters,
        // so this argument list must stay in step with the handler's signature.
        DivBaseBinder.i1iL1ILlll1lL(this.targetView, this.divBaseBinder, this.div2View, this.firstVariable, this.variablesHolder, this.bindingContext, this.secondVariable, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
