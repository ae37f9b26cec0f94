/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.image.fetch;

public abstract class BannerWrapper {}
