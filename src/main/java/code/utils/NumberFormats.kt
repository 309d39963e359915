package code.utils

import java.text.DecimalFormat

/** The value in a DecimalFormat pattern such as "0.##". */
fun formatDecimal(pattern: String, value: Number): String = DecimalFormat(pattern).format(value)
