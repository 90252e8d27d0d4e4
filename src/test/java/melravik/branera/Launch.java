/*
 * Launches MainActivity with the launcher's MAIN and LAUNCHER Intent and prints the text of every
 * shown TextView on the home screen. It then draws the decor view into an ARGB_8888 bitmap and
 * saves it as a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package melravik.branera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, prints the home screen's texts and writes it to
 * target/home.png. Not part of the test suite: run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("melravik.branera", MainActivity.class.getName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        View screen = home.getWindow().getDecorView();
        print(screen);

        // The size comes from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist; PNG ignores the quality value.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/home.png");
    }

    private static void print(View view) {
        // Buttons are TextViews too, so their labels are printed; hidden views are skipped because
        // isShown also checks every ancestor.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
