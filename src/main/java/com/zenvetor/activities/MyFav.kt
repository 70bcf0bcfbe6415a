/*
 * Shows the favourites stored for the current member as a divided vertical list, or an empty-state
 * label when there are none. onCreate initialises the preference and controller helpers, opens the
 * database and favourites DAO, and sets up the toolbar and list before any data arrives. The
 * SharedPreference fav flag picks the path: when false, favouritesDataJob runs for the stored
 * member_id on a background coroutine; when true, getFavData reads the DAO off the main thread and
 * posts the result to the UI. insertAll and deleteAll are fire-and-forget DAO writes on the
 * Default dispatcher.
 */
package com.zenvetor.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetor.AocnIanConDB
import com.zenvetor.R
import com.zenvetor.adapter.MyFavRecyclerAdapter
import com.zenvetor.dao.MyFavouritesDAO
import com.zenvetor.databinding.ActivityMyFavBinding
import com.zenvetor.models.MyFavourites
import com.zenvetor.utils.AppControllers
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFav : BaseActivity() {
    lateinit var binding: ActivityMyFavBinding
    private lateinit var aocnIanConDB: AocnIanConDB
    lateinit var myFavouritesDAO: MyFavouritesDAO
    private lateinit var myFavourites: List<MyFavourites>
    lateinit var myFavRecyclerAdapter: MyFavRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_fav)
        AppControllers.initialize(this)
        SharedPreference.initialize(this)
        // The !! throws here if getInstance returns null, so the DAO below is only fetched from a
        // non-null database.
        aocnIanConDB = AocnIanConDB.getInstance(this)!!
        myFavouritesDAO = aocnIanConDB.myFavDao()
        initViews()
        // The flag decides between running favouritesDataJob and reading the database directly;
        // this method does not call getFavData on the false path.
        if (!SharedPreference.getFav()) {
            CoroutineScope(Dispatchers.IO).launch {
                favouritesData(SharedPreference.get("member_id"))
            }
        } else {
            getFavData()
        }

    }

    private fun initViews() {
        setSupportActionBar(binding.favToolbar)
        // supportActionBar is only available after setSupportActionBar above, so these calls must
        // stay after it.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = "My Favourites"
        val layoutManager = LinearLayoutManager(baseContext)
        binding.rvFav.layoutManager = layoutManager
        binding.rvFav.setHasFixedSize(true)
        binding.rvFav.itemAnimator = DefaultItemAnimator()
        val dividerItemDecoration = DividerItemDecoration(
            binding.rvFav.context,
            layoutManager.orientation
        )
        binding.rvFav.addItemDecoration(dividerItemDecoration)
    }

    fun getFavData() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // Get data from database
                val memId = SharedPreference.get("member_id")
                // The query runs on the IO dispatcher, and the field is assigned before the UI
                // block is posted, so that block reads the loaded list.
                myFavourites = myFavouritesDAO.getFavourites(memId)
                runOnUiThread {
                    // Exactly one of the list and the empty label ends up visible, e.g. zero rows
                    // hides the list and shows the label.
                    if (myFavourites.isEmpty()) {
                        binding.rvFav.visibility = View.GONE
                        binding.lblEmptyView.visibility = View.VISIBLE
                    } else {
                        // A new adapter is built on each load rather than updating an existing
                        // one.
                        myFavRecyclerAdapter = MyFavRecyclerAdapter(this@MyFav, myFavourites)
                        binding.rvFav.adapter = myFavRecyclerAdapter
                        binding.lblEmptyView.visibility = View.GONE
                        binding.rvFav.visibility = View.VISIBLE
                    }
                }
                // This runs on the IO thread right after posting, possibly before the UI block has
                // executed.
                Log.i("TOPIC", myFavourites.size.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun favouritesData(memId: String) {
        // join suspends favouritesData until the launched job completes, so its caller resumes
        // only after favouritesDataJob returns.
        CoroutineScope(Dispatchers.IO).launch {
            favouritesDataJob(this@MyFav, memId)
        }.join()
    }

    fun insertAll(favourites: MyFavourites) {
        // Returns at once; the insert finishes later on the Default dispatcher, so callers cannot
        // assume it is done.
        CoroutineScope(Dispatchers.Default).launch {
            myFavouritesDAO.insertFav(favourites)
        }
    }

    fun deleteAll() {
        CoroutineScope(Dispatchers.Default).launch {
            myFavouritesDAO.deleteFav()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation goes to MainActivity through gotoScreen, and super is still called
            // afterwards.
            gotoScreen(this, MainActivity::class.java)
        }
        return super.onOptionsItemSelected(item)
    }
}
