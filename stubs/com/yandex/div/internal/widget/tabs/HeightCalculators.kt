// Stand-in for the Yandex Div tab height calculators (Yandex Div is not served here); called members only.
package com.yandex.div.internal.widget.tabs

import android.view.ViewGroup

class ViewPagerFixedSizeLayout {
    /** Works out the height of the tabs' pager. */
    interface HeightCalculator
}

interface HeightCalculatorFactory {
    fun getCardHeightCalculator(
        viewPager: ViewGroup,
        measureTabHeightFn: MeasureTabHeightFn,
        getTabCountFn: GetTabCountFn
    ): ViewPagerFixedSizeLayout.HeightCalculator

    /** Measures the height of one tab. */
    interface MeasureTabHeightFn

    /** Gives the number of tabs. */
    interface GetTabCountFn
}

/** Follows the height of the current card. */
class DynamicCardHeightCalculator(
    val viewPager: ViewGroup,
    val measureTabHeightFn: HeightCalculatorFactory.MeasureTabHeightFn,
    val getTabCountFn: HeightCalculatorFactory.GetTabCountFn
) : ViewPagerFixedSizeLayout.HeightCalculator

/** Uses the height of the tallest card. */
class MaxCardHeightCalculator(
    val viewPager: ViewGroup,
    val measureTabHeightFn: HeightCalculatorFactory.MeasureTabHeightFn,
    val getTabCountFn: HeightCalculatorFactory.GetTabCountFn
) : ViewPagerFixedSizeLayout.HeightCalculator
