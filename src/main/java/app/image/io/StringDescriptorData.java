/*
 * Pairs a string with an int under com.facebook.appevents.iLIIIIilI1ilI; the int is passed in as
 * dimension and stored as length.
 */
package app.image.io;

public final class StringDescriptorData extends com.facebook.appevents.iLIIIIilI1ilI {
    public final String value;
    public final int length;

    public StringDescriptorData(String text, int dimension) {
        this.value = text;
        this.length = dimension;
    }
}
