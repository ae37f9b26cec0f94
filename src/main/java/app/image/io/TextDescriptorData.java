/*
 * Carries a single string value as a com.facebook.appevents.iLIIIIilI1ilI subtype.
 */
package app.image.io;

public final class TextDescriptorData extends com.facebook.appevents.iLIIIIilI1ilI {
    public final String value;

    public TextDescriptorData(String text) {
        this.value = text;
    }
}
