package com.fenvanor.ui.scanqrcode;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state. The public no-argument constructor lets ViewModelProvider create it.
 */
public class ScanQrcodeViewModel extends ViewModel {

    public ScanQrcodeViewModel() {
    }
}
