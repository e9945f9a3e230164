/*
 * A stand-in for input-mask-android's MaskedTextChangedListener (com.redmadrobot.inputmask), which
 * no package registry here serves; only the members the app calls.
 */
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Rewrites [field]'s text through [format] after every edit and reports the result to
 * [valueListener]. In the format, characters in square brackets are input slots: 0 a required
 * digit, 9 an optional digit, A/a a required/optional letter, _/- a required/optional letter or
 * digit; characters outside brackets are inserted as they are. Typed characters no slot takes are
 * dropped. With [rightToLeft] the input fills the slots from the end of the format, so "1234" in
 * "[000] [000]" reads "1 234".
 */
class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener? = null,
) : TextWatcher {

    /** Receives every formatted result. */
    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    var rightToLeft = false

    /** One place of the format: a fixed character, or a slot taking the characters [accepts] allows. */
    private class Token(val fixed: Char?, val required: Boolean, val accepts: (Char) -> Boolean)

    private class Result(val text: String, val value: String, val filled: Boolean, val caret: Int)

    private val tokens: List<Token> = buildList {
        var inSlot = false
        for (c in format) when {
            c == '[' -> inSlot = true
            c == ']' -> inSlot = false
            !inSlot -> add(Token(c, false) { false })
            c == '0' || c == '9' -> add(Token(null, c == '0', Char::isDigit))
            c == 'A' || c == 'a' -> add(Token(null, c == 'A', Char::isLetter))
            else -> add(Token(null, c == '_', Char::isLetterOrDigit))
        }
    }

    private var editing = false
    private var removedOnlyFixed = false
    private var caret = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        removedOnlyFixed = !editing && count > 0 && after == 0 &&
            s.subSequence(start, start + count).none { it.isLetterOrDigit() }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        caret = start + count
    }

    override fun afterTextChanged(s: Editable) {
        if (editing) return
        var input = s.toString()
        // Deleting only a separator also deletes the input character before it, as a backspace
        // over the separator is meant to.
        if (removedOnlyFixed) {
            val index = input.substring(0, caret).indexOfLast { it.isLetterOrDigit() }
            if (index >= 0) {
                input = input.removeRange(index, index + 1)
                caret = index
            }
        }
        val result = if (rightToLeft) {
            val reversed = apply(input.reversed(), input.length - caret, tokens.asReversed())
            Result(reversed.text.reversed(), reversed.value.reversed(), reversed.filled,
                reversed.text.length - reversed.caret)
        } else {
            apply(input, caret, tokens)
        }
        editing = true
        s.replace(0, s.length, result.text)
        editing = false
        field.setSelection(minOf(result.caret, s.length))
        valueListener?.onTextChanged(result.filled, result.value, result.text)
    }

    /** Fills [tokens] from [input]; the result's caret follows the input character before [caret]. */
    private fun apply(input: String, caret: Int, tokens: List<Token>): Result {
        val text = StringBuilder()
        val value = StringBuilder()
        var i = 0
        var caretOut = if (caret == 0) 0 else -1
        var requiredFilled = 0
        fun consume() {
            i++
            if (i == caret && caretOut < 0) caretOut = text.length
        }
        for (token in tokens) {
            if (i >= input.length) break
            if (token.fixed != null) {
                text.append(token.fixed)
                if (input[i] == token.fixed) consume()
                continue
            }
            if (token.required) {
                while (i < input.length && !token.accepts(input[i])) consume()
                if (i >= input.length) break
            } else if (!token.accepts(input[i])) {
                continue
            }
            text.append(input[i])
            value.append(input[i])
            consume()
            if (token.required) requiredFilled++
        }
        val filled = requiredFilled == tokens.count { it.required }
        return Result(text.toString(), value.toString(), filled, if (caretOut < 0) text.length else caretOut)
    }
}
