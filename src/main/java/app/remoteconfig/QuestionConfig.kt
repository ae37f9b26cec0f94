package app.remoteconfig

/** The question_config remote value as FetchCompleteHandler last read it; no other file reads it. */
object QuestionConfig {
    @JvmField var RemoteConfigReadyResultHandler: Boolean = false
}
