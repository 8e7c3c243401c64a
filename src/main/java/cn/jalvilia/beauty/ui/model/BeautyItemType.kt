package cn.jalvilia.beauty.ui.model

/**
 * NONE marks the entry that switches a page's effect off; such an entry has no value to adjust.
 */
enum class BeautyItemType {
    NONE,
    NORMAL
}
