// Stand-in for warkiz' IndicatorSeekBar (served by JitPack only): a plain android.widget.SeekBar over
// the whole steps of a float range min..max, reporting its value to an OnSeekChangeListener. The
// indicator text (its format with ${PROGRESS} replaced) is drawn above the thumb and is the bar's
// content description.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private float min;
    private float max = 100;
    private String indicatorTextFormat = "${PROGRESS}";
    private OnSeekChangeListener listener;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** While the range changes, the moved progress is not reported. */
    private boolean ranging;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Its state is not restored: a restored progress would be taken as a value, and the app sets
        // the value from its settings anyway.
        setSaveEnabled(false);
        // The indicator text in the theme's text colour, with room for it above the bar.
        TypedArray textColor = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        indicatorPaint.setColor(textColor.getColor(0, Color.WHITE));
        textColor.recycle();
        indicatorPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        indicatorPaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), getPaddingTop() + Math.round(indicatorPaint.getTextSize()), getPaddingRight(), getPaddingBottom());
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setContentDescription(getIndicatorText());
                if (listener != null && !ranging) {
                    listener.onSeeking(new SeekParams(getValue()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
    }

    public void setMin(float min) {
        this.min = min;
        setRange();
    }

    public void setMax(float max) {
        this.max = max;
        setRange();
    }

    /** Moves to the whole value nearest to progress, kept within min..max. */
    public void setProgress(float progress) {
        super.setProgress(Math.round(progress) - Math.round(min));
    }

    @Override
    public synchronized void setProgress(int progress) {
        setProgress((float) progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thumbX = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().centerX();
        canvas.drawText(getIndicatorText(), thumbX, indicatorPaint.getTextSize(), indicatorPaint);
    }

    private String getIndicatorText() {
        return indicatorTextFormat.replace("${PROGRESS}", String.valueOf(getValue()));
    }

    /** The value shown: a whole number from min to max (both rounded). */
    private int getValue() {
        return Math.round(min) + getProgress();
    }

    private void setRange() {
        int value = getValue();
        ranging = true;
        super.setMax(Math.max(0, Math.round(max) - Math.round(min)));
        setProgress((float) value);
        ranging = false;
    }
}
