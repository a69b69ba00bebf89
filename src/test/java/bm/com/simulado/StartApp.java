/*
 * Runs the app's main screen against the simulated server inside a JUnit test, with native
 * graphics so that views really draw. The server is built with the value Conect().Senha() returns,
 * and aponta is called before the activity is built. The result goes to standard output and to a
 * PNG file, and the server is stopped last.
 */
package bm.com.simulado;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import bm.com.simulado.Controller.Conect;
import servidor.ServidorSimulado;

/**
 * Starts the server stand-in and the app in its host, Robolectric, as the launcher does: prints
 * what the home screen shows and saves a picture of it as target/inicio.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void inicia() throws Exception {
        ServidorSimulado servidor = new ServidorSimulado(new Conect().Senha());
        servidor.aponta();
        System.out.println("Servidor simulado em " + servidor.base());
        MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The half-second sleep gives work started by setup on other threads time to finish; idle
        // then runs the tasks already posted to the main looper, such as the ad banner's load.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        View raiz = tela.getWindow().getDecorView();
        System.out.println("Tela inicial:");
        mostra(raiz);
        // The bitmap takes the laid-out size of the window; a width or height of 0 would make
        // createBitmap throw.
        Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        try (FileOutputStream png = new FileOutputStream("target/inicio.png")) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Imagem salva em target/inicio.png");
        servidor.para();
    }

    private static void mostra(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so text inside hidden layouts
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text views with non-empty text are printed, two spaces in, in depth-first order of
        // the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                mostra(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
