// Part of the LFilePicker stand-in: lists folders and files of external storage; a tapped file is returned in "paths".
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilePickerActivity extends Activity {
    private final File root = Environment.getExternalStorageDirectory();
    private final List<File> files = new ArrayList<>();
    private File dir;
    private TextView header;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(this);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        String titleColor = getIntent().getStringExtra("titleColor");
        String backgroundColor = getIntent().getStringExtra("backgroundColor");
        if (titleColor != null) header.setTextColor(Color.parseColor(titleColor));
        if (backgroundColor != null) header.setBackgroundColor(Color.parseColor(backgroundColor));
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                if (file.isDirectory()) {
                    show(file);
                } else {
                    // This is always a one-element list, unlike LFilePicker in multi mode, which
                    // can return several checked paths.
                    ArrayList<String> paths = new ArrayList<>(Collections.singletonList(file.getAbsolutePath()));
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
                    finish();
                }
            }
        });
        layout.addView(header);
        layout.addView(list);
        setContentView(layout);
        show(root);
    }

    private void show(File directory) {
        dir = directory;
        header.setText(getIntent().getStringExtra("title") + "  " + directory.getAbsolutePath());
        files.clear();
        File[] found = directory.listFiles();
        if (found != null) files.addAll(Arrays.asList(found));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        adapter.clear();
        for (File file : files) adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
    }

    @Override
    public void onBackPressed() {
        if (dir != null && !dir.equals(root) && dir.getParentFile() != null) {
            show(dir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
