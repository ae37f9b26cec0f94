/*
 * Packages one of three deferred computations as a Kotlin Function0. The constructor used fixes
 * kind, and invoke switches on kind to read payload, extra and size back with matching casts. The
 * size field has a different meaning for each kind: an element count, a page number or an HTTP/2
 * stream id.
 */
package app.serial2;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import app.ui.guide.LibraryGuideController;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class DeferredAction implements Function0 {

    // 0: element descriptors, 1: pager page check, 2: HTTP/2 stream action
    public final int kind;
    public final int size;
    public final Object payload;
    public final Object extra;

    public DeferredAction(int count, String prefix, NamedContentHolder holder) {
        kind = 0;
        this.size = count;
        this.payload = prefix;
        this.extra = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String prefix = (String) this.payload;
                ContentHolder holder = (NamedContentHolder) this.extra;
                int size = this.size;
                // Builds one OBJECT descriptor with no elements per index, named prefix + "." +
                // the holder's element name. For example, prefix "p" with names {"A","B"} and
                // count 2 gives "p.A" and "p.B". The holder's elementNames array must hold at
                // least count entries, or indexing throws.
                SerialDescriptor[] array = new SerialDescriptor[size];
                for (int it = 0; it < size; it++) {
                    array[it] = SerialDescriptorsKt.buildSerialDescriptor(prefix + "." + holder.elementNames[it],
                            StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
                }
                return array;
            }
            case 1: {
                LibraryGuideController controller = (LibraryGuideController) this.payload;
                PagerState pagerState = (PagerState) this.extra;
                // Because && short-circuits, pagerState is dereferenced only when controller is
                // non-null. The result is true only when the value from IIiLLLI1IIi11() equals the
                // page captured at construction.
                return controller != null && pagerState.IIiLLLI1IIi11() == this.size;
            }
            // Any kind other than 0 or 1 lands here, and only the HTTP/2 constructor sets such a
            // kind. The result of the static Http2Connection call is returned unchanged.
            default: {
                Http2Connection connection = (Http2Connection) this.payload;
                List importantTasks = (List) this.extra;
                return Http2Connection.iLIIL1IiL1i(connection, this.size, importantTasks);
            }
        }
    }

    public DeferredAction(LibraryGuideController controller, PagerState pagerState, int page) {
        kind = 1;
        this.payload = controller;
        this.extra = pagerState;
        this.size = page;
    }

    public DeferredAction(Http2Connection connection, int streamId, List importantTasks) {
        kind = 2;
        this.payload = connection;
        this.size = streamId;
        this.extra = importantTasks;
    }
}
