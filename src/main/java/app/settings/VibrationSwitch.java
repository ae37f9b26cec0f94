/*
 * Immutable intent carrying the vibration flag, compared and hashed by that flag alone.
 */
package app.settings;

public final class VibrationSwitch extends ComposableLambdas {

    public final boolean selected;

    public VibrationSwitch(boolean z) {
        this.selected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VibrationSwitch)) {
            return false;
        }
        VibrationSwitch vibrationSwitch = (VibrationSwitch) obj;
        return this.selected == vibrationSwitch.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        // An external helper joins the label and the flag.
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("VibrationSwitch(selected=", ")", this.selected);
    }
}
