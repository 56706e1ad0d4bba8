/*
 * Draws a coupon-shaped card at a fixed size. The card has a diagonal gradient fill with rounded
 * corners and two half-circle notches cut into its top and bottom edges at notchCenterX. A thin
 * outline follows the corners and the notches, and a dashed vertical line runs between the
 * notches. All sizes are pixel values read from dimension resources in initParams. onMeasure and
 * onDraw rely on those values, so initParams must run first, which the constructor ensures.
 */
package com.lorderen.app.payment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorderen.app.payment.R;

public class CouponDialogView extends View {

    public int borderWidth;
    /**
     * Integer division, so an odd stroke width rounds down; a 1 px border gives 0.
     */
    public int halfBorderWidth;

    public int notchRadius;

    public int horizontalPadding;
    public int verticalPadding;
    public int width;
    public int height;
    public int cornerRadius;

    /**
     * The x-position shared by both notch centres and by the dashed line.
     */
    public int notchCenterX;
    public int dashWidth;
    public int dashGap;

    public Paint paint;

    public int startColor;
    public int endColor;
    public int borderColor;
    public int dashColor;

    public CouponDialogView(Context context) {
        this(context, null);
    }

    public CouponDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //使View可focusable
        setFocusable(true);
        initParams();
    }

    /**
     * Sizes are read as pixel offsets, so they scale with screen density; the colours are fixed
     * ARGB values.
     */
    public final void initParams() {
        borderWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_point_5);
        halfBorderWidth = borderWidth / 2;
        notchRadius = getResources().getDimensionPixelOffset(R.dimen.dimen_4);
        horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.dimen_18);
        verticalPadding = getResources().getDimensionPixelOffset(R.dimen.dimen_12);
        width = getResources().getDimensionPixelOffset(R.dimen.dimen_259);
        height = getResources().getDimensionPixelOffset(R.dimen.dimen_68);
        cornerRadius = getResources().getDimensionPixelOffset(R.dimen.dimen_8);
        notchCenterX = getResources().getDimensionPixelOffset(R.dimen.dimen_65);
        dashWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_point_81);
        dashGap = getResources().getDimensionPixelOffset(R.dimen.dimen_4_86);
        startColor = Color.parseColor("#FFFFEFE3");
        endColor = Color.parseColor("#FFFFF5F0");
        borderColor = Color.parseColor("#FFE6D6");
        dashColor = Color.parseColor("#FE4835");
    }

    /**
     * Ignores the parent's constraints and always reports the card size plus padding on both
     * sides. For example, a 200 px width with 10 px horizontal padding is measured as 220 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置View大小
        setMeasuredDimension(width + horizontalPadding * 2, height + verticalPadding * 2);
    }

    /**
     * After the translate, all drawing uses card coordinates from 0 to width and 0 to height. The
     * restoreToCount below only unwinds to the layer, so the shift still applies to the outline
     * and the dashed line.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //位移
        canvas.translate(horizontalPadding, verticalPadding);

        //保存画布状态
        canvas.save();

        paint = new Paint();
        paint.setAntiAlias(true);

        /**创建离屏缓冲图层*/
        int saveFlags = Canvas.ALL_SAVE_FLAG;
        // An offscreen layer is needed so that CLEAR erases only the card's own pixels, not
        // whatever is already drawn beneath the view.
        int layerId = canvas.saveLayer(0, 0, width, height, null, saveFlags);

        /**填充彩色矩形到离屏缓冲*/
        paint.setStyle(Paint.Style.FILL);
        // The gradient runs from startColor at the top-left to endColor at the bottom-right. The
        // rectangle stays within that span, so MIRROR never takes effect.
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // From here on the paint erases: shapes drawn with it become transparent within the layer.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        /**画出所有的凹槽到离屏缓冲，不过只有中心和Src的相交处会被抠出改变dst的alpha*/
        canvas.drawCircle(notchCenterX, 0, notchRadius, paint);
        // Same cut on the bottom edge; here the upper half of the circle overlaps the card.
        canvas.drawCircle(notchCenterX, height, notchRadius, paint);
        paint.setXfermode(null);

        /**将离屏缓冲图层画回屏幕，并删除离屏缓冲图层*/
        canvas.restoreToCount(layerId);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        Path path = new Path();
        path.moveTo(0, cornerRadius);
        // Starts at 180° and sweeps 90°, tracing the top-left corner from its left edge to its top
        // edge.
        path.arcTo(new RectF(0, 0, cornerRadius * 2, cornerRadius * 2), -180, 90);
        // Stops two radii before the notch centre. The following arcTo adds a straight join to the
        // arc's start point at one radius.
        path.lineTo(notchCenterX - notchRadius * 2, 0);
        // Starts at the notch's left point and sweeps -180°, through the lowest point
        // (notchCenterX, notchRadius), so the outline follows the cut-out half.
        path.arcTo(new RectF(notchCenterX - notchRadius, -notchRadius, notchCenterX + notchRadius, notchRadius), 180, -180);
        // Starts a new subpath half a stroke left of where the arc ended, so the next edge is not
        // joined to the arc.
        path.moveTo(notchCenterX + notchRadius - halfBorderWidth, 0);
        path.lineTo(width - cornerRadius, 0);
        path.arcTo(new RectF(width - cornerRadius * 2, 0, width, cornerRadius * 2), -90, 90);
        path.lineTo(width, height - cornerRadius);
        path.arcTo(new RectF(width - cornerRadius * 2, height - cornerRadius * 2, width, height), 0, 90);
        path.lineTo(notchCenterX + notchRadius, height);
        // Starts at the right point and sweeps -180° through (notchCenterX, height - notchRadius),
        // which traces the bottom notch's upper half inside the card.
        path.arcTo(new RectF(notchCenterX - notchRadius, height - notchRadius, notchCenterX + notchRadius, height + notchRadius), 0, -180);
        path.moveTo(notchCenterX - notchRadius + halfBorderWidth, height);
        path.lineTo(cornerRadius, height);
        path.arcTo(new RectF(0, height - cornerRadius * 2, cornerRadius * 2, height), 90, 90);
        path.lineTo(0, cornerRadius);
        canvas.drawPath(path, paint);

        Path dottedLinePath = new Path();
        // The dashed line begins a dimen_3 gap below the top notch and ends the same gap above the
        // bottom notch.
        dottedLinePath.moveTo(notchCenterX, notchRadius + getResources().getDimensionPixelOffset(R.dimen.dimen_3));
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(dashColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dashWidth);
        // Each dash is as long as the stroke is wide and is followed by a dashGap space; the phase
        // of 0 starts the pattern at the top with a dash.
        PathEffect effects = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
        paint.setPathEffect(effects);
        dottedLinePath.lineTo(notchCenterX, height - notchRadius - getResources().getDimensionPixelOffset(R.dimen.dimen_3));
        canvas.drawPath(dottedLinePath, paint);
    }

}
