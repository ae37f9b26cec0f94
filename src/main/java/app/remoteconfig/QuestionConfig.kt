package app.remoteconfig

import app.question.showQuestion
import com.google.gson.Gson
import com.renleria.puzzle.bean.QuestionBean
import config.RemoteConfigComponent
import configstore.ConfigReader
import services.ServiceApp

/**
 * The question_config remote value as FetchCompleteHandler last read it (as a flag; no other file reads the flag).
 * The issue names question_config as the questionnaire's source: once FetchCompleteHandler has read it, its value is
 * read again as a QuestionBean (@Keep, Gson's field names) and handed to showQuestion, which checks its conditions.
 * A value that holds no question ("false", the stand-in's default) offers none.
 */
object QuestionConfig {
    var RemoteConfigReadyResultHandler: Boolean = false
        set(value) {
            field = value
            val settings = ServiceApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()
            val json = ConfigReader.getString(settings.reader.activeSource, "question_config") ?: return
            runCatching { Gson().fromJson(json, QuestionBean::class.java) }.getOrNull()?.let(::showQuestion)
        }
}
