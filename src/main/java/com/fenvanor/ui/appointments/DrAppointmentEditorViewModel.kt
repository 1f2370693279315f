/*
 * Empty view model that backs the appointment editor screen's layout binding.
 */
package com.fenvanor.ui.appointments

import androidx.lifecycle.ViewModel

class DrAppointmentEditorViewModel : ViewModel() {
}
