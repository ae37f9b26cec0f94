package app.loading.state

/** The paged list before its first page has loaded: it holds no items. */
object IdleAction : LoadAction() {
    override fun toString(): String = "Idle"
}
