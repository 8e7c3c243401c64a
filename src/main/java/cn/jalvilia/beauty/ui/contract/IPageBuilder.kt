package cn.jalvilia.beauty.ui.contract

import cn.jalvilia.beauty.ui.model.BeautyPageInfo

/**
 * Builds the model of one tab of the beauty control view. Pages are rebuilt on every refresh, so
 * a builder reads the current state each time it is called.
 */
interface IPageBuilder {
    fun buildPage(): BeautyPageInfo
}
