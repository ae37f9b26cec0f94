// Written from its callers: no file of the first commit holds app.util.LerpUtils (one of the build's
// merged helper classes). The member DORDEVIK.TipsUiState.toString calls: it ends a toString with a
// boolean field and the closing text.
package app.util;

public final class LerpUtils {
    private LerpUtils() {
    }

    public static String concatBoolean(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
