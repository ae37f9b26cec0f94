package puzzle.drag;

import com.renleria.puzzle.game.core.PieceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers host.handleDrop with the arguments captured at construction.
 */
public final class PieceCompletionAction implements Function0 {

    public final boolean isDragging;

    public final DragController host;

    public final AnimationSource contentState;

    public final PieceAnimation dragSource;

    public final DragItem dragState;

    public final com.renleria.puzzle.game.core.PieceItem item;

    public final boolean withAnimation;

    public PieceCompletionAction(DragController dragController,
            AnimationSource contentState,
            PieceAnimation dragSource,
            boolean isDragging,
            DragItem dragState,
            com.renleria.puzzle.game.core.PieceItem item,
            boolean withAnimation) {
        this.host = dragController;
        this.contentState = contentState;
        this.dragSource = dragSource;
        this.isDragging = isDragging;
        this.dragState = dragState;
        this.item = item;
        this.withAnimation = withAnimation;
    }

    @Override
    public final Object invoke() {
        // The field names differ from their types: dragSource holds the PieceAnimation and
        // contentState holds the AnimationSource. They are passed in handleDrop's parameter order.
        host.handleDrop(contentState, dragSource, isDragging, dragState, item, withAnimation);
        return Unit.INSTANCE;
    }
}
