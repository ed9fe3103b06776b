package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The text-style part of ComposeHelpers that Java cannot write (the served TextStyle's constructor
 * takes value classes): the tree's text style as the served one.
 */
object ComposeTextStyles {
    /**
     * The served text style with the attributes of the tree's style that text layout reads:
     * colour, size, weight, letter spacing, alignment and line height.
     */
    @JvmStatic
    fun textStyle(style: TextStyleSpec): TextStyle {
        val span = style.spanStyle
        val paragraph = style.paragraphStyle
        return TextStyle(
            color = Color(style.getColor().toULong()),
            fontSize = textUnit(span.fontSize),
            fontWeight = span.fontWeight?.let { FontWeight(it.value) },
            letterSpacing = textUnit(span.letterSpacing),
            textAlign = when (paragraph.textAlign) {
                1 -> TextAlign.Left
                2 -> TextAlign.Right
                3 -> TextAlign.Center
                4 -> TextAlign.Justify
                5 -> TextAlign.Start
                6 -> TextAlign.End
                else -> TextAlign.Unspecified
            },
            lineHeight = textUnit(paragraph.lineHeight),
        )
    }

    /**
     * A packed text unit (unit type in bits 32 to 39: 1 sp, 2 em; the value in the low 32 bits).
     */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
