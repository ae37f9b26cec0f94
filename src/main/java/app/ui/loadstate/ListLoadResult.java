/*
 * Abstract base that LoadInitFail and LoadMoreSuccess extend, implementing the Marked interface.
 */
package app.ui.loadstate;

import app.marker.Marked;

public abstract class ListLoadResult implements Marked {
}
