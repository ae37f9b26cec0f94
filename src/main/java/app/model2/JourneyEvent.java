/*
 * Abstract base for journey events, tagged through the Tagged marker.
 */
package app.model2;

import app.marker.Tagged;

public abstract class JourneyEvent implements Tagged {
}
