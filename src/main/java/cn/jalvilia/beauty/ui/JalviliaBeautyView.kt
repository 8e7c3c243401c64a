package cn.jalvilia.beauty.ui

import android.content.res.Resources
import android.util.TypedValue

/** Converts a dp value to pixels using the system display metrics. */
internal val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
