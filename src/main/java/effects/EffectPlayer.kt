// Written from its callers: the effect player and effect set DaoCallback case 2 uses (EffectPlayer.instance.play(Effects.instance.dialog)); no file of the first commit holds them and no code builds case 2. Nothing shows what an effect looks or sounds like (the app's sounds, app.imageshare.FeedbackType, have no dialog sound), so an effect is only its name and play() records the effect being played.
package effects

class Effect(val name: String)

class Effects {
    val dialog = Effect("dialog")

    companion object {
        @JvmStatic
        val instance = Effects()
    }
}

class EffectPlayer {
    var current: Effect? = null
        private set

    fun play(effect: Effect) {
        current = effect
    }

    companion object {
        @JvmStatic
        val instance = EffectPlayer()
    }
}
