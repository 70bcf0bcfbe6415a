/*
 * Shows a speaker's CV on a landscape screen: onCreate reads the speaker name from the launching
 * intent, shows a placeholder image when the name is missing, and otherwise passes this activity
 * and the name to cvDataJob on an IO coroutine.
 */
package com.zenvetor.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenvetor.R
import com.zenvetor.databinding.ActivityCvBinding
import com.zenvetor.utils.AppControllers
import com.zenvetor.utils.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CV : BaseActivity() {

    lateinit var binding: ActivityCvBinding

    private lateinit var name: String
    private lateinit var bundle: Bundle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_cv
        )

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        AppControllers.initialize(applicationContext)

        // extras!! throws if the activity was started without extras, so callers must put a Bundle
        // in the intent.
        bundle = intent.extras!!
        name = bundle.getString("speaker_name", "")

        // Without a speaker name a placeholder image is shown instead of loading the CV
        if (name.isEmpty() || name == "null") {
            binding.imageView.setImageResource(R.drawable.cv_msg)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                cvData(name)
            }
        }

        binding.imgClose.setOnClickListener { finish() }
    }

    private suspend fun cvData(name: String) {
        // The inner job is joined, so cvData returns only after cvDataJob has finished.
        CoroutineScope(Dispatchers.IO).launch {

            cvDataJob(this@CV, name)

        }.join()
    }
}
