/*
 * Shows the cake templates stored in the local database in a two-column grid and opens the cake
 * text editor for the one tapped. onViewCreated reads all cakes through the DAO before building
 * the adapter, so FrameListAdapter gets a filled list. Taps on locked and on selectable items both
 * go through openEditorWithAd. That method shows an AdManager interstitial and launches
 * TextOnCakeActivity from its callback, or launches it straight away when no activity is attached.
 */
package app.picker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.birthday.dao.BirthdayDao
import cake.CakeWithTexts
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R
import com.lorneto.photoframes.activities.TextOnCakeActivity
import gallery.adapters.FrameListAdapter
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase

class CakeTemplatesFragment : Fragment() {

    /**
     * Kept after onViewCreated; the list below is read through the database's own DAO property.
     */
    private var cakeDao: BirthdayDao? = null
    /**
     * Holds the rows read from the database, handed to the adapter as they are.
     */
    private var cakeList: ArrayList<CakeWithTexts>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val database = BirthdayDatabase.getInstance(context)
        cakeDao = database.birthdayDao
        cakeList = ArrayList()
        // The cast assumes the DAO returns an ArrayList; any other List type would throw
        // ClassCastException here.
        cakeList = database.birthdayDao.getAllCakes() as ArrayList<CakeWithTexts>?
        initRecyclerView()

    }

    private fun initRecyclerView() {
        // Called only from onViewCreated, so requireView has a view to return.
        val rv = requireView().findViewById<RecyclerView>(R.id.rvCakes)!!
        rv.layoutManager = GridLayoutManager(context, 2)
        val listAdapter = FrameListAdapter(
            activity,
            cakeList,
            object : FrameListAdapter.FrameSelectionListener {
                override fun onLockedFrameClicked(position: Int) {
                    openEditorWithAd(position)
                }

                override fun onFrameSelected(position: Int) {
                    openEditorWithAd(position)
                }
            },
            true
        )
        rv.adapter = listAdapter
    }

    /**
     * The interstitial gets the activity's overlay and dimming views, and the editor opens from
     * its completion callback.
     */
    private fun openEditorWithAd(position: Int) {
        if (activity != null) {
            AdManager.getInstance(context)
                .showInterstitial(activity,
                    { launchEditor(position) },

                    requireActivity().findViewById(R.id.layoutAdsIntestitial),
                    requireActivity().findViewById(R.id.viewBlack)
                )

        } else {
            launchEditor(position)
        }
    }

    /**
     * Only the tapped index and isTemp=true travel, wrapped in a nested "BUNDLE" extra; no item
     * data is passed.
     */
    private fun launchEditor(position: Int) {
        val intent = Intent(context, TextOnCakeActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("pos", position)
        bundle.putBoolean("isTemp", true)
        intent.putExtra("BUNDLE", bundle)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout that holds rvCakes, which initRecyclerView looks up.
        return inflater.inflate(R.layout.fragment_cake_text_templates, container, false)
    }
}
