/*
 * Abstract Fragment that only stores barcode-scanner settings and hands out a detector; it opens
 * no camera itself. Settings arrive either through chained setters or from layout XML attributes
 * read in onInflate, which fills a default for any attribute left out. getDetector builds a Google
 * Vision BarcodeDetector once, for the format mask held in codeFormat at that moment, and returns
 * customDetector instead whenever that field is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.microapp.qrscanner.R;

import java.util.ArrayList;
import java.util.List;

abstract public class BarcodeScannerFragment extends Fragment {

  /**
   * When non-null, getDetector returns this instead of the built barcodeDetector.
   */
  public Detector<Barcode> customDetector;
  public boolean multiple;
  public boolean autoFocus;
  public boolean continuous = false;
  public boolean flash;
  public boolean drawRect;
  public boolean touch;
  public boolean showText;
  public BarcodeCallback listener;
  public int cameraFacing;
  /**
   * Starts false; this class only reads it, through isPaused.
   */
  public boolean paused = false;
  /**
   * Bitmask of Barcode formats; onInflate defaults it to Barcode.ALL_FORMATS.
   */
  public int codeFormat;
  /**
   * Holds color resource ids taken from an array resource, not color values; stays null when
   * onInflate finds no array.
   */
  public Integer[] rectColors;
  public BarcodeDetector barcodeDetector;

  public BarcodeScannerFragment() {
  }

  public boolean isFlash() {
    return flash;
  }

  public boolean isTouch() {
    return touch;
  }

  /**
   * Setters return this so calls chain, e.g. setFlash(true).setMultiple(false).
   */
  public BarcodeScannerFragment setContinuous(boolean enabled) {
    this.continuous = enabled;
    return this;
  }

  public BarcodeScannerFragment setCameraFacing(int cameraFacing) {
    this.cameraFacing = cameraFacing;
    return this;
  }

  public void reset() {
  }

  public void setListener(BarcodeCallback listener) {
    this.listener = listener;
  }


  public BarcodeScannerFragment setDrawRect(boolean enabled) {
    this.drawRect = enabled;
    return this;
  }

  public BarcodeScannerFragment setFlash(boolean bool) {
    this.flash = bool;
    return this;
  }

  public BarcodeScannerFragment setMultiple(boolean bool) {
    this.multiple = bool;
    return this;
  }

  public BarcodeScannerFragment setAutoFocus(boolean bool) {
    this.autoFocus = bool;
    return this;
  }

  public boolean isMultiple() {
    return multiple;
  }

  public int getCodeFormat() {
    return this.codeFormat;
  }

  @Override public void onInflate(final Context context,
      final AttributeSet attrs,
      final Bundle savedInstanceState) {
    super.onInflate(context, attrs, savedInstanceState);
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.gvb);
    // Any attribute missing from the XML falls back to false, all formats or the back camera.
    this.flash = a.getBoolean(R.styleable.gvb_gvb_flash, false);
    this.drawRect = a.getBoolean(R.styleable.gvb_gvb_draw, false);
    this.showText = a.getBoolean(R.styleable.gvb_gvb_show_text, false);
    this.autoFocus = a.getBoolean(R.styleable.gvb_gvb_auto_focus, false);
    this.touch = a.getBoolean(R.styleable.gvb_gvb_touch, false);
    this.multiple = a.getBoolean(R.styleable.gvb_gvb_multiple, false);
    this.codeFormat = a.getInt(R.styleable.gvb_gvb_code_format, Barcode.ALL_FORMATS);
    this.cameraFacing = a.getInt(R.styleable.gvb_gvb_camera_facing, CameraSource.CAMERA_FACING_BACK);
    // The attribute names an array resource, with R.array.rect_color as the fallback. A result
    // of 0 means there is no array, so rectColors stays null.
    int rectColorsResId = a.getResourceId(R.styleable.gvb_gvb_rect_colors, R.array.rect_color);
    if (rectColorsResId != 0) {
      final TypedArray colorArray = this.getResources().obtainTypedArray(rectColorsResId);
      final List<Integer> colors = new ArrayList<Integer>();
      for (int i = 0; i < colorArray.length(); i++) {
        // getResourceId yields each item's resource id, or 0 for an item that is not a reference.
        colors.add(colorArray.getResourceId(i, 0));
      }
      this.rectColors = colors.toArray(new Integer[colors.size()]);
      colorArray.recycle();
    }
    // Recycled only after every attribute has been read, since the TypedArray must not be used
    // after recycle.
    a.recycle();
  }


  public boolean isAutoFocus() {
    return autoFocus;
  }

  public int getCameraFacing() {
    return cameraFacing;
  }

  public Detector<Barcode> getDetector() {
    if (barcodeDetector == null) {
      // Built once, on the first call; a later change to codeFormat does not rebuild it. It is
      // built even when customDetector is set.
      barcodeDetector =
          new BarcodeDetector.Builder(getContext()).setBarcodeFormats(this.getCodeFormat()).build();
    }
    return customDetector == null ? barcodeDetector : customDetector;
  }

  public Integer[] getRectColors() {
    return rectColors;
  }

  public boolean isContinuous() {
    return continuous;
  }

  public boolean isShowText() {
    return showText;
  }

  public boolean isDrawRect() {
    return drawRect;
  }

  public boolean isPaused() {
    return this.paused;
  }
}
