// Stand-in for the Yandex Div Div2View (Yandex Div is not served here); only named as a parameter type.
package com.yandex.div.core.view2

class Div2View
