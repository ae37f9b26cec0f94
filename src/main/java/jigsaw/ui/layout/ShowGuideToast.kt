/*
 * Play event carrying toast text, which toString prints as GuideToast(...).
 */
package jigsaw.ui.layout

data class ShowGuideToast(val toastString: String): PlayEvent() {
    override fun toString(): String {
        return "GuideToast(toastString=$toastString)"
    }
}
