// Stands in for BannerViewPager (com.zhpan.bannerview, 3.x): a ViewPager2 banner with auto play
// (stopped while the lifecycle is paused), looping, rounded corners and a row of page indicators.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Auto play here turns pages on a fixed 3000 ms timer with no setInterval, which the library's
 * banner has, and the page click listener is stored on the adapter rather than on the banner.
 */
public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /** indicator style 0: dots; any other style: rounded bars as wide as setIndicatorSliderWidth */
    private static final int STYLE_CIRCLE = 0;

    private static final long INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean disallowParentIntercept = true;
    private boolean playing;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1 < adapter.getItemCount() ? viewPager.getCurrentItem() + 1 : 0);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(10);
        addView(indicatorView, params);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.current = adapter.data.isEmpty() ? 0 : position % adapter.data.size();
                indicatorView.requestLayout();
                indicatorView.invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /**
     * Writes into the adapter, so setAdapter must be called first or this throws a
     * NullPointerException; the library's banner keeps the listener itself and accepts it in any
     * order.
     */
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        adapter.pageClickListener = listener;
        return this;
    }

    /** true: a touch that starts on the banner is kept from the parent (e.g. a scrolling list) */
    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        this.disallowParentIntercept = disallow;
        return this;
    }

    /** auto play runs only while the lifecycle is resumed */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        return registerLifecycleObserver(lifecycle);
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        viewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        viewPager.setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorView.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorView.style = style;
        return this;
    }

    /** the slide animation between indicators is not drawn here */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorView.gap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorView.height = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorView.normalColor = normalColor;
        indicatorView.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorView.normalWidth = normalWidth;
        indicatorView.checkedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        indicatorView.normalWidth = normalRadius * 2;
        indicatorView.checkedWidth = checkedRadius * 2;
        indicatorView.height = checkedRadius * 2;
        return this;
    }

    public void create() {
        adapter.canLoop = canLoop;
        viewPager.setAdapter(adapter);
        refreshData(adapter.data);
    }

    public void refreshData(List<T> list) {
        if (list != adapter.data) {
            adapter.data.clear();
            if (list != null) {
                adapter.data.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(adapter.getItemCount() > adapter.data.size() ? adapter.data.size() * BaseBannerAdapter.LOOP_TIMES / 2 : 0, false);
        indicatorView.count = adapter.data.size();
        indicatorView.current = 0;
        indicatorView.requestLayout();
        indicatorView.invalidate();
        startLoop();
    }

    public List<T> getData() {
        return adapter.data;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopLoop();
            if (disallowParentIntercept && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startLoop() {
        stopLoop();
        if (autoPlay && adapter != null && adapter.data.size() > 1 && isAttachedToWindow()) {
            playing = true;
            postDelayed(nextPage, INTERVAL);
        }
    }

    private void stopLoop() {
        if (playing) {
            playing = false;
            removeCallbacks(nextPage);
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** one mark per page: dots for STYLE_CIRCLE, rounded bars otherwise; the current one in checkedColor */
    private final class IndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int count;
        int current;
        int style = STYLE_CIRCLE;
        int gap = dp(6);
        int height = dp(6);
        int normalWidth = dp(6);
        int checkedWidth = dp(6);
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;

        IndicatorView(Context context) {
            super(context);
        }

        private int markWidth(int index) {
            int width = index == current ? checkedWidth : normalWidth;
            return style == STYLE_CIRCLE ? Math.min(width, height) : width;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = 0;
            for (int i = 0; i < count; i++) {
                width += markWidth(i) + (i > 0 ? gap : 0);
            }
            setMeasuredDimension(width, count > 0 ? height : 0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = 0;
            for (int i = 0; i < count; i++) {
                int width = markWidth(i);
                paint.setColor(i == current ? checkedColor : normalColor);
                int markHeight = style == STYLE_CIRCLE ? width : height;
                rect.set(left, (height - markHeight) / 2f, left + width, (height + markHeight) / 2f);
                canvas.drawRoundRect(rect, markHeight / 2f, markHeight / 2f, paint);
                left += width + gap;
            }
        }
    }
}
