package unnamed

/**
 * The sprite tree under [obj] as text, one line per display object, each child indented two spaces
 * past its parent (the debug menu's "dumpSpriteTree" logs it from the stage). [parentAlpha] is the
 * alpha that the parents multiply in (1 at the root), so a line shows what the object is drawn
 * with.
 */
fun formatValue(parentAlpha: Float, obj: DisplayObject, indent: String): String {
    val alpha = parentAlpha * obj.getAlpha()
    val text = StringBuilder()
    text.append(indent).append(obj.javaClass.simpleName)
        .append(" name=").append(obj.name)
        .append(", visible=").append(obj.isVisible)
        .append(", alpha=").append(alpha)
        .append(", x=").append(obj.x)
        .append(", y=").append(obj.y)
    if (obj is GroupActor) {
        for (child in obj.children) {
            text.append('\n').append(formatValue(alpha, child, "$indent  "))
        }
    }
    return text.toString()
}
