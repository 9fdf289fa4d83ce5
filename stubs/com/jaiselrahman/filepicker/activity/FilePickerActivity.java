/*
 * Stand-in for the third-party file picker screen (com.jaiselrahman.filepicker.activity.FilePickerActivity,
 * not served). Lists the files under external storage whose suffix the "CONFIGS" Configurations
 * allow (empty files left out when skipZeroSizeFiles is set), and returns the tapped file as a
 * one-item "MEDIA_FILES" list of MediaFile with RESULT_OK (files the first commit's
 * PathUtils.isIgnoredMediaFile leaves out are not listed). Back returns RESULT_CANCELED.
 * Reading external storage needs the storage permission; without it the list is empty.
 */
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.PathUtils;

public class FilePickerActivity extends Activity {
    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configurations configs = getIntent().getParcelableExtra(CONFIGS);
        if (configs == null) {
            configs = new Configurations();
        }
        collect(Environment.getExternalStorageDirectory(), configs, 0);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            MediaFile media = new MediaFile();
            media.path = file.getAbsolutePath();
            media.name = file.getName();
            media.size = file.length();
            ArrayList<MediaFile> result = new ArrayList<>();
            result.add(media);
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA_FILES, result));
            finish();
        });
        setContentView(list);
        setResult(RESULT_CANCELED);
    }

    // Hidden folders are skipped and the walk stops 8 levels deep.
    private void collect(File dir, Configurations configs, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null || depth > 8) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, configs, depth + 1);
            } else if (configs.showFiles && accepts(child, configs)
                    && !PathUtils.isIgnoredMediaFile(child.getPath(), configs)) {
                files.add(child);
            }
        }
    }

    private static boolean accepts(File file, Configurations configs) {
        if (configs.skipZeroSizeFiles && file.length() == 0) {
            return false;
        }
        if (configs.suffixes == null || configs.suffixes.length == 0) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : configs.suffixes) {
            if (name.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
