/*
 * Lists every file in the hidden .Video Recovery folder and lets the user restore, delete or share
 * each one. onCreate fills recoverlist, which the ImageAdapter shares, and sorts each file into
 * image or video by its extension against Constants' image list. Those counts drive the summary
 * text through updateUI. Tapping a row goes through onItemClick to showMyDialog. Its restore and
 * delete actions both end in deleteItem, which removes the file, its row and its count together so
 * the list, adapter and counters stay in step.
 */
package com.example.fileobserverapplication.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fileobserverapplication.R;
import com.example.fileobserverapplication.adapters.ImageAdapter;
import com.example.fileobserverapplication.ads.AdsManagerSimple;
import com.example.fileobserverapplication.interfaces.ItemClickInterface;
import com.example.fileobserverapplication.utils.Constants;
import com.example.fileobserverapplication.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class RecoverFileActivity extends AppCompatActivity implements ItemClickInterface {
    private RecyclerView recyclerView;
    LinearLayout bannerLayout;
    private ImageView imageView;
    private TextView tvTotalFile, tvType,tvEmpty;
    String type;
    String bundle;
    ImageAdapter imageAdapter;
    /**
     * Shared with imageAdapter, so list indexes are adapter positions; removals must go through
     * deleteItem to keep both aligned.
     */
    private ArrayList<File> recoverlist = new ArrayList<>();
    private int count = 0;
    /**
     * Per-type tallies. Any file whose extension is not in the image list counts as a video.
     */
    private int videoCount = 0;
    private int imagesCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.images_recover);
        tvTotalFile = findViewById(R.id.tv_total_items);
        tvType = findViewById(R.id.tv_photos);
        tvEmpty = findViewById(R.id.tv_empty);

        bannerLayout = findViewById(R.id.banner_images_recovery);
        AdsManagerSimple.getInstance().showAdMobBannerAd(RecoverFileActivity.this, bannerLayout);
        imageView = findViewById(R.id.iv_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.rv_images_recover);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new ImageAdapter(this, recoverlist, this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(imageAdapter);
        Log.e("getExtras:", "onCreate: " + type);
        // Same folder MainActivity reads, here built with File.separator.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + ".Video Recovery";
        if (new File(path).exists()) {

            File[] list = new File(path).listFiles();
            if (list != null) {
                // No sort is applied, so the order is whatever listFiles returns, unlike the
                // newest-first home screen list.
                for (File file : list) {
                    recoverlist.add(file);
                    String absolutePath = file.getPath();
                    // The extension is the text after the last dot of the whole path, so clip.mp4
                    // gives mp4. For a file named clip with no dot, the last dot is the one in
                    // .Video Recovery, giving Video Recovery/clip, which counts as a video.
                    String extension = absolutePath.substring(absolutePath.lastIndexOf(".") + 1);
                    if (Constants.INSTANCE.getImagesExtArrayList().contains(extension)) {
                        imagesCount++;
                    } else {
                        videoCount++;
                    }
                    // Called once per file, and only the last call's text remains.
                    updateUI();
                }
            }
        }
        if (recoverlist.isEmpty()) {
            // Shown here, and again by deleteItem once the last file goes.
            tvEmpty.setVisibility(View.VISIBLE);
        }
        // One full refresh after filling, since files were added straight to the list.
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * The three click handlers below capture position and use it only when clicked, after the
     * dialog has opened.
     */
    public void showMyDialog(int position) {
        File image = recoverlist.get(position);
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_card);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        LinearLayout restore = dialog.findViewById(R.id.layout_restore);
        LinearLayout delete = dialog.findViewById(R.id.layout_delete);
        LinearLayout share = dialog.findViewById(R.id.layout_share);
        TextView tvname = dialog.findViewById(R.id.tv_name);
        TextView tvsize = dialog.findViewById(R.id.tv_length);
        TextView tvpath = dialog.findViewById(R.id.tv_path);
        TextView tvdate = dialog.findViewById(R.id.tv_date);

        tvname.setText(image.getName());
        tvsize.setText(Utils.INSTANCE.convertIntoDataSize(image.length()));
        tvpath.setText("Recycle Bin");
        tvdate.setText(Utils.INSTANCE.parseDateToddMMyyyy(image.lastModified()));

        restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = recoverlist.get(position);
                // The restored copy goes to the visible Video Recovery folder with no leading dot,
                // e.g. /storage/emulated/0/Video Recovery/clip.mp4.
                File restoredFile = new File(Environment.getExternalStorageDirectory(),
                        "Video Recovery" + "/" + file.getName());
                Utils.INSTANCE.copyFileFast1(file, restoredFile);
                // Removes the bin copy together with its row and its counter, as a delete does.
                deleteItem(position);

                Toast.makeText(RecoverFileActivity.this, "File is restored successfully", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast text follows deleteItem's result, which is false when File.delete
                // fails or an exception is caught.
                boolean deleted = deleteItem(position);
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), deleted ? "File is deleted" : "File could not be deleted", Toast.LENGTH_SHORT).show();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File imageFile = recoverlist.get(position);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The authority is packageName.provider. It must match a provider declared in the
                // manifest whose paths cover this folder, or getUriForFile throws
                // IllegalArgumentException.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(RecoverFileActivity.this, getPackageName() + ".provider", imageFile));
                // Lets the receiving app open the content URI, which it could not read otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A wildcard MIME type lets the chooser offer any app, since the file may be an
                // image or a video.
                intent.setType("*/*");
                startActivity(Intent.createChooser(intent, null));
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        try {
            // The get call acts as the guard. A stale position throws IndexOutOfBoundsException,
            // the catch swallows it, and no dialog opens.
            recoverlist.get(position).lastModified();
            showMyDialog(position);
        } catch (Exception e) {
        }
    }

    // True once the file is gone and its row removed.
    private boolean deleteItem(int position) {
        // The file is deleted first; the list, adapter and counters change only after success, so
        // a failed delete leaves all of them unchanged.
        try {
            File file = recoverlist.get(position);
            String absolutePath = file.getPath();
            // Derived before deletion by the same rule as onCreate, so the counter that was
            // incremented for this file is the one decremented.
            String extension = absolutePath.substring(absolutePath.lastIndexOf(".") + 1);
            if (!file.delete()) {
                return false;
            }
            recoverlist.remove(position);
            // notifyItemRemoved animates the later rows into place; each row after this one shifts
            // down by one position.
            imageAdapter.notifyItemRemoved(position);
            if (Constants.INSTANCE.getImagesExtArrayList().contains(extension)) {
                imagesCount--;
            } else {
                videoCount--;
            }
            updateUI();
            if (recoverlist.isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
            }
            return true;
        } catch (Exception ex) {
        }
        // Reached when an exception is caught, e.g. a stale position from get, or a
        // SecurityException from delete.
        return false;
    }

    /**
     * Rebuilds the summary from both counters, e.g. 3 images and 2 videos give "3 Image(s), 2
     * Video(s)".
     */
    private void updateUI() {
        tvTotalFile.setText(imagesCount + " Image(s), " + videoCount + " Video(s)");
    }
}
