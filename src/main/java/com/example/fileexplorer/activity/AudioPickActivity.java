/*
 * Screen for picking audio files. onCreate styles the toolbar title, builds a list with an item
 * decoration and attaches an adapter whose click, selection and data-change callbacks each receive
 * this activity. Search text from the menu goes to the adapter's filter. loadFiles asks FileLoader
 * for audio through a callback on this activity, and onPause releases the media player when
 * previews were requested.
 */
package com.example.fileexplorer.activity;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapters.AudioPickAdapter;
import app.callbacks.AudioItemClickListener;
import app.callbacks.AudioPickAdapterObserver;
import app.callbacks.AudioPickClickListener;
import app.callbacks.AudioPickListUpdater;
import app.callbacks.AudioSelectionHandler;
import app.component.FontHolder;
import app.files.FileLoader;
import files.ListDecoration;
import app.component.FontLoader;
import app.model.AudioFile;
import models.FileEntry2;

import java.util.ArrayList;

public class AudioPickActivity extends BaseActivity {
    public AudioPickAdapter adapter;
    public ImageView previewImage;
    public RecyclerView recyclerView;
    public TextView subtitleView;
    public TextView titleView;
    public Toolbar toolbar;
    public ArrayList<FileEntry2> selectedFiles = new ArrayList<>();
    /**
     * Taken from the launching intent's is_media_preview_required extra and false when it is
     * absent; onPause releases the player only when this is true.
     */
    public boolean mediaPreviewRequired;
    /**
     * Set back to null after release, so a second pause finds nothing to release.
     */
    public MediaPlayer mediaPlayer;
    public ArrayList<AudioFile> mediaList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558695);
        // Fonts are loaded only while the shared typeface is unset, so later screens reuse it; the
        // title and subtitle take FontHolder.typeface as it stands right after.
        if (FontHolder.typeface == null) {
            new FontLoader(this).load(400);
            new FontLoader(this).load(700);
        }


        Toolbar toolbar = (Toolbar) findViewById(2131362570);

        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        this.titleView = (TextView) this.toolbar.findViewById(2131362980);
        this.titleView.setTypeface(FontHolder.typeface);
        this.subtitleView = (TextView) findViewById(2131362591);
        this.subtitleView.setTypeface(FontHolder.typeface);


        TextView view = this.titleView;
        String title = getString(2131952547);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Without a support action bar, the back arrow, the colour and the title text are all
        // skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(2131100464)));
            actionBar.setHomeAsUpIndicator(2131230970);
            actionBar.setDisplayShowTitleEnabled(false);
            view.setText(title);
            view.setTextColor(getResources().getColor(2131099686));
        }
        getSupportActionBar();


        this.mediaPreviewRequired = getIntent().getBooleanExtra("is_media_preview_required", false);
        this.previewImage = (ImageView) findViewById(2131362400);
        this.recyclerView = (RecyclerView) findViewById(2131362722);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addItemDecoration(new ListDecoration(this));
        this.previewImage.setOnClickListener(new AudioPickClickListener(this));
        this.adapter = new AudioPickAdapter(this, this.recyclerView, new AudioItemClickListener(this));
        this.recyclerView.setAdapter(this.adapter);
        // The adapter is set on the list first; its selection handler and data observer are
        // attached after that, each built around this activity.
        AudioPickAdapter adapter = this.adapter;
        adapter.selectionListener = new AudioSelectionHandler(this);
        adapter.registerAdapterDataObserver(new AudioPickAdapterObserver(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623936, menu);
        SearchView searchView = (SearchView) menu.findItem(2131361872).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String str) {
                // Each typed text goes to the adapter's filter; a submit is left to the view.
                AudioPickActivity.this.adapter.searchFilter.filter(str);
                return true;
            }

            @Override
            public final boolean onQueryTextSubmit(String str) {
                return false;
            }
        });
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow acts as back, and the item still goes to the superclass, whose result is
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stop, reset and release run in that order. Any exception is swallowed, and if one of
        // these calls throws, the remaining calls and the clearing of the field are skipped.
        if (this.mediaPreviewRequired) {
            try {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    this.mediaPlayer.reset();
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void loadFiles() {
        // Loading runs through FileLoader, which reports back through a list updater that holds
        // this activity.
        FileLoader.loadAudio(this, new AudioPickListUpdater(this));
    }
}
