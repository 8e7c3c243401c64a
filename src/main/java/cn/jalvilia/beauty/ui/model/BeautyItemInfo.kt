package cn.jalvilia.beauty.ui.model

/**
 * One entry of a beauty page. An entry with a rangeProvider shows the slider when selected; the
 * slider starts at value and reports each change to valueChanged. onClicked runs when the entry
 * is tapped and may update value.
 */
data class BeautyItemInfo(
    val nameRes: Int,
    val iconRes: Int,
    var value: Float = 0f,
    var isSelected: Boolean = false,
    val rangeProvider: ClosedFloatingPointRange<Float>? = null,
    val valueChanged: ((Float) -> Unit)? = null,
    val onClicked: ((BeautyItemInfo) -> Unit)? = null,
    val isReset: Boolean = false,
    val type: BeautyItemType = BeautyItemType.NORMAL
)
