/*
 * Styles a tab title as the pager indicator moves: onTransition receives a selectPercent from 0
 * (unselected) to 1 (selected). It blends the text color and size along that value, and it
 * switches the background and the bold weight at the halfway mark. The chained setters only store
 * settings, so they should run before transitions start. Any part left unset is skipped.
 */
package school.lg.overseas.school.adapter.tab

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.utils.ColorGradient

import school.lg.overseas.school.R

class BaseOnTransitionTextListener : Indicator.OnTransitionListener {
    /**
     * The value -1 marks an unset size, and text is resized only when both sizes are positive.
     */
    private var selectSize = -1f
    private var unSelectSize = -1f
    /**
     * This is the selected size minus the unselected size, so the current size is unSelectSize
     * plus this times selectPercent.
     */
    private var dFontFize = -1f
    /**
     * True when the sizes came from dimension resources in pixels; when false, sizes go through
     * the sp-based textSize property.
     */
    private var isPxSize: Boolean = false
    /**
     * A value of zero means no background is set for that state.
     */
    private var selectBackGroundId: Int = 0
    private var unSelectBackGroundId: Int = 0

    private var gradient: ColorGradient? = null

    private var isSelectBlod: Boolean = false
    private var isUnSelectBold: Boolean = false

    /**
     * 选中时是否加粗，未选中时是否加粗
     */
    fun setBold(isSelectBlod: Boolean, isUnSelectBold: Boolean): BaseOnTransitionTextListener {
        this.isSelectBlod = isSelectBlod
        this.isUnSelectBold = isUnSelectBold
        return this
    }

    /**
     * setSize resets isPxSize to false, so setting it to true must come after that call.
     */
    fun setSizeId(context: Context, selectSizeId: Int, unSelectSizeId: Int): BaseOnTransitionTextListener {
        val resource = context.resources
        setSize(
                resource.getDimensionPixelSize(selectSizeId).toFloat(),
                resource.getDimensionPixelSize(unSelectSizeId).toFloat())
        isPxSize = true
        return this
    }


    fun setSize(selectSize: Float, unSelectSize: Float): BaseOnTransitionTextListener {
        isPxSize = false
        this.selectSize = selectSize
        this.unSelectSize = unSelectSize
        this.dFontFize = selectSize - unSelectSize
        return this
    }

    fun setColorId(context: Context, @ColorRes selectColorId: Int, @ColorRes unSelectColorId: Int): BaseOnTransitionTextListener {
        val resource = context.resources
        setColor(resource.getColor(selectColorId), resource.getColor(unSelectColorId))
        return this
    }

    /**
     * Step 0 of the 100-step gradient is the unselected color, and step 100 is the selected color.
     */
    fun setColor(selectColor: Int, unSelectColor: Int): BaseOnTransitionTextListener {
        gradient = ColorGradient(
                unSelectColor, selectColor, 100)
        return this
    }

    fun setBackGroundResourceId(@DrawableRes selectId: Int, @DrawableRes unSelectId: Int): BaseOnTransitionTextListener {
        this.selectBackGroundId = selectId
        this.unSelectBackGroundId = unSelectId
        return this
    }


    /**
     * Uses the tab itself if it is a TextView, otherwise its child with id title; that child must
     * exist and be a TextView, or the cast throws.
     */
    fun getTextView(tabItemView: View, position: Int): TextView {
        val textView: View = if (tabItemView is TextView) {
            tabItemView
        } else {
            tabItemView.findViewById(R.id.title)
        }
        return textView as TextView
    }


    override fun onTransition(view: View, position: Int, selectPercent: Float) {
        var textView = getTextView(view, position)
        if (gradient != null) {
            // For example, a selectPercent of 0.25 picks gradient step 25, a quarter of the way
            // toward the selected color.
            textView.setTextColor(gradient!!.getColor((100 * selectPercent).toInt()))
        }

        if (unSelectSize > 0 && selectSize > 0) {
            if (isPxSize) {
                // With sizes 18 and 14, a selectPercent of 0.5 gives 14 + 4 × 0.5 = 16.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize + dFontFize * selectPercent)
            } else {
                textView.textSize = (unSelectSize + dFontFize * selectPercent)
            }
        }

        // Backgrounds switch rather than blend: the selected one applies above 0.5, and the
        // unselected one at or below 0.5.
        if (selectPercent > 0.5f) {
            if (selectBackGroundId != 0) {
                textView.setBackgroundResource(selectBackGroundId)
            }
        } else {
            if (unSelectBackGroundId != 0) {
                textView.setBackgroundResource(unSelectBackGroundId)
            }
        }


        // With both flags set the title stays bold. With one flag it is bold only strictly on that
        // side of 0.5, so exactly 0.5 gives normal weight, as do no flags.
        if (isSelectBlod && isUnSelectBold) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else if (isSelectBlod && !isUnSelectBold && selectPercent > 0.5f) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else if (!isSelectBlod && isUnSelectBold && selectPercent < 0.5f) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
