/*
 * Builds a settings-style row from a fixed layout: a left icon in a shaped frame, a title, an
 * optional subtitle, right-hand text, a right icon and a divider line. The constructor reads each
 * styling value from the CommonTextViewBar attributes and inflates the layout. It then pushes
 * every value through the same public setters that callers use later, and each setter returns the
 * bar so calls can be chained. Some setters read a child's current layout size, so size setters
 * must run before the image loads that use that size.
 */
package com.lorderen.app.donghu.widget.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lorderen.app.donghu.R
import com.lorderen.lib.mvvmhelper.ext.getDimension
import com.lorderen.lib.mvvmhelper.ext.getDimensionPixelSize
import com.lorderen.trackbase.image.ImageLoader
import com.blankj.utilcode.util.SizeUtils
import com.hjq.shape.layout.ShapeFrameLayout
import com.hjq.shape.layout.ShapeRelativeLayout

class CommonTextViewBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These child views are found once after inflation and are never reassigned; every setter
     * writes straight to one of them.
     */
    private val itemContainer: ShapeRelativeLayout
    private val leftIcon: ImageView
    private val title: TextView
    private val subtitle: TextView
    private val rightTextView: TextView
    private val rightIcon: ImageView
    private val leftIconFrame: ShapeFrameLayout
    private val lineView: View

    /**
     * Reads the right text view's current text, cast to String.
     */
    val rightText: String
        get() = rightTextView.text as String

    init {
        // The numeric indexes below are positions in the R.styleable.CommonTextViewBar array, so
        // any change to that declaration shifts which attribute each read returns.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTextViewBar)

        // Left icon
        val leftIcon = ta.getResourceId(2, 0)
        val iconWidth = ta.getDimension(8, getDimension(R.dimen.dp_16))
        val iconHeight = ta.getDimension(7, getDimension(R.dimen.dp_16))
        val iconBackgroundColor = ta.getColor(3, resources.getColor(
            R.color.transparent))
        val iconFrameWidth = ta.getDimension(6, getDimension(R.dimen.dp_40))
        val iconFrameHeight = ta.getDimension(4, getDimension(R.dimen.dp_40))
        // The default radius reads an sp dimension as a pixel size.
        val iconCornerRadius = ta.getDimensionPixelSize(5, getDimensionPixelSize(R.dimen.sp_12))

        val title = ta.getString(24)
        val titleColor = ta.getColor(25, resources.getColor(
            R.color.black90))
        val titleStyle = ta.getInt(27, 0)
        // Text sizes are resolved here to whole pixels, so the setters apply them with
        // COMPLEX_UNIT_PX. For example, the sp_16 default already includes font scaling and is not
        // scaled a second time.
        val titleSize = ta.getDimensionPixelSize(26, getDimensionPixelSize(R.dimen.sp_16))

        val subtitle = ta.getString(21)
        val subtitleColor = ta.getColor(22, resources.getColor(
            R.color.black60))
        val subtitleSize = ta.getDimensionPixelSize(23, getDimensionPixelSize(R.dimen.sp_12))

        val rightText = ta.getString(18)
        val rightTextColor = ta.getColor(19, resources.getColor(
            R.color.black60))
        val rightTextSize = ta.getDimensionPixelSize(20, getDimensionPixelSize(R.dimen.sp_14))

        // The right icon defaults to an arrow and is shown unless the attribute at index 16 turns
        // it off.
        val rightIcon = ta.getResourceId(14, R.mipmap.ic_arrow_right)
        val rightIconVisible = ta.getBoolean(16, true)
        val rightIconSize = ta.getDimension(17, getDimension(R.dimen.dp_16))
        val rightIconHeight = ta.getDimension(15, getDimension(R.dimen.dp_16))

        val itemBgColor = ta.getColor(0, resources.getColor(
            R.color.transparent))
        val itemStrokeColor = ta.getColor(1, resources.getColor(
            R.color.common_gray_color))

        val lineViewVisible = ta.getBoolean(11, true)
        val lineViewPaddingLeft = ta.getDimension(10, 0f)
        val lineViewPaddingRight = ta.getDimension(9, 0f)

        val paddingLeft = ta.getDimension(12, getDimension(R.dimen.dp_15))
        val paddingTop = ta.getDimension(13, getDimension(R.dimen.dp_10))
        // The array is recycled before inflation because every value needed later has already been
        // copied into the locals above.
        ta.recycle()

        // Inflating with this view as root attaches the layout as the bar's child, so the lookups
        // below search the bar's own tree.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_common_text_view_bar, this)
        this.itemContainer = root.findViewById(R.id.rl_item_view)
        this.leftIcon = root.findViewById(R.id.iv_left_icon)
        this.title = root.findViewById(R.id.tv_title)
        this.subtitle = root.findViewById(R.id.tv_subtitle)
        this.rightTextView = root.findViewById(R.id.tv_right_text)
        this.rightIcon = root.findViewById(R.id.iv_right_icon)
        this.leftIconFrame = root.findViewById(R.id.fl_left_icon)
        this.lineView = root.findViewById(R.id.line_view)

        // The left icon is sized first because setLeftIcon resizes the loaded image to the icon's
        // current layout width and height. Without this order, the image would load at the sizes
        // given in the layout file.
        setLeftIconSize(iconWidth.toInt(), iconHeight.toInt())
        // A resource id of 0, which is the attribute default, hides the whole left frame.
        setLeftIcon(leftIcon)
        setLeftIconBackgroundColor(iconBackgroundColor)
        // setLeftIconBackgroundColor sets a 12dp radius, and this call then replaces it with the
        // attribute radius, so the order of these two lines decides the final corners.
        setLeftIconCornerRadius(iconCornerRadius.toFloat())
        setLeftIconFrameSize(iconFrameWidth.toInt(), iconFrameHeight.toInt())
        setTitle(title)
        setTitleColor(titleColor)
        setTitleStyle(titleStyle)
        setTitleSize(titleSize.toFloat())
        setSubtitle(subtitle)
        setSubtitleColor(subtitleColor)
        setSubtitleSize(subtitleSize.toFloat())
        setRightText(rightText)
        setRightTextColor(rightTextColor)
        setRightTextSize(rightTextSize.toFloat())
        // When the icon is hidden, no image is loaded and its size stays as set in the layout.
        if (rightIconVisible) {
            setRightIconRes(rightIcon)
            setRightIconSize(rightIconSize.toInt(), rightIconHeight.toInt())
        }
        setRightIconVisible(rightIconVisible)
        setItemBackground(itemBgColor, itemStrokeColor)
        setLineVisible(lineViewVisible)
        setLineMargins(lineViewPaddingLeft.toInt(), lineViewPaddingRight.toInt())
        // Arguments go top first. The left value pads both sides and the top value pads both top
        // and bottom.
        setItemPadding(paddingTop, paddingLeft)

        // Makes the bar itself take focus and clicks as a single item.
        isFocusable = true
        isClickable = true
    }

    /**
     * Maps the attribute value to a base face: 1 gives the default bold face, 2 or 3 give
     * monospace, and any other value gives the default face. These values line up with
     * Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC.
     */
    private fun resolveTypeface(typefaceStyle: Int): Typeface {
        return when (typefaceStyle) {
            1 -> Typeface.DEFAULT_BOLD
            2, 3 -> Typeface.MONOSPACE
            else -> Typeface.DEFAULT
        }
    }

    /**
     * Fills the container's shape with backgroundColor and uses strokeColor as its solid color
     * while pressed. intoBackground builds the drawable and applies it.
     */
    fun setItemBackground(@ColorInt backgroundColor: Int, @ColorInt strokeColor: Int): CommonTextViewBar {
        itemContainer.shapeDrawableBuilder.setSolidColor(backgroundColor).setSolidPressedColor(strokeColor).intoBackground()
        return this
    }

    /**
     * A positive resource id shows the frame and loads the image at the icon's layout size. Zero
     * or a negative id hides the frame, which takes the icon and its background with it.
     */
    fun setLeftIcon(@DrawableRes leftIconRes: Int): CommonTextViewBar {
        if (leftIconRes > 0) {
            leftIconFrame.visibility = View.VISIBLE
            val layoutParams = leftIcon.layoutParams
            ImageLoader.with(context).loadResource(leftIconRes).resize(layoutParams.width, layoutParams.height).into(leftIcon)
        } else {
            leftIconFrame.visibility = View.GONE
        }
        return this
    }

    /**
     * Works like setLeftIcon but loads from a URL; an empty string hides the frame.
     */
    fun setLeftIconUrl(url: String): CommonTextViewBar {
        if (url.length > 0) {
            leftIconFrame.visibility = View.VISIBLE
            val layoutParams = leftIcon.layoutParams
            ImageLoader.with(context).loadUrl(url).resize(layoutParams.width, layoutParams.height).into(leftIcon)
        } else {
            leftIconFrame.visibility = View.GONE
        }
        return this
    }

    /**
     * This also resets the frame radius to 12dp, so call setLeftIconCornerRadius afterwards to
     * keep a custom radius.
     */
    fun setLeftIconBackgroundColor(@ColorRes color: Int): CommonTextViewBar {
        leftIconFrame.shapeDrawableBuilder.setSolidColor(color).setRadius(SizeUtils.dp2px(12f).toFloat()).intoBackground()
        return this
    }

    fun setLeftIconCornerRadius(cornerRadius: Float): CommonTextViewBar {
        leftIconFrame.shapeDrawableBuilder.setRadius(cornerRadius).intoBackground()
        return this
    }

    /**
     * Reassigning the params makes the frame request a new layout.
     */
    fun setLeftIconFrameSize(width: Int, height: Int): CommonTextViewBar {
        val layoutParams = leftIconFrame.layoutParams
        layoutParams.width= width
        layoutParams.height = height
        leftIconFrame.layoutParams = layoutParams
        return this
    }

    fun setLeftIconSize(width: Int, height: Int): CommonTextViewBar {
        val layoutParams = leftIcon.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        leftIcon.layoutParams = layoutParams
        return this
    }

    /**
     * The cast to FrameLayout params requires the line to sit directly in a FrameLayout. The
     * params are changed in place rather than reassigned.
     */
    fun setLineMargins(left: Int, right: Int): CommonTextViewBar {
        (lineView.layoutParams as FrameLayout.LayoutParams).apply {
            marginStart = left
            marginEnd = right
        }
        return this
    }

    fun setRightIconSize(width: Int, height: Int): CommonTextViewBar {
        val layoutParams = rightIcon.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        rightIcon.layoutParams = layoutParams
        return this
    }

    fun setRightText(text: String?): CommonTextViewBar {
        // A null text keeps the view visible, while an empty string hides it. For null,
        // null?.isNotEmpty() gives null, and null != false is true. For "", the check becomes
        // false != false, which is false.
        rightTextView.visibility = if (text?.isNotEmpty() != false) View.VISIBLE else View.GONE
        rightTextView.text = text
        return this
    }

    /**
     * A null or empty value hides the subtitle and leaves its old text in place; any other value
     * shows the new text.
     */
    fun setSubtitle(data: String?): CommonTextViewBar {
        if (!TextUtils.isEmpty(data)) {
            subtitle.visibility = View.VISIBLE
            subtitle.text = data
        } else {
            subtitle.visibility = View.GONE
        }
        return this
    }

    fun setLineVisible(visible: Boolean): CommonTextViewBar {
        lineView.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setItemPadding(paddingTop: Float, paddingLeft: Float): CommonTextViewBar {
        itemContainer.setPadding(paddingLeft.toInt(), paddingTop.toInt(), paddingLeft.toInt(), paddingTop.toInt())
        return this
    }

    /**
     * No resize is requested, so the image is fitted to the icon's current size.
     */
    fun setRightIconRes(@DrawableRes iconRes: Int): CommonTextViewBar {
        ImageLoader.with(context).loadResource(iconRes).into(rightIcon)
        return this
    }

    fun setRightIconVisible(visible: Boolean): CommonTextViewBar {
        rightIcon.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setRightTextColor(@ColorInt color: Int): CommonTextViewBar {
        rightTextView.setTextColor(color)
        return this
    }

    fun setRightTextSize(size: Float): CommonTextViewBar {
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        return this
    }

    fun setSubtitleColor(@ColorInt color: Int): CommonTextViewBar {
        subtitle.setTextColor(color)
        return this
    }

    fun setSubtitleSize(size: Float): CommonTextViewBar {
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        return this
    }

    /**
     * Unlike the subtitle, the title stays visible even when the text is null or empty.
     */
    fun setTitle(text: String?): CommonTextViewBar {
        title.text = text
        return this
    }

    fun setTitleColor(@ColorInt color: Int): CommonTextViewBar {
        title.setTextColor(color)
        return this
    }

    fun setTitleSize(size: Float): CommonTextViewBar {
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        return this
    }

    /**
     * For example, 3 picks monospace, and passing 3 as the style to setTypeface then asks for bold
     * italic on that face.
     */
    fun setTitleStyle(typefaceStyle: Int): CommonTextViewBar {
        applyTypeface(resolveTypeface(typefaceStyle), typefaceStyle)
        return this
    }

    private fun applyTypeface(typeface: Typeface, typefaceStyle: Int): CommonTextViewBar {
        title.setTypeface(typeface, typefaceStyle)
        return this
    }
}
