package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

/**
 * Modifier and colour helpers that Java callers reach through one facade: padding in dp (Compose's
 * Modifier.padding forms, whose JVM names Java cannot call) and a colour resource read in the
 * current composition.
 */
object ComposeHelpers {
    /**
     * Padding on the horizontal and vertical sides; bit 1 of defaults leaves the horizontal sides
     * at 0 dp and bit 2 the vertical sides (the defaults mask of a call that omitted them).
     */
    @JvmStatic
    fun paddingWithFlags(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )

    @JvmStatic
    fun paddingValues(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * Padding on each side; bits 1, 2, 4 and 8 of defaults leave start, top, end and bottom at 0 dp.
     */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /**
     * The colour resource as a packed Compose colour, read with the composition's context (what
     * colorResource returns).
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun colorOf(composer: Composer, id: Int): Long {
        val context: Context = composer.consume(LocalContext)
        return Color(ContextCompat.getColor(context, id)).value.toLong()
    }

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * A background of a packed colour, in a rectangle or in the shape.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()), RectangleShape)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape): Modifier = modifier.shadow(elevation.dp, shape)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: NoArgAction): Modifier = modifier.clickable { onClick.invoke() }

    /**
     * A colour filter that paints the image in the packed colour (ColorFilter.tint).
     */
    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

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
