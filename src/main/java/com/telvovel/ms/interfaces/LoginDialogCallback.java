package com.telvovel.ms.interfaces;

/**
 * Lets whoever holds a login dialog close it through a single method.
 */
public interface LoginDialogCallback {
    /**
     * Closes the dialog.
     * */
    public void dismiss();
}
