/*
 * Empty abstract base type implementing Tagged, with no members of its own.
 */
package app.ui.loadstate;

import app.marker.Tagged;

public abstract class ListLoadState implements Tagged {
}
