/*
 * Lists appointments: it builds the screen through view binding with an activity-scoped
 * DrAppointmentsViewModel and adds an options menu. The menu's add item opens
 * DrAppointmentEditorActivity for a result, and every other menu item goes to a shared menu
 * handler.
 */
package com.fenvanor.ui.appointments

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.telvovel.ms.R
import com.telvovel.ms.databinding.ActivityDrAppointmentsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DrAppointmentsActivity : Hilt_DrAppointmentsActivity() {

    private lateinit var mBinding: ActivityDrAppointmentsBinding
    private lateinit var mViewModel: DrAppointmentsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityDrAppointmentsBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this).get(DrAppointmentsViewModel::class.java)
        mBinding.viewModel = mViewModel
        setContentView(mBinding.root)
        setGoogleAnalyticViewName("")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add item starts the editor with request code 4, and any other item id goes to
        // com.telvovel.ms.util.Menu.options along with this activity.
        if (item.itemId == androidx.appcompat.R.id.add) {
            startActivityForResult(
                Intent(this, DrAppointmentEditorActivity::class.java),
                4
            )
        } else com.telvovel.ms.util.Menu.options(
            item.itemId,
            this
        )
        // Every selection is reported as handled, whichever branch ran.
        return true
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is constructed and before it starts, which the Activity Result API requires.
     */
    val getContent: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
    }
}
