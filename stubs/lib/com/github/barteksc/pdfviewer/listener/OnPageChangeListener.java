// Stand-in for the PDF viewer library (listener.OnPageChangeListener).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /**
     * The page shown is now page (from 0) of pageCount.
     */
    void onPageChanged(int page, int pageCount);
}
