package com.taltator.flitrack.vts.widgets

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The label of a field that may be required: its text followed by a red asterisk while the field is required
 * (from the start), the text alone once [setAsteriskVisible] says it is not.
 */
class AsteriskTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    // TextView's constructor sets the XML text through setText before this class's fields are initialised: the
    // flag's JVM default (false, the asterisk shown) is the state then.
    private var asteriskHidden = false

    /** Shows the asterisk (the field is required) or hides it. */
    fun setAsteriskVisible(visible: Boolean) {
        asteriskHidden = !visible
        text = withoutAsterisk(text)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(if (asteriskHidden) text else withAsterisk(text), type)
    }

    companion object {
        private const val ASTERISK = "*"

        /** The text with " *" at its end, the asterisk red; empty text, or text that has it already, unchanged. */
        private fun withAsterisk(text: CharSequence?): CharSequence? {
            if (text.isNullOrEmpty() || hasAsterisk(text)) {
                return text
            }
            val marked = SpannableStringBuilder(text).append(' ')
            marked.append(ASTERISK, ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return marked
        }

        private fun withoutAsterisk(text: CharSequence): CharSequence {
            return if (hasAsterisk(text)) text.subSequence(0, text.length - 2) else text
        }

        // Whether the text ends with the " *" that withAsterisk adds.
        private fun hasAsterisk(text: CharSequence): Boolean {
            if (text !is Spanned || !text.endsWith(" $ASTERISK")) {
                return false
            }
            return text.getSpans(text.length - 1, text.length, ForegroundColorSpan::class.java)
                .any { it.foregroundColor == Color.RED }
        }
    }
}
