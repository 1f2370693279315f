// Stand-in for the PDF viewer library (listener.OnErrorListener).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    /**
     * The document could not be opened.
     */
    void onError(Throwable t);
}
