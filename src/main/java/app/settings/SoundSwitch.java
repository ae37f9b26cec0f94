/*
 * Immutable intent carrying the sound flag; equality and hash depend only on selected.
 */
package app.settings;

public final class SoundSwitch extends ComposableLambdas {

    public final boolean selected;

    public SoundSwitch(boolean z) {
        this.selected = z;
    }

    /**
     * Returns true for the same instance or for another SoundSwitch with the same flag; any other
     * type, including null, gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundSwitch)) {
            return false;
        }
        SoundSwitch soundSwitch = (SoundSwitch) obj;
        return this.selected == soundSwitch.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("SoundSwitch(selected=", ")", this.selected);
    }
}
