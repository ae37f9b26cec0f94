package app.imageshare

import app.dimen.RawRes

/**
 * A sound effect SoundPlayer plays, with the id of its raw file.
 */
enum class FeedbackType(val resId: Int) {
    Click(RawRes.sound_click),
    Finished(RawRes.sound_finished),
    Hint(RawRes.sound_hint),
    JoinGroup(RawRes.sound_join_group),
    Placed(RawRes.sound_placed),
    Reward(RawRes.sound_reward),
    Shine(RawRes.sound_shine),
    Wheel(RawRes.sound_wheel),
}
