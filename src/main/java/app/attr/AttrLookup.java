// Written from its callers: no file of the first commit holds app.attr.AttrLookup. The theme
// attribute lookup that app.theme.ThemeColors resolves colours through: resolve gives the attribute's
// value in the context's theme, or null when the theme doesn't set it; resolveOrThrow fails instead,
// naming the view class that asked.
package app.attr;

import android.content.Context;
import android.util.TypedValue;

public final class AttrLookup {
    private AttrLookup() {
    }

    public static TypedValue resolve(Context context, int attribute) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attribute, value, true) ? value : null;
    }

    public static TypedValue resolveOrThrow(int attribute, String requester, Context context) {
        TypedValue value = resolve(context, attribute);
        if (value == null) {
            throw new IllegalArgumentException(requester + " requires a value for the "
                    + context.getResources().getResourceName(attribute) + " attribute to be set in your app theme.");
        }
        return value;
    }
}
