/*
 * Callbacks a barcode scanner reports through: dismissal, one or several detected barcodes with
 * overlay graphics, and text messages.
 */
package unnamed;

import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

public interface BarcodeCallback {
  public void onDismissed();

  public void onBarcodeDetected(Barcode barcode);

  public void onBarcodesDetected(Barcode detection,
      List<BarcodeGraphic> barcodeGraphics);

  public void onMessage(String message);
}
