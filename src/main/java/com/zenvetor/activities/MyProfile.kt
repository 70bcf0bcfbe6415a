/*
 * Displays the stored login details of the current member on a profile screen. onCreate opens the
 * database and login DAO, sets up the toolbar, then runs getLoginData on the IO dispatcher. That
 * method queries by the member_id preference and hands the first row to a Main-thread coroutine
 * that fills the text views. Up navigation just finishes the activity.
 */
package com.zenvetor.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.zenvetor.AocnIanConDB
import com.zenvetor.R
import com.zenvetor.dao.LoginDAO
import com.zenvetor.databinding.ActivityMyProfileBinding
import com.zenvetor.models.Login
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyProfile : BaseActivity() {
    lateinit var binding: ActivityMyProfileBinding
    lateinit var aocnIanConDB: AocnIanConDB
    lateinit var myLoginDAO: LoginDAO
    lateinit var login: List<Login>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile)
        // The !! throws if no database instance is returned.
        aocnIanConDB = AocnIanConDB.getInstance(this)!!
        myLoginDAO = aocnIanConDB.loginDao()
        initViews()
        // getLoginData is not a suspend function and runs the DAO query synchronously, so it is
        // launched on IO to keep the query off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            getLoginData()
        }
    }

    private fun getLoginData() {
        try {
            // Get data from database
            val memId = SharedPreference.get("member_id")
            login = myLoginDAO.getLoginData(memId)
            // Views may only be changed on the main thread, so the binding updates move to the
            // Main dispatcher after the query.
            CoroutineScope(Dispatchers.Main).launch {
                // With no rows for the member every field keeps its layout text; with several rows
                // only the first is shown.
                if (login.isNotEmpty()) {
                    binding.tvRegNo.text = login[0].regNo
                    // The parts are joined with single spaces, e.g. title T, fname F and lname L
                    // give "T F L".
                    binding.tvName.text = login[0].title + " " + login[0].fname + " " + login[0].lname
                    binding.tvMobile.text = login[0].mobile
                    binding.tvEmail.text = login[0].email
                    binding.tvCity.text = login[0].city
                    binding.tvRegType.text = login[0].regType
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViews() {
        setSupportActionBar(binding.profileToolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "My Profile"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Closes this screen and returns to the activity beneath it rather than starting a new
            // one.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
