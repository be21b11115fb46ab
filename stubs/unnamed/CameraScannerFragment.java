// Stands in for the camera scanner (camera preview + Vision detector): its frames are pictures handed to scanFrame, decoded with ZXing.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.Collections;

public class CameraScannerFragment extends BarcodeScannerFragment {

    public int zoom;

    public CameraScannerFragment setZoom(int zoom) {
        this.zoom = zoom;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(inflater.getContext()) {
            @Override
            protected void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                // A camera stopped after a hit starts again when its preview is shown again.
                if (isShown()) paused = false;
            }
        };
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    /** One camera frame from a picture file; see scanFrame(Bitmap). */
    public Barcode scanFrame(File picture) {
        return scanFrame(BitmapFactory.decodeFile(picture.getAbsolutePath()));
    }

    /**
     * One camera frame: a code found in it goes to the listener and is returned; no code, or a
     * camera paused after a hit (when not continuous), gives null.
     */
    public Barcode scanFrame(Bitmap frame) {
        if (frame == null || isPaused()) return null;
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (ReaderException e) {
            return null;
        }
        Barcode barcode = new Barcode();
        barcode.rawValue = result.getText();
        barcode.displayValue = result.getText();
        barcode.format = visionFormat(result.getBarcodeFormat());
        paused = !isContinuous();
        if (listener != null) listener.onBarcodeDetected(barcode);
        return barcode;
    }

    /** ZXing's format as Vision's format bit. */
    static int visionFormat(com.google.zxing.BarcodeFormat format) {
        switch (format) {
            case CODE_128: return Barcode.CODE_128;
            case CODE_39: return Barcode.CODE_39;
            case CODE_93: return Barcode.CODE_93;
            case CODABAR: return Barcode.CODABAR;
            case DATA_MATRIX: return Barcode.DATA_MATRIX;
            case EAN_13: return Barcode.EAN_13;
            case EAN_8: return Barcode.EAN_8;
            case ITF: return Barcode.ITF;
            case UPC_A: return Barcode.UPC_A;
            case UPC_E: return Barcode.UPC_E;
            case PDF_417: return Barcode.PDF417;
            case AZTEC: return Barcode.AZTEC;
            default: return Barcode.QR_CODE;
        }
    }
}
