package cn.jalvilia.beauty.ui.model

import io.agora.rtc2.IVideoEffectObject

/**
 * One tab of the beauty control view: its title, its entries in display order, and the effect
 * node its entries act on.
 */
data class BeautyPageInfo(
    val groupName: Int,
    val items: List<BeautyItemInfo>,
    val nodeId: IVideoEffectObject.VIDEO_EFFECT_NODE_ID
)
