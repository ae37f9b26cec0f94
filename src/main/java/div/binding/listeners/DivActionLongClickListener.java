/*
 * Turns a long click into a call to a static DivActionBinder handler. The five values captured at
 * construction are passed along with the view that was pressed.
 */
package div.binding.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivActionLongClickListener implements View.OnLongClickListener {
    public final DivActionBinder divActionBinder;
    public final BindingContext bindingContext;
    public final Expression expression;
    public final List actions;
    public final View targetView;

    public DivActionLongClickListener(View targetView, Expression expression, BindingContext bindingContext, DivActionBinder divActionBinder, List actions) {
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.divActionBinder = divActionBinder;
        this.targetView = targetView;
        this.actions = actions;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Android treats a true result as the long click being consumed, so the handler's boolean
        // decides whether further click handling runs.
        return DivActionBinder.iLlll1lIIL(this.expression, this.bindingContext, this.divActionBinder, this.targetView, this.actions, view);
    }
}
