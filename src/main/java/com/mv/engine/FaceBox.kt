/*
 * Pairs four integer box edges with a confidence that stays mutable.
 */
package com.mv.engine

import androidx.annotation.Keep

@Keep
data class FaceBox(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    var confidence: Float
)
