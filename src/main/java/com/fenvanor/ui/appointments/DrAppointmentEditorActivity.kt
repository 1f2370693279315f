/*
 * Shows the appointment editor screen: it inflates the layout through view binding, gets the
 * activity-scoped DrAppointmentEditorViewModel and hands it to the layout as its data-binding
 * variable.
 */
package com.fenvanor.ui.appointments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telvovel.ms.databinding.ActivityDrAppointmentEditorBinding

class DrAppointmentEditorActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityDrAppointmentEditorBinding
    private lateinit var mViewModel: DrAppointmentEditorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityDrAppointmentEditorBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this).get(DrAppointmentEditorViewModel::class.java)
        // The layout's binding expressions read their values from this view model.
        mBinding.viewModel = mViewModel
        setContentView(mBinding.root)
    }

}
