package com.taltator.flitrack.vts.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A radio group whose radio buttons may sit at any depth below it (beside dividers, inside other layouts), where
 * RadioGroup only handles its direct children: checking one button unchecks the others, and the listener hears of
 * the checked button's id, whether the user or the code checked it. Vertical unless `android:orientation` says
 * otherwise, like RadioGroup. It sets the buttons' own OnCheckedChangeListener.
 */
class MyRadioGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** Hears which radio button of the group is checked. */
    interface OnCheckedListener {
        /** [checkedId]: the id of the button just checked, or View.NO_ID when [clearCheck] unchecked them all. */
        fun onStartUpOptionChecked(checkedId: Int)
    }

    private var listener: OnCheckedListener? = null
    private var checkedId = View.NO_ID
    private var updatingButtons = false
    private val buttonListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        onButtonChanged(button, isChecked)
    }

    init {
        orientation = attrs?.getAttributeIntValue(ANDROID_NS, "orientation", VERTICAL) ?: VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedListener?) {
        this.listener = listener
    }

    /** Unchecks every radio button of the group. */
    fun clearCheck() {
        setButtonsChecked(except = null)
        if (checkedId != View.NO_ID) {
            setCheckedId(View.NO_ID)
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        forEachRadioButton(child) { button ->
            if (button.isChecked) {
                // A button checked in the layout is the group's choice; the later ones win, as they uncheck it.
                if (checkedId != View.NO_ID) {
                    setButtonsChecked(except = button)
                }
                checkedId = button.id
            }
            button.setOnCheckedChangeListener(buttonListener)
        }
    }

    private fun onButtonChanged(button: CompoundButton, isChecked: Boolean) {
        if (updatingButtons) {
            return
        }
        if (isChecked) {
            setButtonsChecked(except = button)
            setCheckedId(button.id)
        } else if (button.id == checkedId) {
            checkedId = View.NO_ID
        }
    }

    // Unchecks every radio button below the group but [except], without telling the listener.
    private fun setButtonsChecked(except: View?) {
        updatingButtons = true
        try {
            forEachRadioButton(this) { button ->
                if (button !== except && button.isChecked) {
                    button.isChecked = false
                }
            }
        } finally {
            updatingButtons = false
        }
    }

    private fun setCheckedId(id: Int) {
        checkedId = id
        listener?.onStartUpOptionChecked(id)
    }

    private fun forEachRadioButton(view: View, action: (RadioButton) -> Unit) {
        if (view is RadioButton) {
            action(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                forEachRadioButton(view.getChildAt(i), action)
            }
        }
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
