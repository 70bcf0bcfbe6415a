/*
 * Shows a menu of six rows: five open other screens through gotoScreen, and the sixth asks the
 * user to confirm logout. After confirmation, the logout call runs on the IO dispatcher with the
 * stored member id and a device identifier. onCreate must assign binding before initViews runs,
 * because initViews uses it to set up the toolbar and the click listeners. The toolbar's up arrow
 * closes the activity.
 */
package com.zenvetor.activities

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zenvetor.R
import com.zenvetor.databinding.ActivityDashboardBinding
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog

class Dashboard : BaseActivity(), View.OnClickListener {

	lateinit var binding : ActivityDashboardBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// binding is lateinit, so reading it before this assignment, as initViews does, would
		// throw.
		binding = DataBindingUtil.setContentView(this,R.layout.activity_dashboard)
		initViews()
	}

	private fun initViews() {
		setSupportActionBar(binding.dashboardToolbar)
		// supportActionBar is only non-null after setSupportActionBar on the previous line, so
		// these non-null assertions depend on that order.
		supportActionBar!!.setDisplayShowHomeEnabled(true)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.title = "My AOCN-IANCON 2022"

		binding.llMyProfile.setOnClickListener(this)
		binding.llMyFav.setOnClickListener(this)
		binding.llMyQues.setOnClickListener(this)
		binding.llMyNotes.setOnClickListener(this)
		binding.llFeedback.setOnClickListener(this)
		binding.llLogout.setOnClickListener(this)

	}

	override
	fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The up arrow finishes the activity, but the item still goes to the superclass, and its
		// result is returned.
		if (item.itemId == android.R.id.home) {
			finish()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onClick(v: View?) {
		// One listener serves all six rows, so the click is dispatched by view id; a null view or
		// any other id does nothing.
		when (v?.id) {
			R.id.llMyProfile -> {
				gotoScreen(this, MyProfile::class.java)
			}
			R.id.llMyFav -> {
				gotoScreen(this, MyFav::class.java)
			}
			R.id.llMyQues -> {
				gotoScreen(this, MyQuestions::class.java)
			}
			R.id.llMyNotes -> {
				gotoScreen(this, Notes::class.java)
			}
			R.id.llFeedback -> {
				gotoScreen(this, FeedBackActivity::class.java)
			}
			R.id.llLogout -> {
				logOutDialog()
			}
		}
	}

	private fun logOutDialog() {
		// Android ID on API 29+, device IMEI below
		val imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
		} else {
			getMyImeiNO(this)
		}
		Log.i("IMEI", "" + imei)
		val builder = AlertDialog.Builder(this, R.style.diag_style)
		builder.setMessage("Are you sure you want to Logout? ")
		builder.setCancelable(true)
		// The dialog is dismissed first, then the member id is read and the logout call is started
		// on an IO coroutine, keeping that work off the main thread.
		builder.setPositiveButton("Yes") { dialog, _ ->
			dialog.cancel()
			CoroutineScope(Dispatchers.IO).launch {
				var memId = SharedPreference.get("member_id")
				logOutService(memId, imei)
			}
		}
		builder.setNegativeButton("No") { dialog, _ ->
			dialog.cancel()
		}
		val alert = builder.create()
		alert.show()
	}

	 /**
	  * Starts a child job in a new IO scope, and join() suspends the caller until logOutServiceJob
	  * returns, so the coroutine launched in logOutDialog ends only after the logout work.
	  */
	 suspend fun logOutService(memId: String, imei: String) {
		CoroutineScope(Dispatchers.IO).launch {
			logOutServiceJob(this@Dashboard, memId, imei)
		}.join()
	}
}
