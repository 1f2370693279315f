package com.fenvanor.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class QRCodeUtils {

    private static final String TAG = "QRCodeUtils";

    /**
     * Prefix that opens every QR payload.
     */
    private static final String APOC_P = "APOC-P";
    private static final int SECRET_PRIME = 97;


    /**
     * static utils class
     */
    private QRCodeUtils() {
    }


    /**
     * Generates a QR code bitmap for the given patient
     *
     * @param patientId the id for the users in the patient pool
     * @param lastName  last name of the patient
     * @param firstName first name of the patient
     * @param size      size (height and width) of the qr code image
     * @return the QR code bitmap, or null if encoding failed
     */
    public static Bitmap generateQRCodeBitmap(final int patientId,
                                              final String lastName,
                                              final String firstName,
                                              final int size) {

        // Generate the string and branding for the QRcode
        StringBuilder builder = new StringBuilder();
        // Payload is "APOC-P|id*97|last|first|1". For example, id 12 gives
        // "APOC-P|1164|last|first|1". The product is int arithmetic, so ids above
        // Integer.MAX_VALUE / 97 wrap around. A null name appears as "null".
        builder.append(
                APOC_P).append("|").append(patientId * SECRET_PRIME).append("|").append(lastName).append("|").append(firstName).append("|").append(1);

        QRCodeWriter writer = new QRCodeWriter();

        String barcodeString = builder.toString();
        Log.d(TAG, "Generating qr code");

        BitMatrix bitMatrix;
        try {
            // ZXing throws IllegalArgumentException for a negative size, and that is not caught
            // here.
            bitMatrix = writer.encode(barcodeString, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            Log.e(TAG, "Failed to encode qr code", e);
            return null;
        }

        if (null == bitMatrix) {
            Log.e(TAG, "Failed to create QR bitmap, returning null");
            return null;
        }

        // Reads the dimensions from the matrix, because ZXing can make it larger than the
        // requested size when the code needs more room.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // RGB_565 has no alpha, which is enough for pure black and white at half the memory of
        // ARGB_8888.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return bmp;
    }


}
