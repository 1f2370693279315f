/*
 * Screen that shows an instructions text passed in by its caller and closes when the user
 * confirms. Callers build its Intent with createIntent, so the text sits under the key that
 * onCreate reads.
 */
package com.fenvanor.validatedmeasures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.telvovel.ms.activity.UserActivity
import com.telvovel.ms.databinding.ActivityVmInstructionsBinding

class VMInstructionsActivity : UserActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityVmInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra, the text view keeps its layout content, and a null string becomes
        // empty. Scrolling is enabled so that long instructions can be moved inside the view.
        if (intent != null && intent.hasExtra(INSTRUCTIONS_KEY)) {
            binding.instructionsTxt.text = intent.getStringExtra(INSTRUCTIONS_KEY) ?: ""
            binding.instructionsTxt.movementMethod = ScrollingMovementMethod()
        }

        // Finishing only returns to the screen that started this one; no result is sent back.
        binding.gotItBtn.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    companion object {
        const val INSTRUCTIONS_KEY = "instructions"

        fun createIntent(context: Context, instructions: String): Intent {
            val args = Intent(context, VMInstructionsActivity::class.java)
            args.putExtra(INSTRUCTIONS_KEY, instructions)
            return args
        }
    }
}
