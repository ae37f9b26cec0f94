/*
 * Shared base for the route singletons, forwarding all three constructor arguments unchanged to
 * TabRoute.
 */
package app.startup3;

import app.http.url.TabRoute;

import java.util.List;

public abstract class Screen extends TabRoute {
    public Screen(String str, List list, int i) {
        super(str, list, i);
    }
}
