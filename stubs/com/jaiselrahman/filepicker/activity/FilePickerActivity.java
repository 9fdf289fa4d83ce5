/*
 * Stand-in for the third-party file picker screen (com.jaiselrahman.filepicker.activity.FilePickerActivity,
 * not served). Its list is loaded through the first commit's FilePickerLoaderCallbacks (the
 * library's MediaStore loader, on the framework LoaderManager), which fills mediaFiles from the
 * rows the "CONFIGS" FilePickerConfig2 selects and refreshes the list through fileGalleryAdapter.
 * A tapped row comes back as a one-item "MEDIA_FILES" list of MediaItem with RESULT_OK; back
 * returns RESULT_CANCELED.
 */
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionWrapper;
import unnamed.FilePickerConfig2;
import unnamed.FilePickerConfigBuilder;
import unnamed.FilePickerLoaderCallbacks;
import unnamed.MediaItem;

public class FilePickerActivity extends Activity {
    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";

    // The listed files and the list's adapter, under the library's names.
    public final List<MediaItem> mediaFiles = new ArrayList<>();
    public final MediaAdapter fileGalleryAdapter = new MediaAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FilePickerConfig2 config = getIntent().getParcelableExtra(CONFIGS);
        if (config == null) {
            config = new FilePickerConfig2(new FilePickerConfigBuilder());
        }
        ListView list = new ListView(this);
        list.setAdapter(fileGalleryAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<MediaItem> result = new ArrayList<>();
            result.add(mediaFiles.get(position));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA_FILES, result));
            finish();
        });
        setContentView(list);
        setResult(RESULT_CANCELED);
        FilePickerLoaderCallbacks callbacks = new FilePickerLoaderCallbacks();
        callbacks.activity = this;
        callbacks.config = config;
        // The loader reads only the host's target, this screen; no ActionWrapper kind acts on 20.
        callbacks.host = new ActionWrapper(this, 20);
        getLoaderManager().initLoader(0, null, callbacks);
    }

    /** Shows each file of mediaFiles by its name. */
    public final class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mediaFiles.size();
        }

        @Override
        public MediaItem getItem(int position) {
            return mediaFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mediaFiles.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
            row.setText(mediaFiles.get(position).displayName);
            return row;
        }
    }
}
