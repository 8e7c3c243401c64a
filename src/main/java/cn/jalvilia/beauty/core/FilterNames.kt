package cn.jalvilia.beauty.core

/**
 * Filter asset name constants.
 */
object FilterNames {

    /**
     * Each value is compared by exact equality with the stored filter name to mark the selected
     * item. Values must stay distinct, or two items would show as selected at once. The trailing
     * labels are display names only and are never read by code.
     */
    const val SERENE      = "Filter-Serene"       // 静美
    const val URBAN       = "Filter-Urban"        // 都市
    const val GLOW        = "Filter-Glow"         // 光晕
    const val GILT        = "Filter-Gilt"         // 浮金
    const val CREAM       = "Filter-Cream"        // 奶油
    const val LATTE       = "Filter-Latte"        // 拿铁
    const val SUMMER      = "Filter-Summer"       // 夏日
    const val DAILY       = "Filter-Daily"        // 日常
    const val GENTLEMAN   = "Filter-Gentleman"    // 绅士
    const val VANILLA     = "Filter-Vanilla"      // 香草
    const val BRIGHT      = "Filter-Bright"       // 提亮
    const val PEACH       = "Filter-Peach"        // 蜜桃
    const val INK         = "Filter-Ink"          // 水墨
    const val FILM        = "Filter-Film"         // 胶片
    const val SUNNY       = "Filter-Sunny"        // 阳光
    const val COMIC       = "Filter-Comic"        // 漫画
    const val DREAMY      = "Filter-Dreamy"       // 梦幻
    const val COTTON      = "Filter-Cotton"       // 柔棉
    const val SODA        = "Filter-Soda"         // 苏打
    const val MOONLIGHT   = "Filter-Moonlight"    // 月光
    const val WHITE_TEA   = "Filter-WhiteTea"     // 白茶
    const val TRANQUIL    = "Filter-Tranquil"     // 静谧
    /**
     * The value "Filter-Ins" is shorter than the constant name. Matching uses the value, so
     * renaming the constant changes nothing at runtime.
     */
    const val INSTA_STYLE = "Filter-Ins"          // Ins 风
    const val STREET      = "Filter-Street"       // 街头
    const val PUFF        = "Filter-Puff"         // 泡芙
    const val COLLECTION  = "Filter-Collection"   // 大片
    const val SALTY       = "Filter-Salty"        // 盐系
    const val TEXTURE     = "Filter-Texture"      // 质感
    const val COLORFUL    = "Filter-Colorful"     // 彩色
    const val SNOW        = "Filter-Snow"         // 雪景
    const val BLUSH       = "Filter-Blush"        // 腮红
    const val NOSTALGIA   = "Filter-Nostalgia"    // 怀旧
    const val CARAMEL     = "Filter-Caramel"      // 焦糖
    const val TIPSY       = "Filter-Tipsy"        // 微醺
    const val LAVENDER    = "Filter-Lavender"     // 薰衣草
    const val ROUGE       = "Filter-Rouge"        // 胭脂
    const val MISTY       = "Filter-Misty"        // 迷雾

}
