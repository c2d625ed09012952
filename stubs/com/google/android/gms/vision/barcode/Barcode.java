/*
 * Stands in for Google mobile vision's Barcode (com.google.android.gms.vision.barcode): one
 * barcode found by BarcodeDetector. Only the members BarCodeScanActivity uses, and rawValue.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {

    public static final int ALL_FORMATS = 0;

    /** The encoded text as read. */
    public String rawValue;
    /** The text to show. */
    public String displayValue;
    /** Set when the barcode holds an e-mail message, else null. */
    public Email email;

    public static class Email {
        public String address;
    }
}
