/*
 * Shows a two-level video picker: the list first shows folders through the folder adapter in a
 * linear layout, and isInFolder records whether a folder's videos are being shown instead. Back
 * and the toolbar up button both go through onBackPressed, which swaps the folder adapter back in
 * before letting the activity close. Video loading runs through FileLoader.loadVideos with a
 * VideoListCallback, both from the loadMedia hook and after a matching activity result. onCreate
 * wires the adapters to their callbacks and shows the progress bar only when the FilePick cache
 * folder is absent.
 */
package com.example.fileexplorer.activity;

import android.view.View;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapters.FolderAdapter;
import app.explorer.adapters.VideoAdapter;

import app.callbacks.VideoPickLoadCallback;
import app.callbacks.VideoPickResultCallback;
import app.callbacks.VideoListCallback;

import com.example.fileexplorer.R;

import files.ListDecoration;

import app.files.FileLoader;

import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class VideoPickActivity extends BaseActivity {
  public ArrayList<MediaItem> items = new ArrayList<>();
  public VideoAdapter mediaAdapter;
  public FolderAdapter folderAdapter;
  public GridLayoutManager gridLayoutManager;
  public LinearLayoutManager linearLayoutManager;
  public RecyclerView recyclerView;
  public Toolbar toolbar;
  public TextView toolbarTitle;
  /**
   * True while a folder's videos are listed; onBackPressed reads it to choose between returning to
   * the folder list and closing the activity.
   */
  public boolean isInFolder;
  public ProgressBar progressBar;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 0x201 with result code -1 triggers the rescan and reload; any other result
    // is left to the superclass alone.
    if (requestCode == 0x201 && resultCode == -1) {
      // Let the media store pick up the new file, then reload the list
      Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
      // The scanned path is whatever the video adapter last stored in currentVideoPath, so the
      // adapter must have set it before this result arrives.
      scanIntent.setData(Uri.fromFile(new File(this.mediaAdapter.currentVideoPath)));
      sendBroadcast(scanIntent);
      VideoListCallback videoListCallback = new VideoListCallback(this);
      // Loaded the same way as in loadMedia.
      FileLoader.loadVideos(this, videoListCallback);
    }
  }

  @Override
  public final void onBackPressed() {
    if (this.isInFolder) {
      // Leave the opened folder and show the folder list again
      this.isInFolder = false;
      this.toolbarTitle.setText(getString(0x7f1306dc));
      // Restores the grid to the two columns it was created with in onCreate, even though the
      // linear manager is attached next.
      this.gridLayoutManager.setSpanCount(2);
      // Switching back to the linear manager and folder adapter together keeps folder rows out of
      // the grid layout.
      this.recyclerView.setLayoutManager(this.linearLayoutManager);
      this.recyclerView.setAdapter(this.folderAdapter);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(0x7f0d0127);
    this.toolbar = (Toolbar)findViewById(R.id.toolbar);
    setSupportActionBar(this.toolbar);
    // The title view is looked up inside the toolbar, not the whole layout, and is reused by
    // onBackPressed to reset the heading.
    TextView toolbarTitle = (TextView)this.toolbar.findViewById(0x7f0a04a4);
    this.toolbarTitle = toolbarTitle;
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(0x7f0602e5)));
      supportActionBar.setHomeAsUpIndicator(0x7f08024b);
      supportActionBar.setDisplayShowTitleEnabled(false);
      this.toolbarTitle.setText(getString(0x7f1306dc));
      this.toolbarTitle.setTextColor(getResources().getColor(0x7f060319));
    }
    getSupportActionBar();
    this.recyclerView = (RecyclerView)findViewById(0x7f0a03a2);
    this.progressBar = (ProgressBar)findViewById(0x7f0a035a);
    this.gridLayoutManager = new GridLayoutManager(this, 2);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    this.linearLayoutManager = linearLayoutManager;
    // The screen starts in folder-list mode: linear layout with the folder adapter attached below.
    this.recyclerView.setLayoutManager(linearLayoutManager);
    ListDecoration spacingDecoration = new ListDecoration(this);
    this.recyclerView.addItemDecoration(spacingDecoration);
    VideoAdapter videoAdapter = new VideoAdapter(this, false);
    this.mediaAdapter = videoAdapter;
    FolderAdapter folderAdapter = new FolderAdapter(this);
    this.folderAdapter = folderAdapter;
    this.recyclerView.setAdapter(folderAdapter);
    // Folder taps go to VideoPickLoadCallback and video taps to VideoPickResultCallback; both
    // callbacks get this activity.
    VideoPickLoadCallback folderListener = new VideoPickLoadCallback(this);
    folderAdapter.resultCallback = folderListener;
    VideoPickResultCallback videoListener = new VideoPickResultCallback(this);
    videoAdapter.resultCallback = videoListener;
    File externalCacheDir = getExternalCacheDir();
    String filePickPath = externalCacheDir.getAbsolutePath() + File.separator + "FilePick";
    // The spinner is hidden when the FilePick cache folder already exists and shown when it does
    // not, for example on a first run before that folder is created.
    if (new File(filePickPath).exists()) {
      this.progressBar.setVisibility(View.GONE);
    } else {
      this.progressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    // Routes the up button through onBackPressed so it also leaves an open folder before closing;
    // the item is still passed on to the superclass afterwards.
    if (menuItem.getItemId() == 0x102002c) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public final void loadMedia() {
    VideoListCallback videoListCallback = new VideoListCallback(this);
    FileLoader.loadVideos(this, videoListCallback);
  }
}
