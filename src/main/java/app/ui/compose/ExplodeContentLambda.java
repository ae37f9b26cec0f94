/*
 * Keeps the arguments of one composable call so the Compose runtime can run that call again
 * through invoke(Composer, Integer) when its scope restarts. The kind field picks the target. Kind
 * 0 calls TipsOverlay.presentTipsOverlay with the stored Modifier and overlay arguments. Any other
 * kind hands the seven stored values to a stored ComposableLambdaImpl. Every field is final and
 * set by one of two constructors, and invoke casts the fields by kind, so the constructor used
 * must match the kind or invoke throws ClassCastException.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.IndexHolder;
import puzzle.drag.DragLayerManager;

/**
 * Merged composable restart lambda:
 * kind=0: re-invokes TipsOverlay.presentTipsOverlay with the captured arguments
 * other kinds: forward the seven captured arguments to the captured ComposableLambdaImpl
 */
public final class ExplodeContentLambda implements Function2 {
    /**
     * Set to 0 only by the second constructor. Kind 1 forwards the slots uncast, and any other
     * value goes to the default branch, which casts five of the slots.
     */
    public final int kind;
    /**
     * Holds a Modifier for kind 0 and a ComposableLambdaImpl for every other kind.
     */
    public final Object content;
    public final Object first, second, third, fourth, fifth, sixth, seventh;
    /**
     * For kind 0 this is an ordinary argument passed fourth to presentTipsOverlay. For other kinds
     * it is turned into a change mask through updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * The kind given here should not be 0, because case 0 casts content to Modifier and the
     * ComposableLambdaImpl stored here would fail that cast.
     */
    public ExplodeContentLambda(ComposableLambdaImpl content, Object first, Object second,
                                  Object third, Object fourth, Object fifth,
                                  Object sixth, Object seventh, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changedFlags = changedFlags;
    }

    // kind=0; the trailing flags are not stored
    public ExplodeContentLambda(Modifier content, DragLayerManager mgr, State after, int changedFlags,
                                 State mutablePieces, String ps, Function0 reshuffle,
                                 Function0 openWelcome, Function1 snack, int flags) {
        // The overlay arguments fill the generic slots in order, mgr to first through snack to
        // seventh, and case 0 reads them back in that same order.
        this.kind = 0;
        this.content = content;
        this.first = mgr;
        this.second = after;
        this.changedFlags = changedFlags;
        this.third = mutablePieces;
        this.fourth = ps;
        this.fifth = reshuffle;
        this.sixth = openWelcome;
        this.seventh = snack;
    }

    /**
     * p1 must be the Composer and p2 a boxed Integer. p2 is unboxed in each branch but its value
     * is not used, and every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Modifier content = (Modifier) this.content;
                DragLayerManager mgr = (DragLayerManager) this.first;
                State after = (State) this.second;
                State mutablePieces = (State) this.third;
                String ps = (String) this.fourth;
                Function0 reshuffle = (Function0) this.fifth;
                Function0 openWelcome = (Function0) this.sixth;
                Function1 snack = (Function1) this.seventh;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // The mask comes from a fixed constant rather than from a field, because in this
                // branch changedFlags travels as a data argument.
                int m = RecomposeScopeImplKt.updateChangedFlags(102261121);
                TipsOverlay.presentTipsOverlay(content, mgr, after, this.changedFlags,
                        mutablePieces, ps, reshuffle, openWelcome, snack, c, m);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // The stored mask goes through updateChangedFlags and then has bit 0 set before it
                // reaches content. For example, if updateChangedFlags returns 4, content receives
                // 5.
                int m = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
                content.invoke(this.first, this.second, this.third, this.fourth,
                        this.fifth, this.sixth, this.seventh, c, m);
                return Unit.INSTANCE;
            }
            default: {
                // The first, second, fifth, sixth and seventh slots are cast to concrete types,
                // while third and fourth pass through uncast. A slot holding another type throws
                // ClassCastException before content runs.
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                Boolean soundEnabled = (Boolean) this.first;
                Boolean showSlotOverlay = (Boolean) this.second;
                Boolean showProgressBars = (Boolean) this.fifth;
                Comparable bgLabel = (Comparable) this.sixth;
                IndexHolder gamePieceStyle = (IndexHolder) this.seventh;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                int m = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
                content.invoke(soundEnabled, showSlotOverlay, this.third, this.fourth,
                        showProgressBars, bgLabel, gamePieceStyle, c, m);
                return Unit.INSTANCE;
            }
        }
    }
}
