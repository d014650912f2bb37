/*
 * Runs MainActivity under Robolectric with ids and titles read from the file named by the videos
 * property, one "id title" per line. Picasso requests are sent to .jpg files beside that file, and
 * the drawn window is saved to target/screen.png.
 */
package com.DrasaVik;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Stand-in for the phone and the thumbnail server, which answers each id with <id>.jpg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        File videos = new File(System.getProperty("videos")).getAbsoluteFile();
        List<String> ids = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (String line : Files.readAllLines(videos.toPath())) {
            String[] video = line.split(" ", 2);
            ids.add(video[0]);
            titles.add(video[1]);
        }
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .requestTransformer(request -> request.buildUpon().setUri(Uri.fromFile(
                        new File(videos.getParent(), request.uri.getPathSegments().get(1) + ".jpg"))).build())
                .build());
        Intent intent = new Intent().putExtra("titles", titles.toArray(new String[0]))
                .putExtra("ids", ids.toArray(new String[0]))
                .putExtra("formats", System.getProperty("formats").split(","));
        View screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
