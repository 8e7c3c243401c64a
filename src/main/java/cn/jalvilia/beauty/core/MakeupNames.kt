package cn.jalvilia.beauty.core

/**
 * Makeup asset name constants.
 */
object MakeupNames {
        /**
         * Each value is a distinct asset name. Keep them unique so one name never matches two
         * entries.
         */
        const val NATURAL  = "Makeup-Natural"   // 自然
        const val CHARM    = "Makeup-Charm"     // 迷人
        const val YOUNG    = "Makeup-Young"     // 青春
        const val GRACEFUL = "Makeup-Graceful"  // 优雅
        const val MISTY    = "Makeup-Misty"     // 迷雾
        const val AURA     = "Makeup-Aura"      // 气场
        const val MAIDEN   = "Makeup-Maiden"    // 少女
        const val MATURE   = "Makeup-Mature"    // 成熟
        const val INSIGHT  = "Makeup-Insight"   // 洞察
        const val PERKY    = "Makeup-Perkey"    // 俏皮
}
