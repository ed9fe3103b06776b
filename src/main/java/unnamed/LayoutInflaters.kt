/*
 * Collects standalone helpers in the companion of an abstract class: text-style defaulting and
 * StaticLayout building, view visibility changes, unsigned decimal parsing, widget theming,
 * semantics-tree searches, two Compose hosts, trace checks, hit tests and a zip header reader.
 * Most helpers stand alone. In the zip path, readCentralDirectoryEntry and readLocalFileHeader
 * both pass each extra field to readExtra, and buildEntryTree links the resulting ZipEntryNode
 * objects into a map keyed by path. navigationHost hands its destination to sceneHost, which keeps
 * one remembered entry per destination. The only shared mutable state is the pair of companion
 * fields that isTraceTagEnabled fills on first use below API 29.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.graphics.Path
import android.graphics.Rect as Rect4
import android.graphics.RectF
import android.os.Build
import android.os.Trace
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import unnamed.TextStyleSpec as TextStyle
import unnamed.IntBounds as BoundsData
import unnamed.ItemKey as ModifierNode
import unnamed.LayoutNode2 as ViewContainer8
import unnamed.PlayerControl as LayoutNodeWidgetsHolder
import unnamed.LayoutHostNode as SemanticsOwnerNode
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import rs.core.MpLogger
import yo.lib.mp.model.YoModel

abstract class LayoutInflaters {

    abstract fun transform(value: Float): Float

    abstract fun update()

    companion object {
        // Holds the value read from Trace.TRACE_TAG_APP during the first reflective lookup in
        // isTraceTagEnabled. It stays 0 until then and is reused by every later call below API 29.
        @JvmField
        var s_traceTagApplication: Long = 0L

        // Cached handle to the hidden Trace.isTagEnabled(long). Null means the reflective lookup
        // has not run yet, so isTraceTagEnabled performs it and fills both fields.
        @JvmField
        var s_isTagEnabledMethod: Method? = null

        // Fills in a default value for every unset attribute of the style.
        fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle? {
            // Each span attribute below follows one pattern: the style's own value is kept when
            // set, and otherwise a fixed default is substituted.
            val spanStyle = style.spanStyle
            // An unset foreground falls back to a ColorStyle built from LongFormatter.BLACK.
            val foreground = spanStyle.foreground.takeOrElse(NoArgAction { ColorStyle(LongFormatter.BLACK) })
            val fontSizeValue = spanStyle.fontSize
            // A packed TextUnit whose bits under 0xff00000000 are all zero carries no unit type
            // and counts as unset. It is replaced by 14.0 packed with the type value 4294967296L,
            // while a set size keeps its own unit.
            val fontSize = if ((fontSizeValue and 0xff00000000L) == 0L) TextUnitPacking.pack(4294967296L, 14.0f) else fontSizeValue
            val fontWeight = spanStyle.fontWeight ?: CopyTarget.W400
            // A null fontStyle becomes style 0 and a null fontSynthesis becomes 65535; both are
            // rewrapped in fresh value objects even when they are set.
            val fontStyle = FontStyle2(spanStyle.fontStyle?.style ?: 0)
            val fontSynthesis = FontSynthesis(spanStyle.fontSynthesis?.value ?: 65535)
            val fontFamily = spanStyle.fontFamily ?: SharedInstances.defaultRenderer
            val fontFeatureSettings = spanStyle.fontFeatureSettings ?: ""
            val letterSpacingValue = spanStyle.letterSpacing
            // Uses the same unit test as fontSize: an untyped letter spacing becomes 0.0 in the
            // 4294967296L unit.
            val letterSpacing = if ((letterSpacingValue and 0xff00000000L) == 0L) TextUnitPacking.pack(4294967296L, 0.0f) else letterSpacingValue
            val shiftValue = spanStyle.baselineShift?.multiplier ?: 0.0f
            // A missing shift and a stored NaN multiplier both resolve to 0.0, so the resolved
            // baseline shift is always a real number.
            val baselineShift = BaselineShift(if (!shiftValue.isNaN()) shiftValue else 0.0f)
            val geometricTransform = spanStyle.textGeometricTransform ?: TextGeometricTransform.IDENTITY
            // Without a locale list, the JVM default locale at call time becomes a one-element
            // list, so the result follows changes to that default.
            val localeList = spanStyle.localeList ?: LocaleList(java.util.Collections.singletonList(java.util.Locale.getDefault()))
            val backgroundValue = spanStyle.background
            // A background of 16L is treated as unset and mapped to 0L; every other value is kept.
            val background = if (backgroundValue == 16L) 0L else backgroundValue
            val decoration = spanStyle.textDecoration ?: TextDecoration.None
            val shadow = spanStyle.shadow ?: Shadow.Default
            val drawStyle = spanStyle.drawStyle ?: FillStyle.instance
            val resolvedSpan = SpanStyle(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow, drawStyle
            )
            val paragraphStyle = style.paragraphStyle
            val alignValue = paragraphStyle.textAlign
            // An alignment of 0 means unset and becomes 5.
            val textAlign = if (alignValue == 0) 5 else alignValue
            val directionValue = paragraphStyle.textDirection
            // Only the values 3 and 0 depend on the layout direction. For ordinals 0 and 1, 3 maps
            // to 4 or 5 and 0 maps to 1 or 2; for example, 0 with ordinal 1 resolves to 2. Every
            // other value passes through unchanged.
            val textDirection = when (directionValue) {
                3 -> when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> {
                        // This branch and the one below are the only paths that return null,
                        // reached for direction ordinals above 1 after throwNoWhenBranchMatched is
                        // called.
                        ThrowHelpers.throwNoWhenBranchMatched()
                        return null
                    }
                }
                0 -> when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> {
                        ThrowHelpers.throwNoWhenBranchMatched()
                        return null
                    }
                }
                else -> directionValue
            }
            val lineHeightValue = paragraphStyle.lineHeight
            // An untyped line height is normalised to TextUnit.Unspecified instead of being given
            // a size.
            val lineHeight = if ((lineHeightValue and 0xff00000000L) == 0L) TextUnit.Unspecified else lineHeightValue
            val textIndent = paragraphStyle.textIndent ?: TextIndent.NONE
            // platformStyle and lineHeightStyle are carried over as they are, null included, with
            // no default.
            val platformParagraphStyle = paragraphStyle.platformStyle
            val lineHeightStyle = paragraphStyle.lineHeightStyle
            val lineBreakValue = paragraphStyle.lineBreak
            // A lineBreak of 0 becomes LineBreak.Simple, and a hyphens value of 0 below becomes 1.
            val lineBreak = if (lineBreakValue == 0) LineBreak.Simple else lineBreakValue
            val hyphensValue = paragraphStyle.hyphens
            val hyphens = if (hyphensValue == 0) 1 else hyphensValue
            val textMotion = paragraphStyle.textMotion ?: TextMotion.Static
            val resolvedParagraph = ParagraphStyle(
                textAlign, textDirection, lineHeight, textIndent, platformParagraphStyle, lineHeightStyle,
                lineBreak, hyphens, textMotion
            )
            // The outer style's platformStyle is also copied unchanged.
            return TextStyle(resolvedSpan, resolvedParagraph, style.platformStyle)
        }

        // GONE removes the view from layout so its siblings take the space; setVisibleOrInvisible
        // below keeps the space instead.
        fun setVisibleOrGone(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // The Java callers' form: LayoutInflaters.setVisible(view, visible) shows or removes (GONE).
        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            setVisibleOrGone(view, visible)
        }

        /**
         * Shows the view with a fade in, or hides it with EditorSession's fade out; both take
         * 200 ms on a linear curve (CoverFragment's cover, with showTransition).
         */
        @JvmStatic
        fun setVisibleAnimated(view: View, visible: Boolean) {
            // Hiding is handled entirely by EditorSession.fadeOut followed by a return, so nothing
            // below runs when visible is false.
            if (!visible) {
                EditorSession(view).fadeOut()
                return
            }
            // An already visible view is left alone, so repeated calls do not restart the fade-in
            // from transparent.
            if (view.visibility == View.VISIBLE) return
            val animation = android.view.animation.AlphaAnimation(0f, 1f)
            animation.duration = 200L
            animation.interpolator = android.view.animation.LinearInterpolator()
            // Visibility is set before the animation starts so the view is laid out and drawn
            // while its alpha runs from 0 to 1.
            view.visibility = View.VISIBLE
            view.startAnimation(animation)
        }

        // INVISIBLE stops drawing but keeps the view's measured space in the layout.
        fun setVisibleOrInvisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        // The four edges are copied in left, top, right, bottom order without normalising, so an
        // inverted Rect stays inverted.
        fun toBoundsData(rect: Rect4): BoundsData {
            return BoundsData(rect.left, rect.top, rect.right, rect.bottom)
        }

        // Parses an unsigned decimal number; returns null on bad input or overflow.
        fun toUnsignedIntOrNull(valueOf: String): UnsignedInt? {
            ViewModelScope.checkRadix(10)
            val length = valueOf.length
            if (length != 0) {
                var result = 0
                val firstChar = valueOf[0]
                var index: Int
                // A leading character below '0' is accepted only when it is '+' followed by at
                // least one more character. A '-' or a lone '+' yields null, as does an empty
                // string.
                if (firstChar < '0') {
                    index = 1
                    if (length == 1 || firstChar != '+') {
                        return null
                    }
                } else {
                    index = 0
                }
                // The limit starts at 119304647, a first bound that any result may stay below
                // while still taking another digit. The exact check below runs only once a result
                // passes it.
                var limit = 119304647
                while (index < length) {
                    // Character.digit also accepts non-ASCII decimal digits, which parse as their
                    // digit values; any other character yields null.
                    val digitChar = Character.digit(valueOf[index].code, 10)
                    if (digitChar < 0) {
                        return null
                    }
                    // XOR with Int.MIN_VALUE turns the signed compareTo into an unsigned
                    // comparison, which lets result hold values above Int.MAX_VALUE.
                    val flipped = result xor Int.MIN_VALUE
                    if (flipped.compareTo(limit xor Int.MIN_VALUE) > 0) {
                        // Past the first bound, a result above 429496729 (4294967295 divided by
                        // 10, rounded down) cannot take another digit, so null is returned.
                        // Otherwise the limit is raised so this test is not repeated.
                        if (limit != 119304647 || flipped.compareTo(-1717986919) > 0) {
                            return null
                        }
                        limit = 429496729
                    }
                    val scaled = result * 10
                    result = digitChar + scaled
                    // The added digit can still wrap around. For "4294967296", nine digits give
                    // 429496729, scaled is 4294967290, and adding 6 wraps to 0, which is
                    // unsigned-below scaled, so null. "4294967295" ends at 4294967295 and
                    // succeeds.
                    if ((result xor Int.MIN_VALUE).compareTo(scaled xor Int.MIN_VALUE) < 0) {
                        return null
                    }
                    index++
                }
                // UnsignedInt receives the raw bits, so values above Int.MAX_VALUE are stored as
                // negative Ints.
                return UnsignedInt(result)
            }
            return null
        }

        // Parses an unsigned decimal number; returns null on bad input or overflow.
        fun toUnsignedLongOrNull(serverLogNumberRange: String): UnsignedLong? {
            ViewModelScope.checkRadix(10)
            val length = serverLogNumberRange.length
            if (length != 0) {
                var index = 0
                val firstChar = serverLogNumberRange[0]
                if (firstChar < '0') {
                    index = 1
                    if (length == 1 || firstChar != '+') {
                        return null
                    }
                }
                var result = 0L
                // Uses the same scheme as toUnsignedIntOrNull on 64 bits. The limit starts at a
                // first bound and is raised to 1844674407370955161 (18446744073709551615 divided
                // by 10, rounded down) once a result passes it.
                var limit = 512409557603043100L
                while (index < length) {
                    val digitChar = Character.digit(serverLogNumberRange[index].code, 10)
                    if (digitChar < 0) {
                        return null
                    }
                    val flipped = result xor Long.MIN_VALUE
                    if (flipped.compareTo(limit xor Long.MIN_VALUE) > 0) {
                        if (limit != 512409557603043100L || flipped.compareTo(-7378697629483820647L) > 0) {
                            return null
                        }
                        limit = 1844674407370955161L
                    }
                    val scaled = result * 10L
                    result = (digitChar.toLong() and 0xffffffffL) + scaled
                    // The wrap test catches the last digit: "18446744073709551616" overflows to a
                    // value unsigned-below scaled and gives null, while "18446744073709551615"
                    // parses.
                    if ((result xor Long.MIN_VALUE).compareTo(scaled xor Long.MIN_VALUE) < 0) {
                        return null
                    }
                    index++
                }
                return UnsignedLong(result)
            }
            return null
        }

        // Rewrites each 3-bit group of the Compose changed flags.
        fun updateChangedFlags(b: Int): Int {
            // Counting 3-bit groups from bit 0, 0x12492492 keeps each group's middle bit and
            // 0x24924924 its top bit, while 0xc9249249 keeps each group's lowest bit plus bit 31.
            val addendNumerator = 0x12492492 and b
            val addendSummand = 0x24924924 and b
            // Within each group the lowest bit is kept, the new middle bit is old middle OR old
            // top, and the new top bit is old middle AND old top. For example, 0b100 becomes
            // 0b010, 0b010 stays, 0b110 stays and 0b101 becomes 0b011.
            return (b and 0xc9249249.toInt()) or ((addendSummand shr 1) or addendNumerator) or ((addendNumerator shl 1) and addendSummand)
        }

        // Styles the image view widgetId inside container. The theme string picks the color filter
        // and alpha, and it may swap resourceId for another drawable before that drawable is set.
        fun applyThemeToWidget(container: RemoteViews, widgetId: Int, theme: String, resourceId: Int) {
            var iconChange = resourceId
            if ("shape" == theme) {
                // As a color int, -1 has every bit set. An alpha of 204 out of 255 leaves the
                // image about 80 percent opaque.
                container.setInt(widgetId, "setColorFilter", -1)
                // Under the shape theme only this one resource id is swapped; every other id is
                // shown as passed.
                if (iconChange == 2131231638) {
                    iconChange = 2131231647
                }
                container.setInt(widgetId, "setImageAlpha", 204)
            } else if (theme == "colorBright") {
                container.setInt(widgetId, "setColorFilter", 0xFFFFFF)
                // The checks run in sequence on the updated value, but no replacement id matches a
                // later test, so at most one swap happens.
                if (iconChange == 2131231632) {
                    iconChange = 2131231614
                }
                if (iconChange == 2131231633) {
                    iconChange = 2131231615
                }
                if (iconChange == 2131231634) {
                    iconChange = 2131231616
                }
                if (iconChange == 2131231635) {
                    iconChange = 2131231617
                }
                if (iconChange == 2131231636) {
                    iconChange = 2131231618
                }
                if (iconChange == 2131231637) {
                    iconChange = 2131231619
                }
                // Four consecutive ids share a single replacement.
                if (iconChange in 2131231640..2131231643) {
                    iconChange = 2131231620
                }
                if (iconChange == 2131231644) {
                    iconChange = 2131231621
                }
                if (iconChange == 2131231646) {
                    iconChange = 2131231622
                }
                container.setInt(widgetId, "setImageAlpha", 255)
            } else {
                container.setInt(widgetId, "setColorFilter", 0xFFFFFF)
                container.setInt(widgetId, "setImageAlpha", 255)
            }
            // The possibly swapped id is applied after the filter and alpha on every path.
            container.setImageViewResource(widgetId, iconChange)
        }

        // Searches rootNode's descendants depth-first with an explicit stack. Each qualifying node
        // goes to callback at level + 1, and its subtree is searched by a recursive call at that
        // deeper level; other visible nodes just have their children pushed.
        fun traverseSemanticsNodes(rootNode: SemanticsNodeHolder, level: Int, callback: ScopeInitializer) {
            val stack = MutableVector(arrayOfNulls<SemanticsNodeHolder>(16))
            var p3 = rootNode.children(false, false)
            while (true) {
                // The outer loop only pushes a batch of children. The inner loop pops until it
                // finds a node whose children must be pushed, or until the stack is empty, which
                // ends the walk.
                stack.addAllAt(stack.size, p3)
                while (true) {
                    var size = stack.size
                    if (size == 0) {
                        return
                    }
                    size--
                    val removed = stack.removeAt(size) as SemanticsNodeHolder
                    val hidden = CommonUtils.isNodeHidden(removed)
                    val config = removed.config
                    val attributes = config.attributes
                    // Hidden nodes are dropped with their whole subtree; they are neither reported
                    // nor expanded.
                    if (!hidden && !attributes.containsKey(SemanticsKeys.Hidden)) {
                        val coordinator = removed.coordinator()
                            ?: throw RuntimeHelpers.illegalState("Expected semantics node to have a coordinator.")
                        // The bounds are the coordinator's bounding box rounded to an int rect. A
                        // node with zero or negative width or height is skipped with its subtree.
                        val d = AndroidUtils.roundToIntRect(AndroidUtils.getBoundingBox(coordinator, true))
                        if (d.left < d.right && d.top < d.bottom) {
                            val role = config.attributes.get(SemanticsActionKeys.Role) as TwoArgFunction?
                            val collection = attributes.get(SemanticsKeys.Range) as ScrollAxisRange?
                            if (role != null && collection != null && (collection.a.invoke() as Number).toFloat() > 0.0f) {
                                val childLevel = 1 + level
                                callback.invoke(ScrollCaptureCandidate(removed, childLevel, d, coordinator))
                                // The recursive call covers this node's children, so continue
                                // skips pushing them here and keeps them from being visited twice.
                                traverseSemanticsNodes(removed, childLevel, callback)
                                continue
                            }
                            // A visible node that does not qualify adds its children to the same
                            // stack, at the same level.
                            p3 = removed.children(false, false)
                            break
                        }
                    }
                }
            }
        }

        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun sceneHost(current: Destination?, modifier: Modifier, content: ComposableContent, composer: Composer, changed: Int) {
            val composerImpl = composer
            composerImpl.startRestartGroup(-1316639904)
            var dirty: Int
            // changed holds per-parameter bit slots. When the caller gave no bits for current (the
            // bits under 6 are clear), the composer compares it and records 4 for changed or 2 for
            // unchanged. The next two blocks do the same for modifier (32 or 16) and content (256
            // or 128).
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(current)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 256 else 128
            }
            // 0x93 tests bits 0, 1, 4 and 7. The body is skipped only when all three parameters
            // were reported unchanged (2, 16, 128), bit 0 is clear, and the composer allows
            // skipping.
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                var remembered = composerImpl.rememberedValue()
                // The first composition creates the remembered state, holding a placeholder
                // current and an empty entry list, and it persists through later recompositions of
                // this group.
                if (remembered === ComposerConstants.EMPTY) {
                    val newState = SnackbarFadeState()
                    remembered = newState
                    newState.current = Any()
                    newState.entries = ArrayList()
                    composerImpl.updateRememberedValue(remembered)
                }
                val state = remembered as SnackbarFadeState
                composerImpl.startReplaceGroup(-1256811491)
                val previous = state.current
                val entries = state.entries
                // Entries are rebuilt only when current changes. Old keys keep their order,
                // current is appended if new, and nulls are dropped. For example, keys A, B with
                // current C give A, B, C, while switching back to B keeps A, B.
                if (!Checks.areEqual(current, previous)) {
                    state.current = current
                    val keys = ArrayList<Any?>(entries.size)
                    val size = entries.size
                    for (index in 0 until size) {
                        keys.add((entries[index] as SnackbarFadeItem).key as Destination)
                    }
                    val allKeys = ArrayList<Any?>(keys)
                    if (!allKeys.contains(current)) {
                        allKeys.add(current)
                    }
                    entries.clear()
                    val ordered = allKeys.filterNotNull()
                    val orderedSize = ordered.size
                    for (index in 0 until orderedSize) {
                        val key = ordered[index] as Destination
                        entries.add(
                            SnackbarFadeItem(
                                key,
                                BitmapUtils.composableLambda(-1654683077, SceneContentLambda(key, current, allKeys, state), composerImpl)
                            )
                        )
                    }
                }
                composerImpl.endReplaceGroup()
                val measurePolicy = BoxRenderer.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val keyHash = ComposeEffects.currentCompositeKeyHash(composerImpl)
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = IdGenerator.materialize(composerImpl, modifier)
                val factory = ComposeUiNodeDefaults.constructor
                composerImpl.startNode()
                // On first insertion a node is created from ComposeUiNodeDefaults.constructor; on
                // recomposition the existing node is reused and only updated by the setters below.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Platform.applySetter(ComposeUiNodeDefaults.setMeasurePolicy, composerImpl, measurePolicy)
                Platform.applySetter(ComposeUiNodeDefaults.setCompositionLocals, composerImpl, locals)
                val setKeyHash = ComposeUiNodeDefaults.setCompositeKeyHash
                // The composite key hash is written only when inserting or when it differs from
                // the remembered value.
                if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    CompositionHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Platform.applySetter(ComposeUiNodeDefaults.setModifier, composerImpl, materialized)
                val scope = composerImpl.recomposeScope
                if (scope == null) {
                    Errors.illegalState("no recompose scope found")
                    return
                }
                // The recompose scope is marked as used and stored on the shared state next to the
                // entries.
                composerImpl.recordUsed(scope)
                state.scope = scope
                composerImpl.startReplaceGroup(1748085441)
                val count = entries.size
                for (index in 0 until count) {
                    val entry = entries[index] as SnackbarFadeItem
                    val key = entry.key as Destination
                    val entryContent = entry.content
                    // Each entry runs inside a movable group keyed by its destination, so when the
                    // list reorders or shrinks, each destination's composition state moves with it
                    // instead of staying tied to its position.
                    composerImpl.startMovableGroup(1201076541, key)
                    // The caller's content is wrapped per key by ContentWrapperLambda and passed
                    // to the entry's own lambda with changed flags 6.
                    entryContent.invoke(
                        BitmapUtils.composableLambda(-1135367807, ContentWrapperLambda(6, content, key), composerImpl),
                        composerImpl,
                        6
                    )
                    composerImpl.endMovableGroup()
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
            // When this group can restart, the scope re-invokes it through SceneHostRestart with
            // the original changed flags; the last argument is 0 here and 1 in navigationHost.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(SceneHostRestart(current, modifier, content, changed, 0))
            }
        }

        fun findSemanticsNode(ownerNode: SemanticsOwnerNode, isRoot: Boolean): SemanticsNodeHolder {
            // Scans the owner's modifier chain from its head for the first LayoutNodeWidgetsHolder
            // among nodes whose kind bits include 8, also looking through the delegates of
            // ViewContainer8 nodes.
            val head = ownerNode.nodes.head
            var node: ModifierNode? = head
            var found: ModifierNode? = null
            // aggregateChildKindSet covers a node and the nodes after it. A clear bit 8 at the
            // head therefore skips the search, and the same test inside the loop ends the walk
            // early.
            if ((head.aggregateChildKindSet and 8) != 0) {
                outer@ while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        var result: ModifierNode? = node
                        var stack: MutableVector? = null
                        while (result != null) {
                            if (result is LayoutNodeWidgetsHolder) {
                                found = result
                                break@outer
                            }
                            // In a delegating node, a single matching delegate is followed
                            // directly without the stack. With two or more, the current candidate
                            // and each further delegate are pushed onto a stack created on first
                            // need, then popped one by one.
                            if ((result.kindSet and 8) != 0 && result is ViewContainer8) {
                                var childet = result.delegateHead
                                var count = 0
                                while (childet != null) {
                                    if ((childet.kindSet and 8) != 0) {
                                        if (++count == 1) {
                                            result = childet
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (result != null) {
                                                stack.add(result)
                                                result = null
                                            }
                                            stack.add(childet)
                                        }
                                    }
                                    childet = childet.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // A candidate that is neither kind is replaced by the next pending
                            // delegate from the stack.
                            result = IndexChecker.popNode(stack)
                        }
                    }
                    if ((node.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    node = node.child
                }
            }
            // The search must set found; the !! throws a NullPointerException when the chain holds
            // no LayoutNodeWidgetsHolder.
            val widgets = found!!.node
            // props() may be null, in which case an empty SemanticsPropsHolder is used.
            val base = ownerNode.props() ?: SemanticsPropsHolder()
            return SemanticsNodeHolder(widgets, isRoot, ownerNode, base)
        }

        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun navigationHost(navigation: NavigationState, modifier: Modifier, content: ComposableContent, composer: Composer, changed: Int) {
            val destinationState = navigation.destination
            val composerImpl = composer
            composerImpl.startRestartGroup(464178177)
            var dirty: Int
            // Handles changed flags the same way as sceneHost, with navigation as the first
            // parameter.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(navigation)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 256 else 128
            }
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val value = destinationState.getValue()
                val service = composerImpl.consume(androidx.compose.ui.platform.LocalAccessibilityManager)
                // The launched effect is rebuilt whenever the destination value or the
                // accessibility manager instance changes; otherwise the remembered one is reused.
                val invalid = composerImpl.changed(value) or composerImpl.changedInstance(service)
                var effect = composerImpl.rememberedValue()
                if (invalid || effect === ComposerConstants.EMPTY) {
                    effect = EffectLambda(value, service, null, 29)
                    composerImpl.updateRememberedValue(effect)
                }
                ComposeEffects.launchedEffect(effect as TwoArgFunction, composerImpl, value)
                // dirty and 0x3f0 keeps bits 4 to 9, the modifier and content slots, and clears
                // bit 0 and the first slot. The first slot is cleared because sceneHost's first
                // argument is the destination value, not navigation, so sceneHost compares it
                // itself.
                sceneHost(destinationState.getValue(), modifier, content, composerImpl, dirty and 0x3f0)
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(SceneHostRestart(navigation, modifier, content, changed, 1))
            }
        }

        suspend fun awaitClose2(scope: kotlinx.coroutines.channels.ProducerScope<*>, block: Action) {
            // Only the producer's own coroutine may wait: the current Job must be the scope
            // itself, otherwise Errors.illegalState is called instead of suspending.
            if (coroutineContext[kotlinx.coroutines.Job] !== scope) {
                Errors.illegalState("awaitClose() can only be invoked from the producer context")
                return
            }
            try {
                // Suspends until the channel is closed; invokeOnClose resumes the continuation
                // with Unit.
                kotlinx.coroutines.suspendCancellableCoroutine<kotlin.Unit> { cancellableContinuation ->
                    scope.invokeOnClose { cancellableContinuation.resumeWith(kotlin.Result.success(kotlin.Unit)) }
                }
            } finally {
                // Because block runs in finally, it runs both after a normal close and when the
                // waiting coroutine is cancelled.
                block.invoke()
            }
        }

        fun beginTraceSection(name: String) {
            var name2 = name
            // Android's Trace rejects section names longer than 127 characters, so longer names
            // are cut to their first 127.
            if (name2.length > 127) {
                name2 = name2.substring(0, 127)
            }
            Trace.beginSection(name2)
        }

        fun buildEntryTree(char_sequence: ArrayList<ZipEntryNode>): LinkedHashMap<FilePath, ZipEntryNode> {
            // The root is the normalized path "/" with its own node, inserted first so every
            // upward walk can end at it.
            val file = PathUtil.normalizePath(Buffer2().writeUtf8("/"), false)
            val cItem = ZipEntryNode(file)
            val linkedHashMapOf2: LinkedHashMap<FilePath, ZipEntryNode> = linkedMapOf(Pair(file, cItem))
            // Entries are processed in the order ComparatorFactory(18) gives. The LinkedHashMap
            // keeps insertion order, so iteration lists the root first, then entries and created
            // directories as they were added.
            val sortedSet = CollectionUtils.sortedWith(char_sequence, ComparatorFactory(18)) as List<ZipEntryNode>
            for (File in sortedSet) {
                var child = File
                // put replaces any earlier node for the same path. When one existed, the ancestor
                // links for that path were already made, so the loop moves on.
                val previousChild = linkedHashMapOf2.put(child.path, child)
                if (previousChild != null) {
                    continue
                }
                // Walks upward: an existing parent receives this path as a child and ends the
                // walk, while a missing parent gets a new node that is registered and linked, and
                // the walk continues from it. For a/b/c with only "/" present, nodes for a/b and a
                // are created and "/" gains a.
                do {
                    val childPath = child.path
                    val parentFile = childPath.parent()
                    if (parentFile == null) {
                        break
                    }
                    val parent = linkedHashMapOf2[parentFile]
                    if (parent != null) {
                        parent.children.add(childPath)
                        break
                    }
                    child = ZipEntryNode(parentFile)
                    linkedHashMapOf2[parentFile] = child
                    child.children.add(childPath)
                } while (true)
            }
            return linkedHashMapOf2
        }

        fun createStaticLayout(sourceString: CharSequence, antiAliasPaint: TextPaint, inputWidth: Int, horizontalAlign: Int, inputDirection: TextDirectionHeuristic, secondAlignment: Layout.Alignment, maxLines: Int, queueExecutorLabel: TextUtils.TruncateAt?, secondWidth: Int, verticalAlgnment: Int, fontSize: Boolean, horizontalFontAlign: Int, setIndentStertevenation: Int, thirdAlignment: Int, lineHeight: Int): StaticLayout {
            // horizontalAlign is used as the end index of the text range passed to obtain, so both
            // the start and end checks test it against 0 and the length. Logger4.illegalArgument
            // is also called for a negative maxLines, width or ellipsized width.
            if (horizontalAlign < 0) {
                Logger4.illegalArgument("invalid start value")
            }
            val length = sourceString.length
            if (horizontalAlign < 0 || horizontalAlign > length) {
                Logger4.illegalArgument("invalid end value")
            }
            if (maxLines < 0) {
                Logger4.illegalArgument("invalid maxLines value")
            }
            if (inputWidth < 0) {
                Logger4.illegalArgument("invalid width value")
            }
            if (secondWidth < 0) {
                Logger4.illegalArgument("invalid ellipsizedWidth value")
            }
            // The builder calls fix each parameter's role: fontSize sets include padding,
            // horizontalFontAlign the break strategy, lineHeight the hyphenation frequency and
            // verticalAlgnment the justification mode, while setIndentStertevenation and
            // thirdAlignment go to applyLineBreak.
            val builder = StaticLayout.Builder.obtain(sourceString, 0, horizontalAlign, antiAliasPaint, inputWidth)
            builder.setTextDirection(inputDirection)
            builder.setAlignment(secondAlignment)
            builder.setMaxLines(maxLines)
            builder.setEllipsize(queueExecutorLabel)
            builder.setEllipsizedWidth(secondWidth)
            // Line spacing is always fixed at no extra space with a multiplier of 1, and indents
            // are always cleared.
            builder.setLineSpacing(0.0f, 1.0f)
            builder.setIncludePad(fontSize)
            builder.setBreakStrategy(horizontalFontAlign)
            builder.setHyphenationFrequency(lineHeight)
            builder.setIndents(null, null)
            // Newer features are set only where the platform has them: justification from API 26,
            // fallback line spacing from 28, line-break settings from 33 and bounds for width from
            // 35. On older versions those arguments have no effect.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 26) {
                AndroidCompat2.setJustificationMode(builder, verticalAlgnment)
            }
            if (sdkInt >= 28) {
                builder.setUseLineSpacingFromFallbacks(true)
            }
            if (sdkInt >= 33) {
                AndroidCompat3.applyLineBreak(builder, setIndentStertevenation, thirdAlignment)
            }
            if (sdkInt >= 35) {
                StaticLayoutCompat.setUseBoundsForWidth(builder)
            }
            return builder.build()
        }

        fun valuesEqual(firstValue: Long, secondValue: Long): Boolean {
            return firstValue == secondValue
        }

        fun extractCitem(url: String): String? {
            // The & form is searched first, so a URL holding both markers uses the &citem=
            // occurrence. Both markers are seven characters long, so "&citem=".length is the right
            // offset for either.
            var queryParamIndex = StringUtil.indexOf(url, "&citem=", 0, 6)
            if (queryParamIndex == -1) {
                queryParamIndex = StringUtil.indexOf(url, "?citem=", 0, 6)
            }
            if (queryParamIndex != -1) {
                // The value runs to the next & or to the end of the string. For example,
                // "a?citem=x&b=1" finds ?citem= at index 1, starts at 8 and returns "x".
                val indexOfFirst = StringUtil.indexOf(url.substring("&citem=".length + queryParamIndex), "&", 0, 6)
                if (indexOfFirst != -1) {
                    val start = "&citem=".length + queryParamIndex
                    return url.substring(start, indexOfFirst + start)
                }
                return url.substring(queryParamIndex + "&citem=".length)
            }
            // Null means neither marker appears; an empty value, as in a trailing "?citem=", gives
            // "".
            return null
        }

        fun findViewModelOwner(view: View): androidx.savedstate.SavedStateRegistryOwner? {
            var current: View? = view
            // Checks the view and then each ancestor reached through Platform.parentOf for a
            // SavedStateRegistryOwner stored as a tag under one fixed id. A parent that is not a
            // View ends the search with null.
            while (current != null) {
                val tag = current.getTag(2131363116)
                val owner = if (tag is androidx.savedstate.SavedStateRegistryOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent = Platform.parentOf(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        fun toHexString(value: Int): String {
            ViewModelScope.checkRadix(16)
            // Negative values keep a minus sign rather than two's-complement digits, so -1 becomes
            // "0x-1" and 255 becomes "0xff".
            val copiedValue = Integer.toString(value, 16)
            return "0x$copiedValue"
        }

        fun getLayoutInflater(view: View): LayoutInflater {
            val systemService = view.context.getSystemService("layout_inflater")
            // The cast throws if the context returns null or another type for this service.
            return systemService as LayoutInflater
        }

        fun layerKey(descriptor: LayerDescriptor): String {
            // spec.x, spec.y and spec.zoom are joined with underscores, then "_" and the period's
            // toString text go to appendAndBuild. For x 3, y 5 and zoom 10, the builder holds
            // "3_5_10" before that call.
            val period = descriptor.period.toString()
            val spec = descriptor.spec
            return StringBuilderUtils.appendAndBuild(
                StringBuilder().append(spec.x).append("_").append(spec.y).append("_").append(spec.zoom),
                "_",
                period
            )
        }

        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun getStringResource(stringResourceBuilder: Composer, alertKey: Int): String {
            val fontGenerator = stringResourceBuilder
            // Reading LocalConfiguration makes the calling composition depend on the
            // configuration, so a change such as a new locale recomposes it and the string is
            // fetched again.
            fontGenerator.consume(LocalConfiguration)
            return fontGenerator.consume(LocalContext).resources.getString(alertKey)
        }

        fun isTraceTagEnabled(): Boolean {
            // From API 29 the public Trace.isEnabled answers directly; older versions need the
            // hidden isTagEnabled call.
            if (Build.VERSION.SDK_INT >= 29) {
                return android.os.Trace.isEnabled()
            }
            try {
                var method = s_isTagEnabledMethod
                // The field and the method are looked up once and cached in the companion fields,
                // so later calls only invoke.
                if (method == null) {
                    s_traceTagApplication = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    method = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                    s_isTagEnabledMethod = method
                }
                return method!!.invoke(null, s_traceTagApplication) as Boolean
            } catch (e: Exception) {
                // Errors thrown inside isTagEnabled arrive wrapped. A RuntimeException cause is
                // rethrown as is; any other cause goes to ErrorReporter.propagate, and false is
                // returned if that call returns.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    ErrorReporter.propagate(cause)
                    return false
                }
                // Any lookup or access failure, such as a missing field, is logged at verbose
                // level and treated as tracing disabled.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                return false
            }
        }

        fun isPointInPath(pathX: Float, pathY: Float, region: PathWrapper): Boolean {
            // The point is widened to a square of side 0.01 centred on it, so the combined path
            // has an area to test.
            val xMin = pathX - 0.005f
            val yMin = pathY - 0.005f
            val xMax = pathX + 0.005f
            val yMax = pathY + 0.005f
            val pool = PathWrapper(Path())
            // NaN coordinates are reported through Errors.illegalState before the rectangle is
            // built.
            if (xMin.isNaN() || yMin.isNaN() || xMax.isNaN() || yMax.isNaN()) {
                Errors.illegalState("Invalid rectangle, make sure no value is NaN")
            }
            var rect = pool.boundsCache
            if (rect == null) {
                rect = RectF()
                pool.boundsCache = rect
            }
            rect.set(xMin, yMin, xMax, yMax)
            val path = pool.path
            path.addRect(pool.boundsCache!!, Path.Direction.CCW)
            val newPool = PathWrapper(Path())
            // region and the square are combined with operation 1 into newPool, and the result is
            // whether that combined path is non-empty.
            newPool.combine(region, pool, 1)
            val bl = newPool.path.isEmpty
            // Both temporary paths are created per call and reset before returning, so nothing
            // carries over between calls.
            newPool.reset()
            pool.reset()
            return !bl
        }

        fun isVisible(view: View): Boolean {
            return view.visibility == View.VISIBLE
        }

        fun isInsideEllipse(xCoord: Float, yCoord: Float, centerX: Float, centerY: Float, radii: Long): Boolean {
            val xInside = xCoord - centerX
            val yInside = yCoord - centerY
            // radii packs the x radius as float bits in the high 32 bits and the y radius in the
            // low 32 bits.
            val xRadius = java.lang.Float.intBitsToFloat((radii shr 32).toInt())
            val yRadius = java.lang.Float.intBitsToFloat((radii and 0xFFFFFFFFL).toInt())
            // Applies the ellipse equation, counting the boundary as inside. With centre (0, 0)
            // and radii 2 and 1, point (1, 0) gives 0.25, inside, while point (2, 1) gives 2,
            // outside.
            return yInside * yInside / (yRadius * yRadius) + xInside * xInside / (xRadius * xRadius) <= 1.0f
        }

        fun isNotClassFile(file: FilePath): Boolean {
            return !StringUtil.endsWith(file.name(), ".class", true)
        }

        @JvmStatic
        fun showServerDialog(context: Context) {
            val someAlert = AlertDialog.Builder(context)
            someAlert.setTitle(LocaleManager.translate("Server"))
            // The list starts with the translated "Auto" label and one fixed server domain; a
            // further domain is added when either of the two flags below is set.
            val serverOptions: ArrayList<String> = arrayListOf(*
                arrayOf(LocaleManager.translate("Auto"), "weather.example")
            )
            if (YoModel.licenseManager.isRussiaAccountEstimation || MpLogger.INSTANCE.rd) {
                serverOptions.add("weather-ru.example")
            }
            // The stored userRootDomain picks the preselected row; a stored value that is not in
            // the list selects row 0, the Auto entry.
            val index = serverOptions.indexOf(GarbageMonitor.getString("userRootDomain"))
            val selectedItem = if (index == -1) 0 else index
            // The click handler receives the same list that is shown.
            someAlert.setSingleChoiceItems(serverOptions.toTypedArray(), selectedItem, DialogClickLambda(serverOptions, 15))
            someAlert.create().show()
        }

        fun doOnGlobalLayout(timelineView: View, function: Action) {
            // The listener is registered on the view tree observer that timelineView has at call
            // time.
            val observer = GlobalLayoutListener(1, timelineView, function)
            timelineView.viewTreeObserver.addOnGlobalLayoutListener(observer)
        }

        // Reads one central directory record of a zip file.
        @Throws(IOException::class)
        fun readCentralDirectoryEntry(zipFileInput: okio.BufferedSource): ZipEntryNode? {
            // The signature is the first field. A mismatch throws IOException naming both values
            // in hex, while the format problems below go to ErrorReporter.fail and return null.
            val sig = zipFileInput.readIntLe()
            if (sig != 33639248) {
                throw IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(sig))
            }
            // Skips the version-made-by and version-needed fields.
            zipFileInput.skip(4L)
            val flag = zipFileInput.readShortLe()
            val flagBits = flag.toInt() and 0xffff
            // Entries with bit 0 of the general-purpose flag set are not supported.
            if ((flag.toInt() and 0x1) != 0) {
                ErrorReporter.fail("unsupported zip: general purpose bit flag=" + toHexString(flagBits))
                return null
            }
            // The 16-bit and 32-bit fields are masked so they stay unsigned, because Kotlin's
            // Short and Int are signed.
            val compressionMethod = zipFileInput.readShortLe().toInt() and 0xffff
            val lastModifiedTime = zipFileInput.readShortLe()
            val time = lastModifiedTime.toInt() and 0xffff
            val lastModifiedDate = zipFileInput.readShortLe()
            val date = lastModifiedDate.toInt() and 0xffff
            val dateTime: Long?
            if (time == -1) {
                dateTime = null
            } else {
                val calendar: Calendar = GregorianCalendar()
                calendar.set(Calendar.MILLISECOND, 0)
                // The DOS date and time fields hold the year in bits 9-15 counted from 1980, the
                // month in bits 5-8 (minus 1, since Calendar months start at 0), and the day in
                // bits 0-4; the hour is in bits 11-15, minutes in bits 5-10 and halved seconds in
                // bits 0-4. Date 20513 gives 1 January 2020.
                calendar.set(
                    ((date shr 9) and 0x7F) + 1980,
                    ((date shr 5) and 0xF) - 1,
                    lastModifiedDate.toInt() and 0x1F,
                    (time shr 11) and 0x1F,
                    (time shr 5) and 0x3F,
                    (lastModifiedTime.toInt() and 0x1F) shl 1
                )
                // GregorianCalendar uses the default time zone, so the same entry maps to
                // different epoch milliseconds in different zones; clearing milliseconds above
                // keeps whole seconds.
                dateTime = calendar.time.time
            }
            // The CRC-32 is read and discarded.
            zipFileInput.readIntLe()
            val compressedSize = PreloadConfig()
            compressedSize.value = zipFileInput.readIntLe().toLong() and 0xffffffffL
            val size = PreloadConfig()
            size.value = zipFileInput.readIntLe().toLong() and 0xffffffffL
            val nameLength = zipFileInput.readShortLe().toInt() and 0xffff
            val extraLength = zipFileInput.readShortLe().toInt() and 0xffff
            val commentLength = zipFileInput.readShortLe().toInt() and 0xffff
            // Skips the disk number start, internal attributes and external attributes (2 + 2 + 4
            // bytes).
            zipFileInput.skip(8L)
            val offset = PreloadConfig()
            offset.value = zipFileInput.readIntLe().toLong() and 0xffffffffL
            val name = zipFileInput.readUtf8(nameLength.toLong())
            // A name containing a NUL character is rejected before any path is built.
            if (StringUtil.contains(name, '\u0000')) {
                ErrorReporter.fail("bad zip: filename contains 0x00")
                return null
            }

            var requiredZip64ExtraSize = 0L
            // A size or offset of 0xFFFFFFFF (4294967295) means the real value sits in the Zip64
            // extra field, and each such field needs 8 more bytes there.
            if (size.value == 4294967295L) {
                requiredZip64ExtraSize += 8L // Zip64 extra uncompressed size
            }
            if (compressedSize.value == 4294967295L) {
                requiredZip64ExtraSize += 8L // Zip64 extra compressed size
            }
            if (offset.value == 4294967295L) {
                requiredZip64ExtraSize += 8L // Zip64 extra local file header offset
            }

            val hasZip64Extra = BooleanRef()
            // Zip64ExtraHandler gets the three holders, the required size and hasZip64Extra, which
            // starts false and is checked after the walk.
            readExtra(zipFileInput, extraLength, Zip64ExtraHandler(hasZip64Extra, requiredZip64ExtraSize, size, zipFileInput, compressedSize, offset))

            if (requiredZip64ExtraSize > 0L && !hasZip64Extra.value) {
                ErrorReporter.fail("bad zip: zip64 extra required but absent")
                return null
            }

            val comment = zipFileInput.readUtf8(commentLength.toLong())
            val itemManager = PathUtil.normalizePath(Buffer2().writeUtf8("/"), false)
            // Names are resolved against a normalized root "/", and a trailing slash marks a
            // directory.
            val path = itemManager.resolve(name)
            val isDirectory = StringUtil.endsWith(name, "/", false)
            return ZipEntryNode(path, isDirectory, comment, compressedSize.value, size.value, compressionMethod, dateTime, offset.value)
        }

        // Walks the records of a zip extra field, passing each header id and data size to the handler.
        fun readExtra(zipSourceInput: okio.BufferedSource, unserializedBlockSize: Int, blockHandler: TwoArgFunction) {
            // bufferInput is the source's buffer; its size before and after the handler shows how
            // many bytes the handler consumed.
            val bufferInput = zipSourceInput.buffer
            var remainingBytes = unserializedBlockSize.toLong()
            while (remainingBytes != 0L) {
                // Each record needs a 4-byte header holding an id and a data size; fewer remaining
                // bytes means a truncated record.
                if (remainingBytes < 4L) {
                    ErrorReporter.fail("bad zip: truncated header in extra field")
                    return
                }
                val header = zipSourceInput.readShortLe().toInt() and 0xffff
                val dataSize = zipSourceInput.readShortLe().toLong() and 0xffffL
                remainingBytes -= 4L
                if (remainingBytes < dataSize) {
                    ErrorReporter.fail("bad zip: truncated value in extra field")
                    return
                }
                // require loads the whole record into the buffer first, so the handler's reads
                // pull in no new bytes and the size difference counts only consumed bytes.
                zipSourceInput.require(dataSize)
                val position1 = bufferInput.size
                blockHandler.invoke(header, dataSize)
                val position2 = bufferInput.size
                // With dataSize 16 and a handler that reads 8, the buffer shrinks by 8 and the 8
                // unread bytes are skipped; a handler that reads 20 gives -4 and fails.
                val unprocessedBytes = position2 + dataSize - position1
                if (unprocessedBytes < 0L) {
                    ErrorReporter.fail(StringConcat.concat(header, "unsupported zip: too many bytes processed for "))
                    return
                } else if (unprocessedBytes > 0L) {
                    bufferInput.skip(unprocessedBytes)
                }
                // The loop ends after exactly unserializedBlockSize bytes; a size of zero reads
                // nothing.
                remainingBytes -= dataSize
            }
        }

        // Reads a local file header and merges the timestamps from its extra field into the given metadata.
        fun readLocalFileHeader(zipSourceInput: okio.BufferedSource, destNode: FileMetadata?): FileMetadata? {
            val lastModifiedAt = Holder()
            // lastModifiedAt starts from destNode.created and keeps that value unless the extra
            // field replaces it.
            lastModifiedAt.value = if (destNode != null) destNode.created else null
            val lastAccessedAt = Holder()
            val createdAt = Holder()
            val p = zipSourceInput.readIntLe()
            if (p != 67324752) {
                throw IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(p))
            }
            // Skips the version-needed field.
            zipSourceInput.skip(2L)
            val b = zipSourceInput.readShortLe()
            if ((b.toInt() and 1) != 0) {
                ErrorReporter.fail("unsupported zip: general purpose bit flag=" + toHexString(b.toInt() and 0xffff))
                return null
            }

            // Skips the compression method, time, date, CRC-32 and both sizes (2 + 2 + 2 + 4 + 4 +
            // 4 bytes); the local header's copies of these are not used.
            zipSourceInput.skip(18L)
            val nameLength = zipSourceInput.readShortLe().toLong() and 0xffffL
            val extraLength = zipSourceInput.readShortLe().toInt() and 0xffff
            zipSourceInput.skip(nameLength)
            // Without metadata to merge, the extra field is skipped so the source ends up past the
            // header, and null is returned.
            if (destNode == null) {
                zipSourceInput.skip(extraLength.toLong())
                return null
            }

            readExtra(
                zipSourceInput, extraLength,
                ZipLocalHandler(zipSourceInput, lastModifiedAt, lastAccessedAt, createdAt)
            )
            // exists, writable and size come from destNode, the third argument is null, the
            // timestamps come from the holders filled by ZipLocalHandler, and the extras map is
            // empty.
            return FileMetadata(
                destNode.exists, destNode.writable, null, destNode.size,
                createdAt.value as Long?, lastModifiedAt.value as Long?, lastAccessedAt.value as Long?, emptyMap<Any?, Any?>()
            )
        }
    }
}
