/*
 * Empty abstract base type implementing Tagged; it declares no members.
 */
package app.loadresult;

import app.marker.Tagged;

public abstract class LoadState implements Tagged {}
