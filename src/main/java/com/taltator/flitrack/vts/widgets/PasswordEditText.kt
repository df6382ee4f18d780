package com.taltator.flitrack.vts.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.R as MaterialR

/**
 * The edit text of the app's forms. When its input type is a password (`android:inputType="textPassword"`,
 * `textWebPassword` or `numberPassword`) it shows an eye at its end: a tap on the eye shows the password, another
 * hides it again. With any other input type it is a plain edit text.
 */
class PasswordEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Fixed at construction; changing inputType later neither adds nor removes the eye.
     */
    private val isPassword = isPasswordType(inputType)
    private var passwordShown = false

    init {
        if (isPassword) {
            showEye()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a lift over the eye toggles. Handing the base view a cancel copy ends the gesture
        // it began on down without treating it as a tap. Returning true consumes the event.
        if (isPassword && event.actionMasked == MotionEvent.ACTION_UP && isOnEye(event.x)) {
            val cancel = MotionEvent.obtain(event)
            cancel.action = MotionEvent.ACTION_CANCEL
            super.onTouchEvent(cancel)
            cancel.recycle()
            togglePassword()
            return true
        }
        return super.onTouchEvent(event)
    }

    // Shows the password when it is hidden and hides it when it is shown, the cursor kept where it was.
    private fun togglePassword() {
        // Read before the change, because replacing the transformation method resets the
        // selection.
        val start = selectionStart
        val end = selectionEnd
        passwordShown = !passwordShown
        transformationMethod = if (passwordShown) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // Both are -1 when there is no selection, and then none is restored.
        if (start >= 0 && end >= 0) {
            setSelection(start, end)
        }
        showEye()
    }

    // The eye at the end: open while the password is hidden (tap to show), struck through while it is shown.
    private fun showEye() {
        val icon = if (passwordShown) MaterialR.drawable.design_ic_visibility_off else MaterialR.drawable.design_ic_visibility
        // mutate keeps the hint-colour tint off the drawable shared with other views that use the
        // same icon.
        val eye: Drawable? = AppCompatResources.getDrawable(context, icon)?.let {
            val tinted = DrawableCompat.wrap(it.mutate())
            DrawableCompat.setTint(tinted, currentHintTextColor)
            tinted
        }
        // Only the end drawable is replaced; start, top and bottom stay as they were.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], eye, drawables[3])
    }

    private fun isOnEye(x: Float): Boolean {
        val eye = compoundDrawablesRelative[2] ?: return false
        // The tap area is the eye's width plus the drawable padding, counted from the right (left
        // in RTL). With width 600, paddingRight 20, a 48-wide eye and padding 8, it is x >= 524.
        val eyeWidth = eye.bounds.width() + compoundDrawablePadding
        return if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            x <= paddingLeft + eyeWidth
        } else {
            x >= width - paddingRight - eyeWidth
        }
    }

    companion object {
        /**
         * Text with the password or web-password variation, or a number with the password
         * variation. The visible-password variation gets no eye.
         */
        private fun isPasswordType(inputType: Int): Boolean {
            val inputClass = inputType and InputType.TYPE_MASK_CLASS
            val variation = inputType and InputType.TYPE_MASK_VARIATION
            return when (inputClass) {
                InputType.TYPE_CLASS_TEXT -> variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                InputType.TYPE_CLASS_NUMBER -> variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                else -> false
            }
        }
    }
}
