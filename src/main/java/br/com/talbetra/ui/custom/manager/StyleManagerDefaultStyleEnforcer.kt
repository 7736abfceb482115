/*
 * Applies the app's action color to text-entry widgets: it tints an NStyleEditText's cursor and
 * selection handles, and colors an NStyleTextInputLayout's box stroke and hint. Both public entry
 * points read the color from the "actionColor" property and fall back to the R.color.actionColor
 * resource. For the edit text, Android Q and later use public tint setters, while older versions
 * use reflection on private TextView and editor fields.
 */
package br.com.talbetra.ui.custom.manager

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import br.com.talbetra.ui.R
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.ui.custom.customview.NStyleTextInputLayout
import br.com.talbetra.ui.getColorFromProperties
import timber.log.Timber

object StyleManagerDefaultStyleEnforcer {

    /**
     * Reads resource ids from private TextView fields, loads and filters each drawable, then
     * writes it into the matching field of the object held in mEditor. Any exception, including a
     * missing field or a null drawable hitting !!, is caught and logged, and anything already
     * written before the failure stays in place.
     */
    private fun tintHandlesReflection(context: Context, color: Int, text: NStyleEditText) {
        try {
            // Get the editor
            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editor = editorField.get(text)

            // Get the cursor resource id
            val cursorResField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursorResField.isAccessible = true
            val drawableResId = cursorResField.getInt(text)

            // Get the cursor drawable
            val drawable = context.getDrawable(drawableResId)!!.mutate().apply {
                setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
            }
            // The same tinted instance fills both slots of the array stored in mCursorDrawable.
            val drawables = arrayOf(drawable, drawable)

            // Set the drawables
            val cursorField = editor.javaClass.getDeclaredField("mCursorDrawable")
            cursorField.isAccessible = true
            cursorField.set(editor, drawables)

            // Get the handle resources ids
            val handleResIdNames = arrayOf("mTextSelectHandleLeftRes", "mTextSelectHandleRightRes", "mTextSelectHandleRes")

            // Get the handle fields
            val handleFieldIds = arrayOf("mSelectHandleLeft", "mSelectHandleRight", "mSelectHandleCenter")

            // Set the handles
            for (i in handleResIdNames.indices) {
                val handleResField = TextView::class.java.getDeclaredField(handleResIdNames[i])
                handleResField.isAccessible = true
                val handleResId = handleResField.getInt(text)

                val drawableHandle = context.getDrawable(handleResId)!!.mutate().apply {
                    setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                }

                val handleField = editor.javaClass.getDeclaredField(handleFieldIds[i])
                handleField.isAccessible = true
                handleField.set(editor, drawableHandle)
            }

        } catch (ex: Exception) {
            Timber.e("Could not tint edittext: ${ex.localizedMessage}")
        }
    }

    /**
     * Each getter that returns null is left untouched, and each non-null drawable gets a
     * single-color tint list and is assigned back.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun tintHandles(color: Int, text: NStyleEditText) {
        val colorStateList = ColorStateList.valueOf(color)
        text.textCursorDrawable?.let {
            text.textCursorDrawable = withTint(it, colorStateList)
        }
        text.textSelectHandle?.let {
            text.textSelectHandle = withTint(it, colorStateList)
        }
        text.textSelectHandleLeft?.let {
            text.textSelectHandleLeft = withTint(it, colorStateList)
        }
        text.textSelectHandleRight?.let {
            text.textSelectHandleRight = withTint(it, colorStateList)
        }
    }

    /**
     * Tints the given instance in place and returns it, so callers can assign the result straight
     * back.
     */
    private fun withTint(drawable: Drawable, colorStateList: ColorStateList): Drawable {
        drawable.setTintList(colorStateList)
        return drawable
    }

    fun tintTextInputEditText(nStyleEditText: NStyleEditText) {
        val context = nStyleEditText.context
        val colorPrimary: Int = context.getColorFromProperties(
            "actionColor",
            context.getColor(R.color.actionColor)
        )
        // The text color always comes from the blackColor resource and is not read from
        // properties.
        val textColor: Int = context.getColor(R.color.blackColor)

        nStyleEditText.setTextColor(textColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tintHandles(colorPrimary, nStyleEditText)
        } else {
            tintHandlesReflection(context, colorPrimary, nStyleEditText)
        }
    }

    fun tintTextInputLayout(nStyleTextInputLayout: NStyleTextInputLayout) {
        val context = nStyleTextInputLayout.context
        val colorPrimary = context.getColorFromProperties(
            "actionColor",
            context.getColor(R.color.actionColor)
        )

        // The box background is fixed white, and only the stroke and hint follow colorPrimary,
        // with the hint using one color for every state.
        nStyleTextInputLayout.setBoxBackgroundColor(Color.WHITE)
        nStyleTextInputLayout.setBoxStrokeColor(colorPrimary)
        nStyleTextInputLayout.setHintTextColor(ColorStateList.valueOf(colorPrimary))
    }
}
