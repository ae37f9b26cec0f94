package app.ui.compose

// Destructuring of ItemSize (a Java class) in the order of its constructor: width, height,
// maxHeight, maxWidth, offsetX, offsetY, scale.
operator fun ItemSize.component1(): Float = width
operator fun ItemSize.component2(): Float = height
operator fun ItemSize.component3(): Float = maxHeight
operator fun ItemSize.component4(): Float = maxWidth
operator fun ItemSize.component5(): Int = offsetX
operator fun ItemSize.component6(): Int = offsetY
operator fun ItemSize.component7(): Float = scale
