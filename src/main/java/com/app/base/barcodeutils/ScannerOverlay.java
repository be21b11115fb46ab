/*
 * Draws a barcode-scanner viewfinder: a rectangle centred in the view is cleared, and a horizontal
 * line moves up and down inside it. The two- and three-argument constructors read sizes and line
 * settings from XML attributes, with resource defaults. With the single-argument constructor every
 * size and setting stays 0. onSizeChanged computes the rectangle's top-left corner and starts the
 * line at its top. onDraw then moves the line by lineSpeed on each frame and calls invalidate so
 * the animation keeps going. Rectangle sizes are kept in dp and converted with dpToPx each time
 * they are used.
 */
package com.app.base.barcodeutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.microapp.qrscanner.R;

import androidx.core.content.ContextCompat;

public class ScannerOverlay extends ViewGroup {
  public int rectWidth;
  public int rectHeight;
  public int lineColor;
  public int lineWidth;
  public int lineSpeed;
  public float rectLeft;
  public float rectTop;
  /**
   * Current y of the scan line in pixels, reset in onSizeChanged and moved on every onDraw.
   */
  public float linePosition;
  /**
   * Direction of the line, set when the line reaches the rectangle's bottom or top edge.
   */
  public boolean movingUp;

  public ScannerOverlay(final Context context) {
    super(context);
  }

  public int dpToPx(final int dp) {
    // Scales by the horizontal physical dpi over the 160 baseline, so on a 320 xdpi screen 100 dp
    // becomes 200 px.
    return Math.round((float) dp * (this.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
  }

  @Override
  public void dispatchDraw(final Canvas canvas) {
    super.dispatchDraw(canvas);
  }

  @Override
  public boolean shouldDelayChildPressedState() {
    return false;
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    // CLEAR mode writes transparent pixels over the rectangle instead of painting a colour on it.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    canvas.drawRoundRect(new RectF(rectLeft, rectTop, rectLeft + this.dpToPx(this.rectWidth), rectTop + this.dpToPx(this.rectHeight)), 0, 0, paint);
    paint = new Paint();
    paint.setColor(this.lineColor);
    paint.setStrokeWidth(this.lineWidth);
    // bounce the scan line between the top and bottom of the cleared rectangle
    if (linePosition >= rectTop + this.dpToPx(this.rectHeight) + this.lineSpeed)
      this.movingUp = true;
    else if (linePosition == rectTop + this.lineSpeed) this.movingUp = false;
    // Each frame shifts the line by lineSpeed pixels.
    if (this.movingUp) linePosition -= this.lineSpeed;
    else linePosition += this.lineSpeed;
    canvas.drawLine(rectLeft, linePosition, rectLeft + this.dpToPx(this.rectWidth), linePosition, paint);
    // Asking for another draw after each frame keeps the line moving without a timer or animator.
    this.invalidate();
  }

  @Override
  public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
  }

  @Override
  public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    // Integer division happens before the cast. A 1081 px wide view with a 200 px rectangle gives
    // (1081 - 200) / 2 = 440, not 440.5.
    rectLeft = (float) ((w - this.dpToPx(this.rectWidth)) / 2);
    // The line restarts at the rectangle's top edge whenever the view size changes.
    linePosition = (rectTop = (float) ((h - this.dpToPx(this.rectHeight)) / 2));
    super.onSizeChanged(w, h, oldw, oldh);
  }

  public ScannerOverlay(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScannerOverlay(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScannerOverlay, 0, 0);
    this.rectWidth = a.getInteger(R.styleable.ScannerOverlay_rect_width, this.getResources().getInteger(R.integer.scanner_rect_width));
    this.rectHeight = a.getInteger(R.styleable.ScannerOverlay_rect_height, this.getResources().getInteger(R.integer.scanner_rect_height));
    this.lineColor = a.getColor(R.styleable.ScannerOverlay_line_color, ContextCompat.getColor(context, R.color.scanner_line));
    this.lineWidth = a.getInteger(R.styleable.ScannerOverlay_line_width, this.getResources().getInteger(R.integer.line_width));
    this.lineSpeed = a.getInteger(R.styleable.ScannerOverlay_line_speed, this.getResources().getInteger(R.integer.line_width));
    // The TypedArray is recycled after the last read, so it must not be read again.
    a.recycle();
  }
}
