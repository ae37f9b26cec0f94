/*
 * Value object for one selectable theme: its id, two int icon references and the check-mark border
 * colour. Equality, hashing and the text form all cover all four fields.
 */
package app.theme3;


import app.compose.shim.Color;

public final class ThemeInfo {
    public final int themeId;
    public final int icon;
    public final int checkIcon;
    public final long checkBorderColor;

    public ThemeInfo(int id, int icon, int checkIcon, long checkBorderColor) {
        this.themeId = id;
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.checkBorderColor = checkBorderColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeInfo)) {
            return false;
        }
        ThemeInfo themeInfo = (ThemeInfo) other;
        // The border colours are compared with Color.equals rather than ==, and the three int
        // fields must match exactly.
        return this.themeId == themeInfo.themeId && this.icon == themeInfo.icon && this.checkIcon == themeInfo.checkIcon && Color.equals(this.checkBorderColor, themeInfo.checkBorderColor);
    }

    @Override
    public final int hashCode() {
        // Starts from themeId times 31, folds in icon and then checkIcon through the helper, then
        // adds the Long hash of the border colour.
        int result = Integer.hashCode(this.themeId) * 31;
        int result2 = androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.icon, result, 31);
        int result3 = androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.checkIcon, result2, 31);
        return Long.hashCode(this.checkBorderColor) + result3;
    }

    @Override
    public final String toString() {
        // The result reads ThemeInfo(id=…, icon=…, checkIcon=…, checkBorderColor=…), with the
        // colour rendered by Color.toString rather than shown as a raw long.
        String colorStr = Color.toString(this.checkBorderColor);
        return androidx.appcompat.view.menu.i1lLLiILI.IiiiiI1li(this.themeId, this.icon, "ThemeInfo(id=", ", icon=",
                ", checkIcon=").append(this.checkIcon).append(", checkBorderColor=").append(colorStr).append(")").toString();
    }
}
