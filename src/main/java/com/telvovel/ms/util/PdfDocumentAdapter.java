/*
 * Feeds an existing PDF file at pathName to the Android print framework. onLayout reports a
 * document of unknown page count, and onWrite then copies the file's bytes unchanged into the
 * destination the framework supplies, so the printed pages are those of the file. Both methods
 * check the cancellation signal and report cancellation through their callback.
 */
package com.telvovel.ms.util;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocumentAdapter extends PrintDocumentAdapter {
    Context context;
    String pathName;

    public PdfDocumentAdapter (Context context, String pathName) {
        this.context = context;
        this.pathName = pathName;
    }

    @Override
    public void onLayout (PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled ()) {
            callback.onLayoutCancelled ();
        } else {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder (" pdf");
            builder.setContentType (PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount (PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build ();
            // The second argument tells the framework whether the layout changed; it is true
            // whenever the new attributes differ from the old ones, so the content is asked for
            // again.
            callback.onLayoutFinished (builder.build (), !newAttributes.equals (oldAttributes));
        }
    }

    @Override
    public void onWrite (PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        OutputStream out = null;
        InputStream in = null;
        try {
            File file = new File (pathName);
            in = new FileInputStream (file);
            out = new FileOutputStream (destination.getFileDescriptor ());

            byte[] buffer = new byte[16384];
            int size;
            // Copies in 16384-byte chunks until read returns -1 at end of file or the job is
            // cancelled; a cancel takes effect only after the current chunk.
            while ((size = in.read (buffer)) >= 0 && !cancellationSignal.isCanceled ()) {
                out.write (buffer, 0, size);
            }

            if (cancellationSignal.isCanceled ()) {
                callback.onWriteCancelled ();
            } else {
                // The whole file is always written, so ALL_PAGES is reported whatever page ranges
                // were requested.
                callback.onWriteFinished (new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any error, such as no file at pathName, reaches the framework only as the
            // exception's message.
            callback.onWriteFailed (e.getMessage ());
        } finally {
            // Closes both streams however the copy ended, and an IOException from closing is
            // ignored.
            try {
                if (in != null) in.close ();
                if (out != null) out.close ();
            } catch (IOException e) {
                //noop
            }
        }
    }
}
