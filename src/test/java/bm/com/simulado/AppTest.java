package bm.com.simulado;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import bm.com.simulado.Sql.BD;

/**
 * What the screen tests share: starting screens as the system does, waiting for the app's
 * background work, and reading what the user would see next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T abre(Class<T> tela) {
        return abre(tela, new Intent(app(), tela));
    }

    protected static <T extends Activity> T abre(Class<T> tela, Intent intent) {
        T activity = Robolectric.buildActivity(tela, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen the app asked for last, as the system would. */
    protected static Activity abreProxima() throws ClassNotFoundException {
        Intent intent = proxima();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> tela = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return abre(tela, intent);
    }

    protected static Intent proxima() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the background work the app started has shown its result. */
    protected static void ate(BooleanSupplier condicao) {
        long limite = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condicao.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > limite) {
                fail("a tela não chegou ao estado esperado");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void ateToast(String texto) {
        ate(() -> texto.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void clica(Activity tela, int id) {
        tela.findViewById(id).performClick();
        idle();
    }

    protected static boolean visivel(Activity tela, int id) {
        return tela.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static String texto(Activity tela, int id) {
        return ((android.widget.TextView) tela.findViewById(id)).getText().toString();
    }

    protected static void loga(String idNet, String nome) {
        BD bd = new BD(app());
        bd.AlterarDados("perfil", "idNet", idNet, 1);
        bd.AlterarDados("perfil", "nome", nome, 1);
    }
}
