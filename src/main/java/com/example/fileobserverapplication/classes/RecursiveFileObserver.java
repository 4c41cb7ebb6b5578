/*
 * Watches a directory tree by creating one SingleFileObserver per directory, and each of them
 * sends its events, with a full path, to the outer onEvent. That handler only logs most events. An
 * OPEN on a file whose extension is in the Constants list copies the file into the app cache. A
 * DELETE copies a cache file of the same name into a hidden recovery folder on external storage,
 * so a restore depends on an earlier OPEN having left that copy. startWatching and stopWatching
 * share mObserver, which is null exactly while nothing is being watched.
 */
package com.example.fileobserverapplication.classes;

import android.content.Context;
import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import com.example.fileobserverapplication.utils.Constants;
import com.example.fileobserverapplication.utils.Utils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.filefilter.FileFileFilter;

public class RecursiveFileObserver extends FileObserver {

    /**
     * One observer for the root and one for each subdirectory found at start. Because the list is
     * null when idle, repeated start or stop calls do nothing.
     */
    List<SingleFileObserver> mObserver;
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();
    public File[] list;
    public ArrayList<String> list1 = new ArrayList<>(10);
    private Context context;
    private String absolutepath;
    /**
     * Mask given to each per-directory observer. The superclass watch built with ALL_EVENTS is
     * never started by the overridden startWatching, so events reach onEvent only through these
     * observers.
     */
    int mMask;
    public RecursiveFileObserver(Context context1, String path) {
        // Defaults the per-directory mask to ALL_EVENTS.
        this(context1,path, FileObserver.ALL_EVENTS);
    }
    public RecursiveFileObserver(Context context1, String path, int mask) {
        super(path, ALL_EVENTS);
        absolutepath = path;
        mMask = mask;
        context = context1;
    }

    // Registers one observer for the root directory and each of its subdirectories.
    @Override
    public void startWatching() {
        // Stops a second call while watching; stopWatching sets mObserver back to null so the tree
        // can be scanned again.
        if (mObserver != null) return;
        mObserver = new ArrayList<SingleFileObserver>();
        // Walks the tree depth-first with an explicit stack, so deep trees do not recurse on the
        // call stack.
        Stack<String> stack = new Stack<String>();
        stack.push(absolutepath);

        while (!stack.isEmpty()) {
            String parent = stack.pop();
            // Every popped path gets an observer, including the root, even when it is missing or
            // is not a directory.
            mObserver.add(new SingleFileObserver(parent, mMask));
            File path = new File(parent);
            File[] files = path.listFiles();
            // listFiles returns null for a path that is not a readable directory. Such a path
            // keeps its observer but adds no children.
            if (null == files) continue;
            for (File f : files) {
                if (f.isDirectory() && !f.getName().equals(".") && !f.getName().equals("..")) {
                    stack.push(f.getPath());
                }
            }
        }
        // Observers start only after the whole scan ends. Directories created later get no
        // observer until stopWatching and startWatching run again.
        for (SingleFileObserver sfo : mObserver) {
            sfo.startWatching();
        }
    }

    @Override
    public void stopWatching() {
        if (mObserver == null)
            return;

        for (SingleFileObserver sfo : mObserver) {
            sfo.stopWatching();
        }
        // Clearing and then nulling lets the next startWatching build a fresh list.
        mObserver.clear();
        mObserver = null;
    }


    @Override
    public void onEvent(int event, String path) {
        // Event values are compared whole, so a value carrying flag bits beyond one constant
        // matches no case and is logged by the default branch.
        switch (event) {
            case FileObserver.ACCESS:
                Log.i("RecursiveFileObserver", "ACCESS: " + path);
                break;
            case FileObserver.ATTRIB:
                Log.i("RecursiveFileObserver", "ATTRIB: " + path);
                break;
            case FileObserver.CLOSE_NOWRITE:
                Log.i("RecursiveFileObserver", "CLOSE_NOWRITE: " + path);
                break;
            case FileObserver.OPEN:
                Log.e("RecursiveFileObserver", "OPEN: " + path);
                if(path != null){
                    File file = new File(path);
                    // Takes the text after the last dot, so "/a/clip.mp4" gives "mp4". With no
                    // dot, lastIndexOf is -1 and the whole path is compared.
                    String extension = path.substring(path.lastIndexOf(".") + 1);
                    if (Constants.INSTANCE.getAllFilesExtList().contains(extension)) {
                        makeBackup(file);
                    }
                }
                break;
            case FileObserver.MODIFY:
                Log.i("RecursiveFileObserver", "MODIFY: " + path);
                break;
            case FileObserver.CREATE:
                Log.i("RecursiveFileObserver", "CREATE: " + path);
                break;
            case FileObserver.CLOSE_WRITE:
                Log.i("RecursiveFileObserver", "CLOSE WRITE: " + path);
                break;
            case FileObserver.DELETE:
                Log.e("RecursiveFileObserver", "DELETE: " + path);
                if(path != null){
                    // Does nothing unless the cache already holds a file with this name.
                    deleteCalled(new File(path));
                }
                break;
            case FileObserver.DELETE_SELF:
                Log.i("RecursiveFileObserver", "DELETE_SELF: " + path);
                break;
            case FileObserver.MOVE_SELF:
                Log.i("RecursiveFileObserver", "MOVED_SELF: " + path);
                break;
            case FileObserver.MOVED_FROM:
                Log.i("RecursiveFileObserver", "MOVE_FROM: " + path);
                break;
            case FileObserver.MOVED_TO:
                Log.i("RecursiveFileObserver", "MOVE_TO: " + path);
                break;
            default:
                Log.i("RecursiveFileObserver", "DEFAULT(" + event + "): " + path);
        }
    }

    public class SingleFileObserver extends FileObserver {
        private String absolutepath;

        public SingleFileObserver(String path) {
            this(path, FileObserver.ALL_EVENTS);
            absolutepath = path;

        }

        public SingleFileObserver(String path, int mask) {

            super(path, mask);
            absolutepath = path;

        }

        @Override
        public void onEvent(int event, String path) {
            Log.i("TAG", "onEvent: "+ path);
            // path is relative to this observer's directory, so "/a/b" and "clip.mp4" become
            // "/a/b/clip.mp4". The outer handler therefore sees full paths from any depth.
            String newPath = absolutepath + "/" + path;
            RecursiveFileObserver.this.onEvent(event, newPath);
        }

    }

    // Copies an opened file into the cache directory, keeping the cache at a bounded size.
    private void makeBackup(File filePath) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) return;
        // Sorts oldest first, so files[0] is the least recently modified cache entry.
        Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
        // Removes at most one entry per call. With 23 entries only the oldest goes, leaving 22
        // before the new copy is added.
        if (files.length > 20) {
            files[0].delete();
        }
        // Backups are keyed by file name alone, so same-named files from different directories
        // share one slot, and an existing copy is never replaced.
        File backupFile = new File(context.getCacheDir(), filePath.getName());
        if (!backupFile.exists()) {
            try {
                Utils.INSTANCE.copyFileFast1(filePath, backupFile);
                Log.e(TAG,"New Backup created: " + filePath.getName());
                } catch (Exception e) {
                    Log.e(TAG, "makeBackup: Exception: " + e );
                    e.printStackTrace();
            }
        }
    }

    // Restores a deleted file from its cached backup into the recovery folder.
    private void deleteCalled(File filePath) {
        File backupFile = new File(context.getCacheDir(), filePath.getName());
        // Deletions inside the recovery folder itself are not restored.
        if (!filePath.getPath().contains("/.Video Recovery") && backupFile.exists()) {
            try {
                File folder = new File(Environment.getExternalStorageDirectory().getPath(), "/.Video Recovery/");
                File dest = new File(folder + "/" + filePath.getName());
                // mkdirs also creates missing parent folders, and its boolean result is ignored.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                Utils.INSTANCE.copyFileFast1(backupFile, dest);
                Log.e(TAG, "Deleted File Saved");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "deleteCalled: Exception: " +e );
            }
        }
    }

    /**
     * An instance method, so it is not a program entry point. It lists only regular files in
     * Downloads/RecoveredImages and sorts them by modification time.
     */
    public void main( String[] args ) throws IOException
    {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "RecoveredImages");
        File[] files = dir.listFiles((FileFilter)FileFileFilter.FILE);

        System.out.println("Default order");
        Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
        System.out.println("");
    }
}
