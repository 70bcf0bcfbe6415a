/*
 * Shows the scientific-programme entries for one speaker, whose name comes from the launching
 * intent's extras under "speaker_name". onCreate binds the layout and opens the database DAO. It
 * then sets up the toolbar and list before starting a background lookup, because initViews needs
 * speakerName and getDetails needs the DAO. getDetails queries on the IO dispatcher, then hands
 * the result to a main-thread coroutine. That coroutine either fills the list through
 * SpeakerDataRecyclerAdapter or shows the empty label.
 */
package com.zenvetor.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetor.AocnIanConDB
import com.zenvetor.R
import com.zenvetor.adapter.SpeakerDataRecyclerAdapter
import com.zenvetor.dao.ScientificProgrammeDAO
import com.zenvetor.databinding.ActivitySpeakerDetailBinding
import com.zenvetor.models.SciProg
import com.zenvetor.utils.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeakerDetailActivity : BaseActivity() {

    lateinit var bundle: Bundle
    lateinit var sciProg:List<SciProg>
    private lateinit var speakerAdapter: SpeakerDataRecyclerAdapter
    private lateinit var binding: ActivitySpeakerDetailBinding
    private lateinit var sciProDao: ScientificProgrammeDAO
    private lateinit var speakerName:String
    private lateinit var db: AocnIanConDB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speaker_detail)

        // The extras are asserted non-null, so starting this screen without any extras throws
        // here.
        bundle = intent.extras!!
        speakerName = bundle.getString("speaker_name",null)
        db = AocnIanConDB.getInstance(this)!!
        sciProDao = db.scientificProgrammeDao()
        initViews()
        // The database read runs on an IO-dispatcher coroutine so it does not block the UI thread,
        // and getDetails switches back to Main for the view changes.
        CoroutineScope(Dispatchers.IO).launch{
            getDetails(speakerName)
        }
    }

    private fun initViews(){
        setSupportActionBar(binding.speakerToolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title ="Speaker"
        supportActionBar!!.subtitle ="$speakerName"

        val layoutManager = LinearLayoutManager(baseContext)
        binding.rvSpeakerDetails.layoutManager = layoutManager
        binding.rvSpeakerDetails.setHasFixedSize(true)
        binding.rvSpeakerDetails.itemAnimator = DefaultItemAnimator()
        binding.rvSpeakerDetails.addItemDecoration(DividerItemDecoration(binding.rvSpeakerDetails.context, layoutManager.orientation))
    }

    /**
     * Loads all entries for the name into sciProg, then joins the main-thread block, so the
     * function returns only after the views show the result.
     */
    private suspend fun getDetails(speakerName:String){
        sciProg = sciProDao.getSciProDataBySpeaker(speakerName)
        // Views may only be touched on the main thread
        CoroutineScope(Dispatchers.Main).launch {
           // An empty result hides the list and shows lblEmptyView, and a non-empty one does the
           // reverse, so exactly one of the two ends up visible.
           if(sciProg.isEmpty()){
               binding.rvSpeakerDetails.visibility = View.GONE
               binding.lblEmptyView.visibility = View.VISIBLE
           }else{
               // A new adapter is built on each call, with the activity as its context.
               speakerAdapter  = SpeakerDataRecyclerAdapter(this@SpeakerDetailActivity,sciProg as ArrayList<SciProg>)
               binding.rvSpeakerDetails.adapter = speakerAdapter
               binding.lblEmptyView.visibility = View.GONE
               binding.rvSpeakerDetails.visibility = View.VISIBLE
           }
        }.join()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is the up arrow enabled in initViews and closes the screen, and every item is
            // still passed on to the superclass.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
