@file:JvmName("DoublesKt")

package selratra.common.extensions.numbers

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds half up to [decimals] decimal places.
 */
fun Double.round(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
