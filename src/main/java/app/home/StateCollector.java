/*
 * Translates values emitted by a coroutine flow into two pieces of UI state: a page-level status
 * on stateHolder (success, empty, or in one case error) and a load-more footer state on sink
 * (Idle, NoMoreContent or Error). The kind fixed at construction picks which result hierarchy
 * every emitted value is cast to and how its subtypes map onto those two outputs. emit does all
 * its work synchronously and returns Unit.INSTANCE without suspending. A subtype that matches no
 * branch leaves both outputs unchanged.
 */
package app.home;

import kotlin.coroutines.Continuation;
import app.event.CollectionsLoadingEvent;
import app.event.ConfigReader;
import kotlinx.coroutines.flow.FlowCollector;
import app.loading.ResultStateHolder;
import app.loading.state.DrawableResult;
import app.loading.state.LoadFinished;
import app.loading.state.TriggerMode;
import app.loadmore.LoadMoreController;
import app.loadmore.LoadState;
import app.ui.loadstate.ListLoadResult;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;

public final class StateCollector implements FlowCollector {
    /**
     * Selects the branch in emit: 0 to 5 each expect a specific result type, and any other value
     * falls to the default branch, which expects app.loadresult.LoadResult.
     */
    public final int kind;
    /**
     * Page-level status target; most branches call setEmpty or setSuccess, but the default branch
     * also writes its state field directly.
     */
    public final ResultStateHolder stateHolder;
    /**
     * Receives the footer state after each handled result so the list knows whether to offer more
     * loading.
     */
    public final LoadMoreController sink;

    public StateCollector(ResultStateHolder stateHolder, LoadMoreController sink, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.sink = sink;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each case casts obj to its own type, so a flow whose element type does not match kind
        // fails with ClassCastException on the first emission.
        switch (this.kind) {
            case 0:
                DrawableResult loadResult = (DrawableResult) obj;
                // TriggerMode ties both outputs to one flag: an empty result marks the page empty
                // and stops paging, while a non-empty one marks success and leaves paging Idle.
                if (loadResult instanceof TriggerMode) {
                    if (((TriggerMode) loadResult).empty) {
                        this.stateHolder.setEmpty();
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.stateHolder.setSuccess();
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                } else if (loadResult instanceof LoadFinished) {
                    // LoadFinished keeps emptiness and end-of-data separate, e.g. empty=false with
                    // noMore=true gives setSuccess plus NoMoreContent.
                    LoadFinished loaded = (LoadFinished) loadResult;
                    if (loaded.empty) {
                        this.stateHolder.setEmpty();
                    } else {
                        this.stateHolder.setSuccess();
                    }
                    if (loaded.noMore) {
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                }
                // Any other DrawableResult subtype reaches here without touching either output.
                return Unit.INSTANCE;
            case 1:
                ConfigReader event = (ConfigReader) obj;
                // These event results always mark the page successful; only their noMore flag
                // chooses between NoMoreContent and Idle.
                if (event instanceof app.event.DrawableResult) {
                    this.stateHolder.setSuccess();
                    if (((app.event.DrawableResult) event).noMore) {
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                } else if (event instanceof app.event.ListLoaded) {
                    // ListLoaded leaves the footer Idle even when empty, unlike TriggerMode in
                    // kind 0, which stops paging on empty.
                    if (((app.event.ListLoaded) event).empty) {
                        this.stateHolder.setEmpty();
                    } else {
                        this.stateHolder.setSuccess();
                    }
                    this.sink.onStateChanged(LoadState.Idle);
                } else if (event instanceof CollectionsLoadingEvent) {
                    this.stateHolder.setSuccess();
                    if (((CollectionsLoadingEvent) event).noMore) {
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                } else if (event instanceof app.event.LoadFailed) {
                    // A failure only switches the footer to Error; page status is left alone so
                    // content already shown stays visible.
                    this.sink.onStateChanged(LoadState.Error);
                } else if (event instanceof app.event.LoadSucceeded) {
                    this.stateHolder.setSuccess();
                    this.sink.onStateChanged(LoadState.Idle);
                }
                return Unit.INSTANCE;
            // Same mapping as kind 1, applied to the same ConfigReader event types.
            case 2:
                ConfigReader event2 = (ConfigReader) obj;
                if (event2 instanceof app.event.DrawableResult) {
                    this.stateHolder.setSuccess();
                    if (((app.event.DrawableResult) event2).noMore) {
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                } else if (event2 instanceof app.event.ListLoaded) {
                    if (((app.event.ListLoaded) event2).empty) {
                        this.stateHolder.setEmpty();
                    } else {
                        this.stateHolder.setSuccess();
                    }
                    this.sink.onStateChanged(LoadState.Idle);
                } else if (event2 instanceof CollectionsLoadingEvent) {
                    this.stateHolder.setSuccess();
                    if (((CollectionsLoadingEvent) event2).noMore) {
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                } else if (event2 instanceof app.event.LoadFailed) {
                    this.sink.onStateChanged(LoadState.Error);
                } else if (event2 instanceof app.event.LoadSucceeded) {
                    this.stateHolder.setSuccess();
                    this.sink.onStateChanged(LoadState.Idle);
                }
                return Unit.INSTANCE;
            // Same mapping as kind 0, applied to the feed result types: a Terminal decides both
            // outputs from empty, a Result decides them from empty and noMore separately.
            case 3:
                app.feed.AdWrapper updateEvent = (app.feed.AdWrapper) obj;
                if (updateEvent instanceof app.feed.Terminal) {
                    if (((app.feed.Terminal) updateEvent).empty) {
                        this.stateHolder.setEmpty();
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.stateHolder.setSuccess();
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                } else if (updateEvent instanceof app.feed.Result) {
                    app.feed.Result result = (app.feed.Result) updateEvent;
                    if (result.empty) {
                        this.stateHolder.setEmpty();
                    } else {
                        this.stateHolder.setSuccess();
                    }
                    if (result.noMore) {
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Same mapping as kinds 0 and 3, applied to the catalog result types.
                app.catalog.AdWrapper loadResult2 = (app.catalog.AdWrapper) obj;
                if (loadResult2 instanceof app.catalog.Terminal) {
                    if (((app.catalog.Terminal) loadResult2).empty) {
                        this.stateHolder.setEmpty();
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.stateHolder.setSuccess();
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                } else if (loadResult2 instanceof app.catalog.Result) {
                    app.catalog.Result result2 = (app.catalog.Result) loadResult2;
                    if (result2.empty) {
                        this.stateHolder.setEmpty();
                    } else {
                        this.stateHolder.setSuccess();
                    }
                    if (result2.noMore) {
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                ListLoadResult listLoadResult = (ListLoadResult) obj;
                // Loading is treated as success with the footer Idle, so no spinner state is
                // pushed through either output.
                if (listLoadResult instanceof app.ui.loadstate.Loading) {
                    this.stateHolder.setSuccess();
                    this.sink.onStateChanged(LoadState.Idle);
                } else if (listLoadResult instanceof app.ui.loadstate.LoadInitFail) {
                    // A true value marks the page empty; either way the footer returns to Idle.
                    if (((app.ui.loadstate.LoadInitFail) listLoadResult).value) {
                        this.stateHolder.setEmpty();
                    } else {
                        this.stateHolder.setSuccess();
                    }
                    this.sink.onStateChanged(LoadState.Idle);
                } else if (listLoadResult instanceof app.ui.loadstate.LoadMoreSuccess) {
                    this.stateHolder.setSuccess();
                    // Here the flag means end of data: true stops paging with NoMoreContent.
                    if (((app.ui.loadstate.LoadMoreSuccess) listLoadResult).value) {
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                } else if (listLoadResult instanceof app.ui.loadstate.AdWrapper) {
                    // This subtype is handled like a load failure and only sets the footer to
                    // Error.
                    this.sink.onStateChanged(LoadState.Error);
                } else if (listLoadResult instanceof app.ui.loadstate.Loaded) {
                    this.stateHolder.setSuccess();
                    this.sink.onStateChanged(LoadState.Idle);
                }
                return Unit.INSTANCE;
            default:
                app.loadresult.LoadResult loadResult3 = (app.loadresult.LoadResult) obj;
                if (loadResult3 instanceof app.loadresult.Loading) {
                    this.stateHolder.setSuccess();
                    this.sink.onStateChanged(LoadState.Idle);
                } else if (loadResult3 instanceof app.loadresult.LoadInitFail) {
                    // Unlike kind 5, an initial failure with noCache writes
                    // app.loading.LoadState.Error straight into the holder's snapshot state (a
                    // different LoadState type from the footer's), bypassing setEmpty and
                    // setSuccess; the footer is reset to Idle in both cases.
                    if (((app.loadresult.LoadInitFail) loadResult3).noCache) {
                        ((SnapshotMutableStateImpl) this.stateHolder.state).setValue(app.loading.LoadState.Error);
                    } else {
                        this.stateHolder.setSuccess();
                    }
                    this.sink.onStateChanged(LoadState.Idle);
                } else if (loadResult3 instanceof app.loadresult.LoadMoreSuccess) {
                    this.stateHolder.setSuccess();
                    if (((app.loadresult.LoadMoreSuccess) loadResult3).noMore) {
                        this.sink.onStateChanged(LoadState.NoMoreContent);
                    } else {
                        this.sink.onStateChanged(LoadState.Idle);
                    }
                } else if (loadResult3 instanceof app.loadresult.AdWrapper) {
                    this.sink.onStateChanged(LoadState.Error);
                } else if (loadResult3 instanceof app.loadresult.Loaded) {
                    this.stateHolder.setSuccess();
                    this.sink.onStateChanged(LoadState.Idle);
                }
                return Unit.INSTANCE;
        }
    }
}
