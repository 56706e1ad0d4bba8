/*
 * Draws a coupon card: a diagonal-gradient rounded rectangle with half-circle notches cut into its
 * top and bottom edges at notchCenterX, a gradient outline that follows the notches, and a dashed
 * divider between them. It also draws an icon centred in the section left of the divider, title
 * and content text in a column to its right, and a filled pill button at the right edge with a
 * fixed label. Sizes, colours and text paints are set once by initSizes from the constructor.
 * onMeasure measures width first, then derives textWidth from it, then measures height; in
 * word-wrap mode the height pass also builds the StaticLayouts that onDraw later draws. The two
 * text setters store the text and request both a new layout and a redraw, because measure and draw
 * both read it.
 */
package com.lorderen.app.payment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderen.app.payment.R;
import com.lorderen.trackbase.checkout.UnionPayConfig;

import java.util.Vector;

public class CouponView extends View {

    public int width;
    public int height;

    public int notchRadius;   //凹口半径
    public int notchCenterX;   //凹口原点 X坐标
    /**
     * Suggested minimum width; initSizes gives it the same value as notchCenterX, so a card at its
     * minimum width ends at the notch centre.
     */
    public float minWidth;
    /**
     * From the minHeight attribute, falling back to the dimen_80 resource; read back through
     * getSuggestedMinimumHeight.
     */
    public float minHeight;
    public int strokeWidth;   //描边宽度
    /**
     * Integer half of the stroke width, used to offset where the outline path restarts after each
     * notch arc.
     */
    public int halfStrokeWidth;
    public int cornerRadius;

    public int gradientStartColor;
    public int gradientEndColor;
    public int dashColor;
    public int buttonColor;

    public int dashStrokeWidth;
    public int dashOn;
    public int dashOff;

    public Paint paint;
    /**
     * From the enableWordWrap attribute (default false); true draws full multi-line StaticLayouts,
     * false draws one line each of title and content, cut with "..." when longer.
     */
    public boolean wordWrap;

    public int textWidth;  //文本宽度
    public int titleTextSize;
    public int contentTextSize;
    public int buttonTextSize;
    public TextPaint titlePaint;
    public TextPaint contentPaint;
    public TextPaint buttonPaint;
    public String titleText;
    public String contentText;
    /**
     * Left x of the text column, shared by both text modes in onDraw.
     */
    public int textX;
    public int titleHeight;
    public int contentHeight;
    public StaticLayout titleLayout;
    public StaticLayout contentLayout;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);

        // Only enableWordWrap and minHeight come from attributes; every other size and colour is
        // fixed in initSizes.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.CouponView, defStyleAttr, 0);

        wordWrap = a.getBoolean(R.styleable.CouponView_enableWordWrap, false);
        minHeight = a.getDimension(R.styleable.CouponView_minHeight,
                getResources().getDimensionPixelOffset(R.dimen.dimen_80));

        initSizes();
    }

    public final void initSizes() {
        strokeWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_point_5);
        halfStrokeWidth = strokeWidth / 2;
        notchRadius = getResources().getDimensionPixelOffset(R.dimen.dimen_6_5);
        cornerRadius = getResources().getDimensionPixelOffset(R.dimen.dimen_8);

        // One resource value sets both the notch and divider x and the minimum width, so the icon
        // section is always notchCenterX wide.
        notchCenterX = (int) (minWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_74_5));

        dashOn = getResources().getDimensionPixelOffset(R.dimen.dimen_3);
        dashStrokeWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_1);
        dashOff = getResources().getDimensionPixelOffset(R.dimen.dimen_3);

        gradientStartColor = Color.parseColor("#FFF4ED");
        gradientEndColor = Color.parseColor("#FFEFE3");

        dashColor = Color.parseColor("#FFD8C6");

        buttonColor = Color.parseColor("#FF4B26");

        titleTextSize = UnionPayConfig.sp2px(getContext(), 16.0F);
        contentTextSize = UnionPayConfig.sp2px(getContext(), 12.0F);
        buttonTextSize = UnionPayConfig.sp2px(getContext(), 13.0F);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(getResources().getColor(R.color.BDPayTextColorPrimary));
        titlePaint.setTextSize(titleTextSize);

        contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(getResources().getColor(R.color.BDPayTextColorSecondary));
        contentPaint.setTextSize(contentTextSize);

        // Text starts a fixed indent right of the divider; onMeasure subtracts the same
        // notchCenterX plus dimen_20_5 when sizing textWidth.
        textX = notchCenterX + getResources().getDimensionPixelOffset(R.dimen.dimen_20_5);

        //右侧按钮
        buttonPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        buttonPaint.setColor(getResources().getColor(R.color.BDPayWhite));
        buttonPaint.setTextSize(buttonTextSize);
    }

    /**
     * Shared by both measure passes. EXACTLY returns the spec size; otherwise the result starts at
     * the suggested minimum plus padding, and AT_MOST widens a width to the limit but caps a
     * height at it. With a 74 px minimum and an AT_MOST limit of 360 px the width is 360, while a
     * minHeight of 80 px under an AT_MOST limit of 200 px gives height 80.
     */
    public final int measureDimension(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();

        if (!isWidth && wordWrap) {
            // Layouts are built on every height pass with wrapping on, whatever the mode; onDraw
            // reads titleLayout and contentLayout in the wrap branch.
            titleLayout = new StaticLayout(titleText, titlePaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            titleHeight = titleLayout.getHeight();
            contentLayout = new StaticLayout(contentText, contentPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            contentHeight = contentLayout.getHeight();
        }

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = isWidth ? getSuggestedMinimumWidth() + padding : getSuggestedMinimumHeight() + padding;

            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, size);
                } else {
                    // Under AT_MOST the height is never grown to fit wrapped text; only the
                    // UNSPECIFIED branch below does that.
                    result = Math.min(result, size);
                }
            } else if (mode == MeasureSpec.UNSPECIFIED && !isWidth && wordWrap) {
                // Text block height plus the title-content gap plus padding top and bottom, for
                // example 40 + 30 + 8 + 2 × 12 = 102, which beats an 80 px minimum.
                result = Math.max(result, titleHeight + contentHeight + getResources().getDimensionPixelOffset(R.dimen.dimen_8) + getResources().getDimensionPixelOffset(R.dimen.default_padding) * 2);
            }
        }

        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width has to be known before textWidth is computed and before the height pass lays text
        // out in it.
        width = measureDimension(widthMeasureSpec, true);

        // Text column width: the full width minus the icon section, the 20.5 text indent, the
        // 60-wide button and 12 of margin on each side of it. It is set from this pass's width
        // before the height pass, which lays the text out in it.
        textWidth = width - notchCenterX - getResources().getDimensionPixelOffset(R.dimen.dimen_20_5) - getResources().getDimensionPixelOffset(R.dimen.dimen_60) - getResources().getDimensionPixelOffset(R.dimen.dimen_12) * 2;
        height = measureDimension(heightMeasureSpec, false);

        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {

        paint = new Paint();
        paint.setAntiAlias(true);

        // The card is painted into an offscreen layer, so the CLEAR circles below erase only card
        // pixels and leave whatever is behind the view showing through the notches once the layer
        // is restored.
        int l = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        paint.setStyle(Paint.Style.FILL);

        LinearGradient linearGradient = new LinearGradient(0, 0, width, height, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        paint.setAntiAlias(true);
        RectF rf = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rf, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Each circle is centred on an edge (y = 0 and y = height), so only its half inside the
        // card is erased, giving a semicircular bite.
        canvas.drawCircle(notchCenterX, 0, notchRadius, paint);
        canvas.drawCircle(notchCenterX, height, notchRadius, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(l);

        // Outline is traced clockwise from the top-left corner. Each notch arc sweeps -180 degrees
        // so it bends down into the card along the notch rim. A moveTo then starts a new contour
        // half a stroke inside the arc's far end, so no straight segment closes across the notch.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        int startColor = Color.parseColor("#FFF4ED");
        int endColor = Color.parseColor("#FFE6D6");

        // Unlike the fill's diagonal gradient, the outline gradient runs horizontally across the
        // width only.
        LinearGradient linearGradientstroke = new LinearGradient(0, 0, width, 0, new int[]{startColor, endColor}, null, Shader.TileMode.MIRROR);
        paint.setShader(linearGradientstroke);
        Path path = new Path();
        path.moveTo(0, cornerRadius);
        path.arcTo(new RectF(0, 0, cornerRadius * 2, cornerRadius * 2), -180, 90);
        path.lineTo(notchCenterX - notchRadius * 2, 0);
        path.arcTo(new RectF(notchCenterX - notchRadius, -notchRadius, notchCenterX + notchRadius, notchRadius), 180, -180);
        path.moveTo(notchCenterX + notchRadius - halfStrokeWidth, 0);
        path.lineTo(width - cornerRadius, 0);
        path.arcTo(new RectF(width - cornerRadius * 2, 0, width, cornerRadius * 2), -90, 90);
        path.lineTo(width, height - cornerRadius);
        path.arcTo(new RectF(width - cornerRadius * 2, height - cornerRadius * 2, width, height), 0, 90);
        path.lineTo(notchCenterX + notchRadius, height);
        path.arcTo(new RectF(notchCenterX - notchRadius, height - notchRadius, notchCenterX + notchRadius, height + notchRadius), 0, -180);
        path.moveTo(notchCenterX - notchRadius + halfStrokeWidth, height);
        path.lineTo(cornerRadius, height);
        path.arcTo(new RectF(0, height - cornerRadius * 2, cornerRadius * 2, height), 90, 90);
        path.lineTo(0, cornerRadius);
        canvas.drawPath(path, paint);

        Path pathDash = new Path();
        // Dashed divider runs from dimen_3 below the top notch to dimen_3 above the bottom notch,
        // so it never touches either cutout.
        pathDash.moveTo(notchCenterX, notchRadius + getResources().getDimensionPixelOffset(R.dimen.dimen_3));
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(dashColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dashStrokeWidth);
        DashPathEffect mEffects = new DashPathEffect(new float[]{dashOn, dashOff}, 0f);
        paint.setPathEffect(mEffects);
        pathDash.lineTo(notchCenterX, height - notchRadius - getResources().getDimensionPixelOffset(R.dimen.dimen_3));
        canvas.drawPath(pathDash, paint);

        //左边Icon
        Drawable leftDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_ad_coupon);
        int leftDrawableWidth = leftDrawable.getIntrinsicWidth();
        int leftDrawableHeight = leftDrawable.getIntrinsicHeight();
        int ivWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_44);
        // Icon is drawn at a fixed width with its height scaled to keep the drawable's aspect
        // ratio; multiplying before dividing keeps integer precision, e.g. intrinsic 88 × 66 at
        // width 44 gives 66 × 44 / 88 = 33.
        int ivHeight = leftDrawableHeight * ivWidth / leftDrawableWidth;
        // Centre of the left section, halfway between the left edge and the divider.
        int centerX = notchCenterX / 2;
        int centerY = height / 2;
        leftDrawable.setBounds(centerX - ivWidth / 2, centerY - ivHeight / 2, centerX + ivWidth / 2, centerY + ivHeight / 2);
        leftDrawable.draw(canvas);

        //卡券文案
        if (wordWrap) {
            int drawX, drawY;
            // Centres layouts plus gap vertically, e.g. height 102 with layouts of 40 and 30 and
            // an 8 px gap gives a block of 78, so drawing starts at y = 12.
            int totalTextHeight = titleLayout.getHeight() + contentLayout.getHeight() + getResources().getDimensionPixelOffset(R.dimen.dimen_8);
            drawX = textX;
            drawY = (height - totalTextHeight) / 2;
            canvas.save();// 把当前画布的状态进行保存，后面接着使用
            canvas.translate(drawX, drawY);//移动画布到指定坐标(注意:所有接下来的操作都是基于当前所在位置的，不断的translate，后面画布操作起来就会很困难)
            titleLayout.draw(canvas);
            canvas.translate(0, titleLayout.getHeight() + getResources().getDimensionPixelOffset(R.dimen.dimen_8));//再次移动画布到指定坐标
            contentLayout.draw(canvas);
            canvas.restore();// 把之前保存的画布状态再次恢复回来
        } else {
            // Each text is split at textWidth and only its first line is kept. When there are more
            // lines, characters are dropped from the end of that line until the dropped width
            // exceeds three dots, and "..." is put in their place.
            Vector<String> titleVector = wrapText(titlePaint, titleText, titlePaint.measureText(titleText), textWidth);
            Vector<String> contentVector = wrapText(contentPaint, contentText, contentPaint.measureText(contentText), textWidth);

            // Width of a single "." in each paint, used as the unit for the room "..." needs.
            float[] titleOneTextPointWidth = new float[1];
            float[] contentOneTextPointWidth = new float[1];
            titlePaint.getTextWidths(".", titleOneTextPointWidth);
            contentPaint.getTextWidths(".", contentOneTextPointWidth);

            // Stay empty when wrapping yields no lines, so the bounds and drawText calls below
            // still get a string.
            String title = "";
            String content = "";
            if (!titleVector.isEmpty()) {
                String s = titleVector.get(0);
                if (titleVector.size() > 1) {
                    float textAllWidth = 0;
                    for (int i = s.length(); i > 0; i--) {
                        float[] widthArray = new float[1];
                        String tmpS = String.valueOf(s.charAt(i - 1));
                        titlePaint.getTextWidths(tmpS, widthArray);
                        // Example: dot width 4 gives a threshold of 12. With trailing characters 5
                        // px wide the sum reaches 15 on the third one from the end, so
                        // substring(0, i - 1) removes three characters and appends "...".
                        if ((textAllWidth += widthArray[0]) > titleOneTextPointWidth[0] * 3) {
                            s = s.substring(0, i - 1) + "...";
                            break;
                        }
                    }
                }

                title = s;
            }

            if (!contentVector.isEmpty()) {
                String s = contentVector.get(0);
                if (contentVector.size() > 1) {
                    float textAllWidth = 0;
                    for (int i = s.length(); i > 0; i--) {
                        float[] widthArray = new float[1];
                        String tmpS = String.valueOf(s.charAt(i - 1));
                        contentPaint.getTextWidths(tmpS, widthArray);
                        if ((textAllWidth += widthArray[0]) > contentOneTextPointWidth[0] * 3) {
                            s = s.substring(0, i - 1) + "...";
                            break;
                        }
                    }
                }
                content = s;
            }

            Rect titleTextBounds = new Rect();
            titlePaint.getTextBounds(title, 0, title.length(), titleTextBounds);
            Rect contentTextBounds = new Rect();
            contentPaint.getTextBounds(content, 0, content.length(), contentTextBounds);

            // The title baseline is placed so that title, gap and content sit centred in the card
            // as one block.
            int y = (height - titleTextBounds.height() - getResources().getDimensionPixelOffset(R.dimen.dimen_8) - contentTextBounds.height()) / 2 + titleTextBounds.height();
            canvas.save();
            canvas.translate(textX, y);//移动画布到指定坐标
            canvas.drawText(title, 0, 0, titlePaint);

            // Moves down by the title's ink height plus the gap, so in the example above the
            // content baseline lands at 39 + 20 + 8 = 67.
            canvas.translate(0, titleTextBounds.height() + getResources().getDimensionPixelOffset(R.dimen.dimen_8));//再次移动画布到指定坐标
            canvas.drawText(content, 0, 0, contentPaint);
            canvas.restore();// 把之前保存的画布状态再次恢复回来
        }

        //右侧按钮
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(buttonColor);
        paint.setAntiAlias(true);

        int ivBtnWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_60);
        int ivBtnHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_22);
        // Button is right-aligned with a dimen_12 margin and centred vertically; textWidth in
        // onMeasure reserves its dimen_60 width and a dimen_12 margin on each side.
        int ivBtnLeft = width - ivBtnWidth - getResources().getDimensionPixelOffset(R.dimen.dimen_12);
        int ivBtnTop = (height - ivBtnHeight) / 2;
        RectF rectF = new RectF(ivBtnLeft, ivBtnTop, ivBtnLeft + ivBtnWidth, ivBtnTop + ivBtnHeight);
        float round = getResources().getDimensionPixelOffset(R.dimen.dimen_20);
        canvas.drawRoundRect(rectF, round, round, paint);

        Paint.FontMetricsInt fontMetrics = buttonPaint.getFontMetricsInt();
        // Centres the font's top-to-bottom box in the button. With the button spanning 29 to 51
        // and font metrics top −14 and bottom 4, the baseline is (80 − 4 + 14) / 2 = 45.
        int baseline = (int) ((rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
        String text = "领取";
        float textWidth = buttonPaint.measureText(text);
        // Label is centred horizontally by half its measured width.
        canvas.drawText(text, rectF.centerX() - textWidth / 2, baseline, buttonPaint);
    }

    /**
     * Splits text into lines no wider than currentViewWidth, breaking at '\n' and at the first
     * character that would overflow; a character that overflows is moved to the next line, which
     * is why i is stepped back. A character that overflows a line of its own stays on it.
     */
    public Vector<String> wrapText(TextPaint paint, String text, float measuredWidth, float currentViewWidth) {
        Vector<String> result = new Vector<>();  //用来储存文本绘制时换行的分段数据

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Caps how many lines are collected: measuredWidth divided by one line's height, e.g. 300
        // / 20 = 15, and the loop stops once that many lines are added.
        int lines = (int) (measuredWidth / (fm.bottom - fm.top));  //需要绘制的行数
        int textTotalWidth = 0;

        int count = text.length();
        int startPosition = 0;
        int lineCount = 0;
        int i = 0;
        while (i < count) {
            char ch = text.charAt(i);
            float[] widths = new float[1];
            String stringChar = String.valueOf(ch);
            paint.getTextWidths(stringChar, widths);

            // Newline ends the current line; the '\n' itself is not included in any line.
            if (ch == '\n') {
                lineCount++;
                result.addElement(text.substring(startPosition, i));
                startPosition = i + 1;
                textTotalWidth = 0;
            } else {
                //记录长度
                int w = (int) Math.ceil(widths[0]);
                textTotalWidth += w;
                if (textTotalWidth > currentViewWidth && i > startPosition) {//判断当前宽度是否超过了text的宽度，
                    lineCount++;
                    result.addElement(text.substring(startPosition, i));
                    startPosition = i;
                    i--;
                    textTotalWidth = 0;
                } else {
                    // Last character flushes whatever remains as the final line.
                    if (i == count - 1) {
                        lineCount++;
                        result.addElement(text.substring(startPosition, count));
                    }
                }
            }
            //跳出循环
            if (lineCount == lines) {
                break;
            }
            i++;
        }

        return result;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        // Fractional pixels of minWidth are dropped here.
        return (int) minWidth;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return (int) minHeight;
    }

    /**
     * 动态设置内容文案
     */
    public void setContentText(String text) {
        // A new measure rebuilds the wrap mode's StaticLayouts and height; then it redraws.
        contentText = text;

        requestLayout();
        invalidate();
    }

    /**
     * 动态设置标题
     */
    public void setTitleText(String text) {
        // Like setContentText, a new measure rebuilds the title layout in wrap mode before the
        // redraw.
        titleText = text;

        requestLayout();
        invalidate();
    }
}
