// Stand-in for the PDF viewer library (PDFView): a plain view that renders nothing. It opens the
// file, checks that it is a PDF, counts its pages and reports to the listeners on the main
// thread, so that the screens around it run.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * load() reads the whole file on the calling thread and posts one report to the main looper. In
 * the library, decoding runs on a background task, so a large file does not block the caller there
 * as it does here.
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mPendingReport;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Drops the open document: a load not yet reported is not reported.
     */
    public void recycle() {
        if (mPendingReport != null) {
            mHandler.removeCallbacks(mPendingReport);
            mPendingReport = null;
        }
    }

    /**
     * Page objects in the file; at least 1, as pages inside compressed object streams are not
     * seen.
     */
    private static int countPages(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF file: " + file);
        }
        int pages = 0;
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) {
            pages++;
        }
        return Math.max(pages, 1);
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 0;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * This setting and the swipe, double-tap and annotation settings below ignore their
         * argument. In the library they change how pages are scrolled, zoomed and drawn.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /**
         * Opens the file and reports, on the main thread, loadComplete and the page shown, or
         * onError when the file is not a readable PDF.
         */
        public void load() {
            recycle();
            int pages = 0;
            Throwable error = null;
            try {
                pages = countPages(file);
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            final int pageCount = pages;
            final Throwable loadError = error;
            mPendingReport = new Runnable() {
                @Override
                public void run() {
                    mPendingReport = null;
                    if (loadError != null) {
                        if (onErrorListener != null) {
                            onErrorListener.onError(loadError);
                        } else {
                            Log.e(TAG, "load pdf error", loadError);
                        }
                        return;
                    }
                    if (onLoadCompleteListener != null) {
                        onLoadCompleteListener.loadComplete(pageCount);
                    }
                    if (onPageChangeListener != null) {
                        int page = Math.max(0, Math.min(defaultPage, pageCount - 1));
                        onPageChangeListener.onPageChanged(page, pageCount);
                    }
                }
            };
            mHandler.post(mPendingReport);
        }
    }
}
