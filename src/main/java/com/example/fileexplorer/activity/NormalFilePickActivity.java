/*
 * File picker screen. onCreate reads the MaxNumber and Suffix extras, shows a progress bar and
 * wires up a list adapter whose callbacks get this activity. loadFiles asks FileLoader for files
 * two seconds later, passing the suffixes. A file picked elsewhere comes back through
 * onActivityResult: its Uri is turned into a path, name and size, stored as a FileItem2 and
 * returned in the ResultPickFILE list before the screen finishes.
 */
package com.example.fileexplorer.activity;

import android.view.View;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapters.FileAdapter;
import app.callbacks.FileItemClickListener;
import app.callbacks.FileListCallback;
import app.callbacks.FilePickClickListener;
import app.callbacks.FilePickDataObserver;
import app.callbacks.FilePickResultListener;
import app.component.FontHolder;
import app.files.FileLoader;
import files.ListDecoration;
import files.PathUtils;
import app.component.FontLoader;
import models.FileEntry2;
import model.FileItem2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class NormalFilePickActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;
    public FileAdapter adapter;
    public ImageView backButton;
    public int maxNumber;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Sent back as a Parcelable list, so FileItem2 must be Parcelable; each accepted pick appends
     * one entry.
     */
    public ArrayList<FileItem2> selectedFiles = new ArrayList<>();
    public String[] suffixes;
    public TextView subtitleView;
    public TextView titleView;
    public Toolbar toolbar;
    public ArrayList<FileEntry2> fileList = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 6384 with RESULT_OK (-1) and a data Uri is handled; anything else is
        // ignored.
        if (requestCode != 6384 || resultCode != -1 || intent == null || intent.getData() == null) {
            return;
        }
        try {
            Uri data = intent.getData();
            // The path lookup falls back in this order: PathUtils first, then the _data column
            // from the content resolver, then the Uri's own path.
            String absoluteImagePath = PathUtils.getPath(this, data);
            if (TextUtils.isEmpty(absoluteImagePath)) {
                String[] strArr = {"_data"};
                Cursor query = getContentResolver().query(data, null, null, null, null);
                if (query == null) {
                    absoluteImagePath = data.getPath();
                } else {
                    query.moveToFirst();
                    int columnIndex = query.getColumnIndex(strArr[0]);
                    // An empty cursor or a missing column (index -1) can make getString throw, and
                    // that case also falls back to the Uri's path.
                    try {
                        absoluteImagePath = query.getString(columnIndex);
                    } catch (Exception e) {
                        absoluteImagePath = data.getPath();
                    }
                    query.close();
                }
            }
            // A null path throws NullPointerException at the substring step, which the outer catch
            // logs, so no result is set and the activity stays open.
            String str = absoluteImagePath;
            FileItem2 fileItem = new FileItem2();
            String substring = "";
            try {
                // The name is the text between the last slash and the last dot, so
                // /sdcard/Docs/report.pdf gives report. With no dot, or a dot only in a folder
                // name as in /a.b/c, the end index falls before the start and substring throws.
                // The fallback then gives the text after the last slash, here c.
                String substring1 = str.substring(str.lastIndexOf("/") + 1, str.lastIndexOf("."));

                substring = substring1;
            } catch (StringIndexOutOfBoundsException e) {
                // No extension: use everything after the last slash.
                try {
                    substring = str.substring(str.lastIndexOf("/") + 1);


                } catch (Exception inner) {
                    inner.printStackTrace();
                    e.printStackTrace();
                }
            }
            fileItem.path = str;
            fileItem.name = substring;
            // File.length gives 0 when the file does not exist or cannot be read.
            fileItem.size = new File(str).length();
            this.selectedFiles.add(fileItem);
            Intent resultIntent = new Intent();
            resultIntent.putParcelableArrayListExtra("ResultPickFILE", this.selectedFiles);
            // Returns RESULT_OK (-1) with the whole selected list, then closes the screen.
            setResult(-1, resultIntent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558695);
        if (FontHolder.typeface == null) {
            new FontLoader(this).load(400);
            new FontLoader(this).load(700);
        }
        // MaxNumber defaults to 9; Suffix is null when absent and is passed unchanged to
        // FileLoader.loadFiles.
        this.maxNumber = getIntent().getIntExtra("MaxNumber", 9);
        this.suffixes = getIntent().getStringArrayExtra("Suffix");
        Toolbar toolbar = (Toolbar) findViewById(2131362570);
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        this.titleView = (TextView) this.toolbar.findViewById(2131362980);
        this.titleView.setTypeface(FontHolder.typeface);
        // Only the presence of the zip extra decides between the two titles, not its value.
        if (getIntent().hasExtra("zip")) {
            setupActionBar(this.titleView, getString(2131952199));
        } else {
            setupActionBar(this.titleView, getString(2131952198));
        }
        this.backButton = (ImageView) findViewById(2131362400);
        ProgressBar progressBar = (ProgressBar) findViewById(2131362650);
        this.progressBar = progressBar;
        // The progress bar shows while files load.
        progressBar.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new FilePickClickListener(this));
        this.subtitleView = (TextView) findViewById(2131362591);
        this.subtitleView.setTypeface(FontHolder.typeface);
        this.recyclerView = (RecyclerView) findViewById(2131362722);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new ListDecoration(this));
        // Item clicks, results and data changes each go to a callback that holds this activity;
        // the adapter is set on the list before the last two are attached.
        FileAdapter fileAdapter = new FileAdapter(this, new FileItemClickListener(this));
        this.adapter = fileAdapter;
        this.recyclerView.setAdapter(fileAdapter);
        FileAdapter fileAdapter2 = this.adapter;
        fileAdapter2.resultCallback = new FilePickResultListener(this);
        fileAdapter2.registerAdapterDataObserver(new FilePickDataObserver(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu's search view sends each change in text to the adapter's filter; a submit
        // returns false, which leaves it to the view.
        getMenuInflater().inflate(2131623936, menu);
        ((SearchView) menu.findItem(2131361872).getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String str) {
                NormalFilePickActivity.this.adapter.filter.filter(str);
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
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Styles the bar and sets the given text only when a support action bar exists, and returns
     * that bar, or null when there is none.
     */
    public final androidx.appcompat.app.ActionBar setupActionBar(TextView textView, String str) {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(2131100464)));
            actionBar.setHomeAsUpIndicator(2131230970);
            actionBar.setDisplayShowTitleEnabled(false);
            textView.setText(str);
            textView.setTextColor(getResources().getColor(2131099686));
        }
        return getSupportActionBar();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void loadFiles() {
        // new Handler() binds to the calling thread's Looper, so the load starts on that thread
        // after a 2000 ms delay; the Runnable keeps a reference to this activity until it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                NormalFilePickActivity normalFilePickActivity = NormalFilePickActivity.this;
                int defaultValue = NormalFilePickActivity.DEFAULT_VALUE;
                Objects.requireNonNull(normalFilePickActivity);
                FileLoader.loadFiles(normalFilePickActivity, new FileListCallback(normalFilePickActivity), normalFilePickActivity.suffixes);
            }
        }, 2000L);
    }
}
