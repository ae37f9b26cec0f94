/*
 * A concrete painter node that holds a BillingClientCache as its painter, with alpha 1 and
 * clipping on by default, and ties the painter to the node's lifecycle. onAttach hands the painter
 * this node's coroutine scope before calling IlLL11iiiIlLL, onDetach calls iILLIILii, and onReset
 * clears the painter's listener.
 */
package app.ui.painter;

import app.ads.render.BillingClientCache;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;

import kotlinx.coroutines.CoroutineScope;

public final class ImagePainterNode extends PainterModifierNode {
    public final BillingClientCache painter;

    public ImagePainterNode(BillingClientCache painter, Alignment alignment, ContentScale contentScale, Continuation sizeListener) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = 1.0f;
        this.clipToBounds = true;
        this.sizeListener = sizeListener;
    }

    @Override
    public final void onDetach() {
        this.painter.iILLIILii();
    }

    @Override
    public final void onAttach() {
        CoroutineScope coroutineScope = getCoroutineScope();
        BillingClientCache painter = this.painter;
        // The scope is assigned first so that it is already in place when IlLL11iiiIlLL runs.
        painter.scope = coroutineScope;
        painter.IlLL11iiiIlLL();
    }

    @Override
    public final void onReset() {
        this.painter.setListener(null);
    }
}
