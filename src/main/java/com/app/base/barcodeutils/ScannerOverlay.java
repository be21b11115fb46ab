package com.app.base.barcodeutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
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
  public float linePosition;
  public boolean movingDown;

  public ScannerOverlay(final Context context) {
    super(context);
  }

  /**
   * Scales by horizontal density relative to 160 dpi. For example, 10 dp at an xdpi of 320 gives
   * 20 px.
   */
  public int dpToPx(final int dp) {
    return Math.round((float) dp * ((float) this.getResources().getDisplayMetrics().xdpi / 160.0f));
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
    // CLEAR mode erases the rectangle to transparent, cutting a window through the overlay.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    canvas.drawRoundRect(new RectF(rectLeft, rectTop, rectLeft + this.dpToPx(this.rectWidth), rectTop + this.dpToPx(this.rectHeight)), 0, 0, paint);
    paint = new Paint();
    paint.setColor(this.lineColor);
    paint.setStrokeWidth((float) this.lineWidth);
    // bounce the scan line between the top and bottom of the cleared rectangle
    if (linePosition >= rectTop + this.dpToPx(this.rectHeight) + this.lineSpeed)
      this.movingDown = true;
    else if (linePosition == rectTop + this.lineSpeed) this.movingDown = false;
    // When movingDown is true the position decreases, so the line moves up the screen. Each frame
    // shifts it by lineSpeed pixels.
    if (this.movingDown) ScannerOverlay.this.linePosition -= this.lineSpeed;
    else ScannerOverlay.this.linePosition += this.lineSpeed;
    canvas.drawLine(rectLeft, ScannerOverlay.this.linePosition, rectLeft + this.dpToPx(this.rectWidth), ScannerOverlay.this.linePosition, paint);
    // Requesting another draw every frame keeps the line animating for as long as the view is
    // drawn.
    this.invalidate();
  }

  @Override
  public void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
  }

  @Override
  public void onMeasure(final int n, final int n2) {
    setMeasuredDimension(n, n2);
  }

  @Override
  public void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
    // Centres the window, and integer division truncates before the cast. A 1080-wide view with a
    // 750 px window gives a left edge of 165.
    rectLeft = (float) ((n - this.dpToPx(this.rectWidth)) / 2);
    // The scan line starts at the window's top edge.
    linePosition = (rectTop = (float) ((n2 - this.dpToPx(this.rectHeight)) / 2));
    super.onSizeChanged(n, n2, n3, n4);
  }

  public ScannerOverlay(final Context context, final AttributeSet set) {
    this(context, set, 0);
  }

  public ScannerOverlay(final Context context, final AttributeSet set, final int defStyleAttr) {
    super(context, set, defStyleAttr);
    // Attributes missing from the XML fall back to the integer and colour resources.
    final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, R.styleable.ScannerOverlay, 0, 0);
    this.rectWidth = obtainStyledAttributes.getInteger(6, this.getResources().getInteger(R.integer.scanner_rect_width));
    this.rectHeight = obtainStyledAttributes.getInteger(5, this.getResources().getInteger(R.integer.scanner_rect_height));
    this.lineColor = obtainStyledAttributes.getColor(2, ContextCompat.getColor(context, R.color.scanner_line));
    this.lineWidth = obtainStyledAttributes.getInteger(4, this.getResources().getInteger(R.integer.line_width));
    this.lineSpeed = obtainStyledAttributes.getInteger(3, this.getResources().getInteger(R.integer.line_width));
    obtainStyledAttributes.recycle();
  }
}
