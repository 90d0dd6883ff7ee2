// Stand-in for the Baidu face-liveness screen (a camera device): instead of filming a face it copies
// the picture the user points it at (the same setting as CameraActivity: system property
// ixnevia.camera.picture, else the first image in stubs/camera/) to a file of its own and answers
// RESULT_OK with "bestimage_path" and the caller's extras; with no picture it cancels.
package com.ixnevia.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public class OfflineFaceLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File bestImage = new File(getFilesDir(), "bestimage.jpg");
        if (CameraActivity.copyPicture(bestImage)) {
            setResult(RESULT_OK, new Intent().putExtras(getIntent())
                    .putExtra("bestimage_path", bestImage.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
