/*
 * Forwards a click to a static DivActionBinder handler, together with the expression, binding
 * context, binder, target view and action list captured at construction.
 */
package div.binding.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivActionClickListener implements View.OnClickListener {
    public final DivActionBinder divActionBinder;
    public final BindingContext bindingContext;
    public final Expression expression;
    public final List actions;
    public final View targetView;

    public DivActionClickListener(View targetView, Expression expression, BindingContext bindingContext, DivActionBinder divActionBinder, List actions) {
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.divActionBinder = divActionBinder;
        this.targetView = targetView;
        this.actions = actions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both the captured target view and the view Android reports as clicked are passed on, and
        // they need not be the same object.
        DivActionBinder.IIILLlIi1IilI(this.expression, this.bindingContext, this.divActionBinder, this.targetView, this.actions, view);
    }
}
