// Stand-in for the PDF viewer library (listener.OnLoadCompleteListener).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /**
     * The document is open.
     */
    void loadComplete(int nbPages);
}
