// Stand-in for the Baidu OCR UI camera screen (a camera device): instead of taking a photo it copies
// the picture the user points it at to the caller's "outputFilePath" and answers RESULT_OK with the
// caller's extras ("contentType" and the others) echoed back; with no picture it cancels.
// The picture is the file named by system property ixnevia.camera.picture, else the first image
// file in the folder stubs/camera/ under the working directory.
package com.ixnevia.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputFilePath = getIntent().getStringExtra("outputFilePath");
        if (outputFilePath != null && copyPicture(new File(outputFilePath))) {
            setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Copies the chosen picture to target; false when there is none or it can't be copied. */
    static boolean copyPicture(File target) {
        File picture = findPicture();
        if (picture == null) {
            return false;
        }
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(picture); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static File findPicture() {
        String path = System.getProperty("ixnevia.camera.picture");
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            return file.isFile() ? file : null;
        }
        File[] files = new File("stubs/camera").listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp|gif)")) {
                return file;
            }
        }
        return null;
    }
}
