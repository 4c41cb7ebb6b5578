/*
 * Lists media files of one chosen kind found anywhere under external storage, and lets the user
 * restore, delete or share each one. onCreate reads the kind from the launching intent, sets up
 * the list, then walks the storage tree in an IO coroutine. getData posts each match to the main
 * thread, where it is appended to recoverFileList and reported to the adapter, so the list only
 * changes on the main thread. A tap reaches onItemClick through ItemClickInterface and opens a
 * dialog whose buttons act on the file at that list position.
 */
package com.example.fileobserverapplication.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.fileobserverapplication.R
import com.example.fileobserverapplication.adapters.DisplayMediaAdapter
import com.example.fileobserverapplication.ads.AdsManagerSimple
import com.example.fileobserverapplication.databinding.ActivityDisplayMediaBinding
import com.example.fileobserverapplication.interfaces.ItemClickInterface
import com.example.fileobserverapplication.models.MyFileModel
import com.example.fileobserverapplication.utils.Constants
import com.example.fileobserverapplication.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisplayMediaActivity : AppCompatActivity(), ItemClickInterface {
    private lateinit var binding: ActivityDisplayMediaBinding
    /**
     * The adapter gets this same list in initRV, so additions and removals here appear on screen
     * after the matching notify call.
     */
    var recoverFileList = ArrayList<MyFileModel>()
    private lateinit var adapter: DisplayMediaAdapter
    /**
     * Only "Videos" or "Images" selects an extension list; any other value makes the walk collect
     * nothing.
     */
    private var fileType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisplayMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdsManagerSimple.getInstance().showAdMobBannerAd(this,binding.bannerRecovery)

        // A missing extra becomes the text "null", which matches neither kind, so the list stays
        // empty.
        fileType = intent?.getStringExtra("fileType").toString()
        val root = File(Environment.getExternalStorageDirectory().path)
        binding.tvType.text = "Recover $fileType"

        initRV()


        // The whole tree is walked on an IO thread, which stops when the screen is destroyed. Each
        // match is added to the list and the adapter on the main thread as the walk finds it.
        lifecycleScope.launch(Dispatchers.IO) {
            getData(root)
            withContext(Dispatchers.Main) {
                updateUI()
            }
        }

        binding.ivBack.setOnClickListener { onBackPressed() }
    }


    /**
     * This must run before the walk starts, because the inserts that getData posts call the
     * adapter.
     */
    private fun initRV() {
        adapter = DisplayMediaAdapter(this, recoverFileList, this)
        binding.rvRecovery.layoutManager = LinearLayoutManager(this)
        binding.rvRecovery.adapter = adapter
    }


    // Walks the directory tree and collects files whose extension matches the selected type
    private fun getData(dir: File) {
        if (dir.exists()) {
            // listFiles returns null for unreadable directories or on I/O errors, and those
            // directories are skipped.
            val listFiles = dir.listFiles()
            if (listFiles != null) {
                for (file in listFiles) {
                    // The recursive walk never checks for coroutine cancellation, so this check is
                    // what ends it early once the screen is gone.
                    if (isDestroyed) return
                    if (file.isDirectory) {
                        getData(file)
                    } else {
                        val model = MyFileModel(
                            file.name,
                            file.path,
                            file.length(), false
                        )
                        // For example, "/sdcard/DCIM/clip.mp4" gives "mp4". With no dot anywhere,
                        // lastIndexOf gives -1 and the whole path is kept, which matches no listed
                        // extension. The later contains check is case sensitive.
                        val fileExt = file.path.substring(file.path.lastIndexOf(".") + 1)
                        if (fileType == "Videos") {
                            if (Constants.videosExtArrayList.contains(fileExt)) {
                                // The add and the insert notice run together on the main thread,
                                // so size - 1 is the index of the item just added.
                                runOnUiThread {
                                    recoverFileList.add(model)
                                    adapter.notifyItemInserted(recoverFileList.size - 1)
                                }
                            }
                            // This runs for every file visited, matched or not, so the count keeps
                            // pace with the posted inserts.
                            runOnUiThread {
                                binding.tvTotalItems.text =
                                    "${recoverFileList.size} $fileType"
                            }
                        } else if (fileType == "Images") {
                            if (Constants.imagesExtArrayList.contains(fileExt)) {
                                runOnUiThread {
                                    recoverFileList.add(model)
                                    adapter.notifyItemInserted(recoverFileList.size - 1)
                                }
                            }
                            runOnUiThread {
                                updateTV()
                            }
                        }

                    }
                }
            }
        }
    }

    private fun updateTV() {
        binding.tvTotalItems.text = "${recoverFileList.size} $fileType"
    }

    /**
     * This runs once, after the walk returns: it hides the spinner and redraws every row.
     */
    fun updateUI() {
        binding.progressCircular.visibility = View.GONE
        adapter.notifyDataSetChanged()
    }

    /**
     * Any exception while building the dialog, such as an out-of-range position, is caught and
     * dropped.
     */
    override fun onItemClick(position: Int) {
        try {
            showMyDialog(position)
        } catch (e: Exception) {

        }
    }


    private fun showMyDialog(pos: Int) {
        // pos is the position passed in by the tap, and all three buttons use this File and this
        // index.
        val currentFile = File(recoverFileList[pos].filePath)
        val dialog = Dialog(this)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.info_card)
        dialog.setCancelable(true)
        // Back closes the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        val restore = dialog.findViewById<LinearLayout>(R.id.layout_restore)
        val delete = dialog.findViewById<LinearLayout>(R.id.layout_delete)
        val share = dialog.findViewById<LinearLayout>(R.id.layout_share)

        val name = dialog.findViewById<TextView>(R.id.tv_name)
        val length = dialog.findViewById<TextView>(R.id.tv_length)
        val path = dialog.findViewById<TextView>(R.id.tv_path)
        val date = dialog.findViewById<TextView>(R.id.tv_date)

        name.text = currentFile.name
        length.text = Utils.convertIntoDataSize(currentFile.length())
        path.text = currentFile.path
        date.text = Utils.parseDateToddMMyyyy(currentFile.lastModified())

        restore.setOnClickListener {
            // Every restore, images included, is copied to a "Video Recovery" folder at the root
            // of external storage and keeps the file name.
            val restoredFile = File(
                Environment.getExternalStorageDirectory(),
                "Video Recovery/" + currentFile.name
            )

            // parentFile is that folder and is not null here, because the File was built from a
            // parent and a child. mkdirs creates the folder on the first restore.
            if (!restoredFile.parentFile!!.exists()) {
                restoredFile.parentFile!!.mkdirs()
            }
            Utils.copyFileFast1(currentFile, restoredFile)

            Toast.makeText(applicationContext, "File is restored successfully", Toast.LENGTH_SHORT)
                .show()
            dialog.dismiss()


        }
        delete.setOnClickListener {
            // If delete fails, the file and the list stay as they were, and the dialog closes with
            // a message.
            if (!currentFile.delete()) {
                Toast.makeText(applicationContext, "File could not be deleted", Toast.LENGTH_SHORT)
                    .show()
                dialog.dismiss()
                return@setOnClickListener
            }
            // This removes the item at the position captured when the dialog opened, and later
            // items shift up by one.
            recoverFileList.removeAt(pos)
            adapter.notifyItemRemoved(pos)
            dialog.dismiss()
            updateTV()
            Toast.makeText(applicationContext, "File deleted successfully", Toast.LENGTH_SHORT)
                .show()

            share.setOnClickListener {
                val fileToShare = File(recoverFileList[pos].filePath)
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // The authority must match the FileProvider declared for this package, and
                // getUriForFile throws if the file lies outside that provider's configured paths.
                // The read-grant flag lets the receiving app open the URI.
                sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.provider", fileToShare))
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The wildcard type leaves the receiving app to work out what kind of media it is.
                sendIntent.type = "*/*"
                startActivity(Intent.createChooser(sendIntent, null))
            }
        }

        // The path is read from the list again when the button is clicked, rather than taken from
        // currentFile.
        share.setOnClickListener {
            val fileToShare = File(recoverFileList[pos].filePath)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.provider", fileToShare))
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendIntent.type = "*/*"
            startActivity(Intent.createChooser(sendIntent, null))
        }


    }


}
