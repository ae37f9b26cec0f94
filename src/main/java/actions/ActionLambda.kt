// Written from its callers: the back action app.background.BannerWrapper's last case remembers and hands to
// BackHandler(true, ActionLambda(1)) (no file holds it; nothing in the tree builds that case). What the screen did on back is
// lost; plainest working form: the back press is taken (BackHandler enabled) and nothing else happens [reading].
package actions

class ActionLambda(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
