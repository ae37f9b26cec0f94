/*
 * Empty abstract base shared by LoadInitFail and LoadMoreSuccess; it implements Marked.
 */
package app.loadresult;

import app.marker.Marked;

public abstract class LoadResult implements Marked {}
