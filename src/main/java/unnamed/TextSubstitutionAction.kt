/*
 * Handles three actions on a TextAnnotatedStringNode, picked by variant. Variant 0 appends a
 * restyled copy of the node's current text layout result to a list. Variant 1 installs or updates
 * a substitute AnnotatedString with its own MultiParagraphLayoutCache. Any other value sets
 * whether the substitution is shown. Variants 1 and 2 both read node.E, so variant 2 changes
 * nothing until variant 1 has created it.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class TextSubstitutionAction(
    val node: TextAnnotatedStringNode,
    val variant: Int
) : Function1<Any?, Any?> {

    /**
     * Always returns a Boolean: whether a result was added for variant 0, true for variant 1, and
     * whether a substitution existed for the rest.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        var result: TextLayoutResult? = null
        when (variant) {
            0 -> {
                // Adds a copy of the last layout result, restyled from the node's style
                val results = value as MutableList<TextLayoutResult>
                val current = node.D2().o
                // With no current result nothing is added and false is returned.
                if (current != null) {
                    val input = current.a
                    // Every input field is copied except the style, which TextStyle.f derives from
                    // node.p and Color.g; current.b and current.c are reused unchanged.
                    val restyledInput = TextLayoutInput(
                        input.a,
                        TextStyle.f(node.p, Color.g, 0L, null, null, 0L, null, 0, 0L, 16777214),
                        input.c,
                        input.d,
                        input.e,
                        input.f,
                        input.g,
                        input.h,
                        input.i,
                        input.j
                    )
                    result = TextLayoutResult(restyledInput, current.b, current.c)
                    results.add(result)
                }
                return result != null
            }

            1 -> {
                val newText = value as AnnotatedString
                val substitution = node.E
                if (substitution != null) {
                    // Update the existing substitution and its layout cache
                    if (newText != substitution.b) {
                        substitution.b = newText
                        val proxy = substitution.d
                        // If a layout cache exists, it takes the new text and the node's current
                        // settings, and its cached fields are cleared.
                        proxy?.let { p ->
                            p.a = newText
                            p.f(node.p)
                            p.b = node.q
                            p.c = node.s
                            p.d = node.t
                            p.e = node.u
                            p.f = node.v
                            p.g = emptyList()
                            p.h = node.z
                            p.s = (p.s shl 2) or 2L
                            p.m = null
                            p.o = null
                            p.q = -1
                            p.p = -1
                            p.r = null
                        }
                    }
                } else {
                    // No substitution yet: create one with its own layout cache
                    val newSubstitution = TextAnnotatedStringNode.TextSubstitutionValue(
                        node.o,
                        newText
                    )
                    newSubstitution.d = MultiParagraphLayoutCache(
                        newText,
                        node.p,
                        node.q,
                        node.s,
                        node.t,
                        node.u,
                        node.v,
                        emptyList(),
                        node.z
                    ).apply {
                        d(node.D2().k)
                    }
                    node.E = newSubstitution
                }
                // Trigger modifier updates
                DelegatableNodeKt.g(node).U()
                DelegatableNodeKt.g(node).T()
                DrawModifierNodeKt.a(node)
                return true
            }

            else -> {
                // Toggles whether the substitution is shown
                val showSubstitution = value as Boolean
                val substitution = node.E
                // With no substitution this returns false, without calling the callback or
                // updating anything.
                if (substitution == null) {
                    return false
                }
                // The callback sees the substitution before the visibility flag is written.
                val callback = node.A
                if (callback != null) {
                    callback.invoke(substitution)
                }
                // node.E is read again after the callback; if it is now null, the flag is skipped
                // but the updates still run.
                val current = node.E
                if (current != null) {
                    current.c = showSubstitution
                }
                // Trigger modifier updates
                DelegatableNodeKt.g(node).U()
                DelegatableNodeKt.g(node).T()
                DrawModifierNodeKt.a(node)
                return true
            }
        }
    }

}
