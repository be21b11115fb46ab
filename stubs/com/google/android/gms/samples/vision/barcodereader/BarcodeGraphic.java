// Stands in for the Vision sample's BarcodeGraphic (the box drawn over a detected code): only its type is named.
package com.google.android.gms.samples.vision.barcodereader;

import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeGraphic {
    public Barcode barcode;
}
