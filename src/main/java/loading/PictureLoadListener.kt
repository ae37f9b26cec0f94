package loading

import com.renleria.puzzle.data.model.JigsawDetail

/**
 * Told when each stage of opening a picture starts and ends (the picture, its images, the
 * analysis), so the time of each stage can be measured (see loadtiming.PictureLoadTimer).
 */
interface PictureLoadListener {
    fun onPictureLoadStart(detail: JigsawDetail)
    fun onImagesLoadStart()
    fun onImagesLoadEnd()
    fun onAnalysisStart()
    fun onAnalysisEnd()
    fun onPictureLoadEnd()
}
