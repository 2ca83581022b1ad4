/*
 * Builds a two-column grid of cake images from three sources: bundled assets, thumbnails already
 * saved for database rows, and new rows from a server JSON list. onViewCreated must run its steps
 * in order, because the fetch and thumbnail code append to adapter.items and need both thumbDir
 * and cakeAdapter set. The network request is queued only when ads can be shown and the stored
 * refresh time has passed. Each parsed row is saved through the DAO and its thumbnail is loaded
 * with Glide, then written as a PNG into thumbDir. Taps show an interstitial, then open
 * TextOnCakeActivity with the whole item list.
 */
package app.picker

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.birthday.dao.BirthdayDao
import model.NameOnCake
import model.MediaItem
import app.ui.ApiConfig
import app.ui.AppConfig
import app.ui.PreferenceStore
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R
import com.lorneto.photoframes.activities.TextOnCakeActivity
import gallery.adapters.FrameCategoryAdapter
import org.json.JSONArray
import org.json.JSONException
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class OnlineCakesFragment : Fragment() {

    private var cakeDao: BirthdayDao? = null
    private var cakeList: ArrayList<MediaItem?>? = null
    /**
     * Set by createDirectories; while it is null, isInsideThumbDir rejects every file, so no
     * thumbnail is downloaded or saved.
     */
    private var thumbDir: File? = null
    /**
     * Its items list is the shared target that the database loop and downloadThumbnail append to.
     */
    private var cakeAdapter: FrameCategoryAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cakeDao = BirthdayDatabase.getInstance(context).birthdayDao
        createDirectories()
        loadAssetCakes()
        initRecyclerView()
        fetchCakesFromServer()

    }

    /**
     * Both folders sit directly under the app's internal filesDir; mkdir creates one level, which
     * is enough because filesDir already exists.
     */
    private fun createDirectories() {
        if (context == null) return

        val separator = File.separator
        val basePath = requireContext().filesDir.absolutePath + separator

        thumbDir = File(basePath + "text_on_cake_thumb")
        if (!thumbDir!!.exists()) {
            thumbDir!!.mkdir()
        }

        val imgDir = File(basePath + "text_on_cake_img")
        if (!imgDir.exists()) {
            imgDir.mkdir()
        }
    }

    /**
     * Each asset file becomes an item whose thumbnail and full image are the same asset URI. An
     * IOException leaves the list with whatever was added before it.
     */
    private fun loadAssetCakes() {
        if (context == null) return

        cakeList = ArrayList()

        try {
            val assetNames = requireContext().assets.list("text_on _cake")
            for (name in assetNames!!) {
                cakeList!!.add(MediaItem(name,
                    "file:///android_asset/text_on _cake/$name",
                    "file:///android_asset/text_on _cake/$name"))
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun initRecyclerView() {
        if (view == null) return

        // The null check above means requireView cannot throw here.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvCakes)!!
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        cakeAdapter = FrameCategoryAdapter(
            activity,
            cakeList,
            object : FrameCategoryAdapter.FrameClickListener {
                override fun onLockedClick(position: Int) {
                    openEditorWithAd(position)
                }

                override fun onItemSelected(position: Int) {
                    openEditorWithAd(position)
                }
            }
        )
        recyclerView.adapter = cakeAdapter
    }

    private fun openEditorWithAd(position: Int) {
        if (activity != null) {
            AdManager.getInstance(context)
                .showInterstitial(activity,
                    { openEditor(position) },

                    requireActivity().findViewById(R.id.layoutAdsIntestitial),
                    requireActivity().findViewById(R.id.viewBlack)
                )
        } else {
            openEditor(position)
        }
    }

    /**
     * The adapter's whole item list goes along as a Serializable under "ARRAYLIST", so "pos"
     * indexes that list and isTemp=false marks it as non-template.
     */
    private fun openEditor(position: Int) {
        val intent = Intent(context, TextOnCakeActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("ARRAYLIST", cakeAdapter!!.items)
        bundle.putInt("pos", position)
        bundle.putBoolean("isTemp", false)
        intent.putExtra("BUNDLE", bundle)
        startActivity(intent)
    }

    /**
     * Volley delivers the response later, so the DAO rows read below come from earlier runs, not
     * from this request.
     */
    private fun fetchCakesFromServer() {
        val context = context
        val pref = PreferenceStore(context)

        val requestQueue: RequestQueue = Volley.newRequestQueue(context)
        val url: String = ApiConfig.BDAY_VIDEO_URL + "scripts/select_data.php?tname=text_on_cake&data=*"

        val stringRequest =
            StringRequest(
                Request.Method.GET, url,
                Response.Listener<String> { response ->
                    parseServerResponse(pref, response)
                },
                Response.ErrorListener { error ->
                    logError(error)
                })

        // The server is only queried again once the stored next-request time has passed
        if (AdManager.canShowAds(activity)) {
            if (System.currentTimeMillis() > pref.getLong(AppConfig.nameOnCakeReq)) {


                requestQueue.add(stringRequest)
            }
        }

        // Each stored row becomes a grid item if its thumbnail file is on disk; otherwise it is
        // handed to downloadThumbnail.
        val cakes: List<NameOnCake> = cakeDao!!.getAllNameOnCake()

        if (cakes.isNotEmpty()) {
            for (cake in cakes) {
                // For url "a.png" the thumbnail is text_on_cake_thumb/thumb_a.png, and the full
                // image path becomes text_on_cake_img/img_a.png by the replace below.
                val thumbFile = File(thumbDir, "thumb_" + cake.url)
                if (thumbFile.exists()) {
                    cakeAdapter!!.items.add(
                        MediaItem(
                            cake.url,
                            thumbFile.absolutePath, thumbFile.absolutePath.replace(
                                "text_on_cake_thumb/thumb",
                                "text_on_cake_img/img"
                            ),
                            cake.lockIcon,
                            cake.lockAd
                        )
                    )
                    cakeAdapter!!.notifyItemChanged(cakeAdapter!!.items.size - 1)
                } else {
                    try {
                        downloadThumbnail(cake)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // Add empty placeholders if no cakes found
            cakeList!!.add(null)
            // With no stored rows, four null entries are added; parseServerResponse removes one
            // per parsed server object.
            cakeList!!.add(null)
            cakeList!!.add(null)
            cakeList!!.add(null)
        }
    }

    /**
     * The next allowed query time is stored before parsing, so even a malformed body delays the
     * next request; a response at time T allows another only after T plus REFRESH_INTERVAL_MS.
     */
    private fun parseServerResponse(pref: PreferenceStore, jsonData: String) {
        try {
            val nextTime = System.currentTimeMillis() + AppConfig.REFRESH_INTERVAL_MS
            pref.putLong(AppConfig.nameOnCakeReq, nextTime)

            val jArr = JSONArray(jsonData)

            for (i in 0 until jArr.length()) {
                val obj = jArr.getJSONObject(i)
                // A lock flag is true only when its field is exactly the string "1".
                val cake =
                    NameOnCake(
                        obj.getString("url"),
                        obj.getString("lock_i") == "1",
                        obj.getString("lock_a") == "1"
                    )

                // The row is stored before its thumbnail is fetched, so a later launch can find
                // the row even if the download fails.
                cakeDao!!.insertNameOnCake(cake)
                downloadThumbnail(cake)

                // remove(null) drops just the first null entry, one per loop pass.
                cakeList!!.remove(null)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun logError(error: VolleyError) {
        Log.i("TAG", "Error :$error")
    }

    /**
     * The item is appended before the bitmap arrives, pointing at local paths that saveBitmap
     * fills later. Nothing happens if the file is outside thumbDir, already exists, or the context
     * is no longer alive.
     */
    private fun downloadThumbnail(cake: NameOnCake) {
        val thumbUrl = ApiConfig.BDAY_VIDEO_URL + "/assets/text_on_cake/thumb_" + cake.url
        val thumbName = "thumb_" + cake.url
        val thumbFile = File(thumbDir, thumbName)

        // With the application context, the Glide load is tied to the app rather than to this
        // fragment.
        val context = requireContext().applicationContext
        if (!isInsideThumbDir(thumbFile) || thumbFile.exists() || !AppConfig.isContextAlive(context))
            return

        // If the adapter is not built yet, neither the item nor the download happens.
        cakeAdapter?.let { adapter ->
            adapter.items.apply {
                add(
                    MediaItem(
                        cake.url,
                        thumbFile.absolutePath,
                        thumbFile.absolutePath.replace(
                            "text_on_cake_thumb/thumb",
                            "text_on_cake_img/img"
                        ),
                        cake.lockIcon,
                        cake.lockAd
                    )
                )
            }
            adapter.notifyItemChanged(adapter.items.size - 1)

            Glide.with(context)
                .asBitmap()
                .load(thumbUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        saveBitmap(resource, thumbName)
                    }

                    // Nothing is held after saving, so there is nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * The target is checked again against thumbDir before writing. Any failure is only printed,
     * leaving no file, so a later run sees it missing and tries again.
     */
    private fun saveBitmap(bitmap: Bitmap, thumbName: String) {
        val destinationFile = File(thumbDir, thumbName)
        if (!isInsideThumbDir(destinationFile)) return
        try {
            val outStream = FileOutputStream(destinationFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            outStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when the file's canonical parent is exactly thumbDir. For url "../x.png"
     * the path thumbDir/thumb_../x.png has parent thumb_.., so it is rejected, as is any nested
     * path. An IOException gives false.
     */
    private fun isInsideThumbDir(file: File): Boolean {
        val base = thumbDir ?: return false
        return try {
            file.canonicalFile.parentFile == base.canonicalFile
        } catch (e: IOException) {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout that holds the rvCakes grid used by initRecyclerView.
        return inflater.inflate(R.layout.fragment_simple_cakes, container, false)
    }
}
