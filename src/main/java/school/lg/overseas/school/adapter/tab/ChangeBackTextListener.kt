/*
 * Styles a tab title as the pager indicator moves: onTransition gets a selectPercent from 0
 * (unselected) to 1 (selected). It blends the text color and size along that value and switches
 * the background and bold weight at the halfway mark. The Context given at construction serves the
 * resource-based setters, which should run before transitions begin. A background is always
 * applied, and both states default to the white color resource.
 */
package school.lg.overseas.school.adapter.tab

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.utils.ColorGradient

import school.lg.overseas.school.R

class ChangeBackTextListener(
    var context: Context
) : Indicator.OnTransitionListener {
    /**
     * The value -1 marks an unset size, and text size changes only when both sizes are positive.
     */
    private var selectSize = -1f
    private var unSelectSize = -1f
    private var dFontFize = -1f
    /**
     * True for pixel sizes read from dimension resources; when false, sizes go through the
     * sp-based textSize property.
     */
    private var isPxSize: Boolean = false
    /**
     * A color resource id works here because setBackgroundResource accepts it as a color drawable.
     */
    private var unSelectBackGroundId: Int = R.color.white
    private var selectBackGroundId: Int= R.color.white

    private var gradient: ColorGradient? = null

    private var isSelectBlod: Boolean = false
    private var isUnSelectBold: Boolean = false

    /**
     * 选中时是否加粗，未选中时是否加粗
     */
    fun setBold(isSelectBlod: Boolean, isUnSelectBold: Boolean): ChangeBackTextListener {
        this.isSelectBlod = isSelectBlod
        this.isUnSelectBold = isUnSelectBold
        return this
    }

    /**
     * setSize clears isPxSize, so setting it to true must follow that call.
     */
    fun setSizeId(@DimenRes selectSizeId: Int, @DimenRes unSelectSizeId: Int): ChangeBackTextListener {
        val resource = context.resources
        setSize(
            resource.getDimensionPixelSize(selectSizeId).toFloat(),
            resource.getDimensionPixelSize(unSelectSizeId).toFloat()
        )
        isPxSize = true
        return this
    }


    fun setSize(selectSize: Float, unSelectSize: Float): ChangeBackTextListener {
        isPxSize = false
        this.selectSize = selectSize
        this.unSelectSize = unSelectSize
        // For example, sizes 18 and 14 give 4, so a selectPercent of 0.25 yields 15.
        this.dFontFize = selectSize - unSelectSize
        return this
    }

    fun setColorId(
        @ColorRes selectColorId: Int,
        @ColorRes unSelectColorId: Int
    ): ChangeBackTextListener {
        val resource = context.resources
        setColor(resource.getColor(selectColorId), resource.getColor(unSelectColorId))
        return this
    }

    /**
     * Step 0 of the 100-step gradient is the unselected color, and step 100 is the selected color.
     */
    fun setColor(selectColor: Int, unSelectColor: Int): ChangeBackTextListener {
        gradient = ColorGradient(
            unSelectColor, selectColor, 100
        )
        return this
    }

    /**
     * Returns nothing, so it cannot sit inside a chain of the other setters.
     */
    fun setBackGroundResourceId(
        @DrawableRes selectId: Int,
        @DrawableRes unSelectId: Int
    ) {
        this.selectBackGroundId = selectId
        this.unSelectBackGroundId = unSelectId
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
            // A selectPercent of 0.5 maps to step 50, halfway between the two colors.
            textView.setTextColor(gradient!!.getColor((100 * selectPercent).toInt()))
        }

        if (unSelectSize > 0 && selectSize > 0) {
            if (isPxSize) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize + dFontFize * selectPercent)
            } else {
                textView.textSize = (unSelectSize + dFontFize * selectPercent)
            }
        }

        // There is no zero check, because both ids start as white; every transition sets a
        // background, and the selected one applies only above 0.5.
        if (selectPercent > 0.5f) {
            textView.setBackgroundResource(selectBackGroundId)
        } else {
            textView.setBackgroundResource(unSelectBackGroundId)
        }

        // With both flags set the title stays bold. With one flag it is bold only strictly on that
        // side of 0.5, and otherwise the weight is normal.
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
