package app.dailytask.state

import app.mvi.UiIntent

/** Intent: show today's daily-task tip. */
object ShowTips : UiIntent()
