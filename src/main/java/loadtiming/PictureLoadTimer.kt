package loadtiming

import com.renleria.puzzle.data.model.JigsawDetail

/**
 * Times of opening one picture, in milliseconds (System.currentTimeMillis). 0 means not
 * recorded. While isPaused, pauseStart is when the pause began; the paused time of each stage
 * is added to its *PausedTime and taken off its duration. PuzzleEventReporter sets them through
 * PictureLoadListener and resets them when the load ends.
 */
object PictureLoadTimer {
    @JvmField var currentDetail: JigsawDetail? = null

    @JvmField var isPaused: Boolean = false
    @JvmField var pauseStart: Long = 0L

    @JvmField var isLoadingPicture: Boolean = false
    @JvmField var pictureLoadStart: Long = 0L
    @JvmField var pictureLoadEnd: Long = 0L
    @JvmField var picturePausedTime: Long = 0L

    @JvmField var isLoadingImages: Boolean = false
    @JvmField var imagesLoadStart: Long = 0L
    @JvmField var imagesLoadEnd: Long = 0L
    @JvmField var imagesPausedTime: Long = 0L

    @JvmField var analysisStart: Long = 0L
    @JvmField var analysisEnd: Long = 0L
    @JvmField var analysisPausedTime: Long = 0L

    @JvmField var isAdShowing: Boolean = false
    @JvmField var adStart: Long = 0L
    @JvmField var adEnd: Long = 0L
}
