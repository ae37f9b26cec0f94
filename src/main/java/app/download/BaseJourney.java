/*
 * Empty abstract base type with no members, state or behaviour.
 */
package app.download;

public abstract class BaseJourney {}
