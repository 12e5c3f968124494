// Stand-in for TxtReader's HwTxtPlayActivity (library not served): shows a .txt file, returns the reading progress.
package com.bifan.txtreaderlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class HwTxtPlayActivity extends Activity {
    private ScrollView scroll;
    private TextView text;
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("FilePath");
        text = new TextView(this);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        try {
            text.setText(read(new File(path)));
            opened = true;
        } catch (IOException | RuntimeException e) {
            text.setText("无法打开文件：" + path);
        }
        scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    /** UTF-8 (BOM dropped) when the bytes are valid UTF-8, else GBK, the usual encoding of Chinese .txt files. */
    private static String read(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        try {
            String s = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
            return s.startsWith("\uFEFF") ? s.substring(1) : s;
        } catch (CharacterCodingException e) {
            return new String(bytes, Charset.forName("GBK"));
        }
    }

    /** Percent of the text scrolled past, as the app's adapters read it: "0%" at the top or for an unreadable file, "100%" at the end or when all fits. */
    private String progress() {
        if (!opened) return "0%";
        int range = text.getHeight() - scroll.getHeight();
        if (range <= 0) return "100%";
        return Math.min(100, Math.round(scroll.getScrollY() * 100f / range)) + "%";
    }

    /** Back leaves through finish(), so the progress is handed back however the host closes it. */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra("result", progress()));
        super.finish();
    }
}
