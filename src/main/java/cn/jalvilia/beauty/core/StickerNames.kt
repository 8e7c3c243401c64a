package cn.jalvilia.beauty.core

/**
 * Sticker asset name constants.
 *
 * High-quality and lite variants share the same logical name minus the
 * "-Lite" suffix.
 */
object StickerNames {

    // ---- Cyber Glass (赛博眼镜) ----
    const val CYBER_GLASS         = "Sticker-Glass"           // 赛博眼镜
    /**
     * Each lite value is its high-quality value plus "-Lite". For example, "Sticker-Glass" becomes
     * "Sticker-Glass-Lite". Keep this pairing when adding stickers so the two variants are related
     * by the suffix alone.
     */
    const val CYBER_GLASS_LITE    = "Sticker-Glass-Lite"

    // ---- Butterfly (蝴蝶) ----
    const val BUTTERFLY           = "Sticker-Butterfly"       // 蝴蝶
    const val BUTTERFLY_LITE      = "Sticker-Butterfly-Lite"

    // ---- Long Cat (长条猫) ----
    const val LONG_CAT            = "Sticker-Longcat"         // 长条猫
    /**
     * The value spells "Longcat" with a lowercase c. The lite value repeats that exact spelling,
     * since the pair differs only by the suffix.
     */
    const val LONG_CAT_LITE       = "Sticker-Longcat-Lite"

    // ---- Love Glass (爱心眼镜) ----
    const val LOVE_GLASS          = "Sticker-Love"            // 爱心眼镜
    const val LOVE_GLASS_LITE     = "Sticker-Love-Lite"

    // ---- Squid (鱿鱼) ----
    const val SQUID               = "Sticker-Squid"           // 鱿鱼
    const val SQUID_LITE          = "Sticker-Squid-Lite"

    // ---- Cartoon Cat (卡通猫) ----
    const val CARTOON_CAT         = "Sticker-Cartooncat"      // 卡通猫
    const val CARTOON_CAT_LITE    = "Sticker-Cartooncat-Lite"

    // ---- Relax Time (放松时刻) ----
    const val RELAX_TIME          = "Sticker-Relax"           // 放松时刻
    const val RELAX_TIME_LITE     = "Sticker-Relax-Lite"

    // ---- Neon Tiara (荧光头冠) ----
    const val NEON_TIARA          = "Sticker-Tiara"           // 荧光头冠
    const val NEON_TIARA_LITE     = "Sticker-Tiara-Lite"

    // ---- Hairhoop (发圈) ----
    const val HAIRHOOP            = "Sticker-Hairhoop"        // 发圈
    const val HAIRHOOP_LITE       = "Sticker-Hairhoop-Lite"

    // ---- Christmas (圣诞) ----
    const val CHRISTMAS           = "Sticker-Christmas"       // 圣诞
    const val CHRISTMAS_LITE      = "Sticker-Christmas-Lite"

    // ---- Brush (手绘笔刷) ----
    const val BRUSH               = "Sticker-Brush"           // 手绘笔刷
    const val BRUSH_LITE          = "Sticker-Brush-Lite"

    // ---- Piggy (猪猪鼻子) ----
    const val PIGGY               = "Sticker-Piggy"           // 猪猪鼻子
    const val PIGGY_LITE          = "Sticker-Piggy-Lite"
}
