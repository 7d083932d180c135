/*
 * Lets Html.fromHtml style one custom tag from its inline style attribute. On an opening tag,
 * handleTag reads the style from the parser's state by reflection and pushes it with the current
 * text length. On the closing tag, it pops the latest entry, and applyStyle turns each recognised
 * declaration into a span over the text written in between. Colors go through parseColor and sizes
 * through fontSize.
 */
package com.obleto.app.android.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.xml.sax.Attributes
import org.xml.sax.XMLReader
import java.util.ArrayDeque

/**
 * Handles the custom [tagName] (a renamed span, see HtmlTagUtil) and applies its inline style:
 * color, background-color, font-size (px or sp) and font-weight: bold.
 */
class HtmlTagHandler(private val tagName: String, private val context: Context) : Html.TagHandler {

    private class Open(val start: Int, val style: String?)

    /**
     * push and pollFirst both work on the deque's head, so nested tags close in reverse order of
     * opening.
     */
    private val stack = ArrayDeque<Open>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals(tagName, ignoreCase = true)) return
        if (opening) {
            stack.push(Open(output.length, attribute(xmlReader, "style")))
        } else {
            // A closing tag with no open entry is ignored, and an element that enclosed no text
            // gets no span.
            val open = stack.pollFirst() ?: return
            val end = output.length
            if (end > open.start) applyStyle(open.style, output, open.start, end)
        }
    }

    private fun applyStyle(style: String?, output: Editable, start: Int, end: Int) {
        style ?: return
        for (part in style.split(';')) {
            val i = part.indexOf(':')
            // Declarations with no colon, or with nothing before it, are skipped. Unknown keys and
            // unparsable values produce no span.
            if (i <= 0) continue
            val key = part.substring(0, i).trim().lowercase()
            val value = part.substring(i + 1).trim()
            // font-weight counts as bold for "bold" or a number of 600 or more, so 700 is bold and
            // 400 is not.
            val span: Any? = when (key) {
                "color" -> parseColor(value)?.let { ForegroundColorSpan(it) }
                "background-color", "background" -> parseColor(value)?.let { BackgroundColorSpan(it) }
                "font-size" -> fontSize(value)?.let { AbsoluteSizeSpan(it) }
                "font-weight" -> if (value == "bold" || (value.toIntOrNull() ?: 0) >= 600) StyleSpan(Typeface.BOLD) else null
                else -> null
            }
            if (span != null) output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun parseColor(value: String): Int? {
        val v = value.lowercase()
        if (v.startsWith("rgb")) {
            // rgb() and rgba() need three integer parts, and any part that is not a number gives
            // null.
            val n = v.substringAfter('(').substringBefore(')').split(',').map { it.trim() }
            if (n.size < 3) return null
            val rgb = n.take(3).map { it.toIntOrNull() ?: return null }
            // A fourth part, the alpha fraction, is scaled to 0–255, so 0.5 gives 127. Without it
            // the color is opaque.
            val a = n.getOrNull(3)?.toFloatOrNull()?.let { (it * 255).toInt() } ?: 255
            return Color.argb(a, rgb[0], rgb[1], rgb[2])
        }
        // Three-digit hex is expanded by doubling each digit, so #f0a becomes #ff00aa. Names and
        // full hex go to Color.parseColor, and any failure gives null.
        return runCatching { Color.parseColor(if (v.length == 4 && v[0] == '#') "#" + v.drop(1).map { "$it$it" }.joinToString("") else v) }.getOrNull()
    }

    private fun fontSize(value: String): Int? {
        val metrics = context.resources.displayMetrics
        val v = value.lowercase()
        // Only the leading digits and dots form the number, so a value that starts otherwise
        // yields null.
        val number = v.takeWhile { it.isDigit() || it == '.' }.toFloatOrNull() ?: return null
        return when {
            // px is multiplied by density, em and rem assume a 16 sp base, and any other unit or
            // bare number is taken as sp. For example, 1.5em with scaledDensity 2 gives 48 px.
            v.endsWith("px") -> (number * metrics.density).toInt()
            v.endsWith("em") || v.endsWith("rem") -> (number * 16 * metrics.scaledDensity).toInt()
            else -> (number * metrics.scaledDensity).toInt()
        }
    }

    /** Reads an attribute of the element being opened from the HTML parser's current state. */
    private fun attribute(reader: XMLReader, name: String): String? = runCatching {
        // Reads the private fields theNewElement and theAtts of the element being opened. If
        // either is missing, the attribute is null.
        val element = field(reader, "theNewElement") ?: return null
        (field(element, "theAtts") as? Attributes)?.getValue(name)
    }.getOrNull()

    private fun field(target: Any, name: String): Any? {
        var c: Class<*>? = target.javaClass
        while (c != null) {
            // Walks up the superclasses because getDeclaredField sees only fields declared on the
            // class itself. The first match wins.
            runCatching { return c!!.getDeclaredField(name).apply { isAccessible = true }.get(target) }
            c = c.superclass
        }
        return null
    }
}
