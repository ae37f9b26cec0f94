package elbeNex

/**
 * Status of the home screen's initial data load. NotStarted until the screen starts, Loading
 * while the data is awaited, Wait once loading without any categories has gone on long enough
 * to show the waiting page, Ready or Finished when the content can show, Error for the retry
 * page.
 */
enum class TaskStatus {
    NotStarted,
    Loading,
    Wait,
    Ready,
    Error,
    Finished
}
