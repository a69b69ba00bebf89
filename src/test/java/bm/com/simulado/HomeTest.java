/*
 * Covers the home screen and the menus that branch from it, with no server: the logged-in or
 * anonymous header, logout, every side-drawer item, every option in the two test-mode screens, and
 * when the rating prompt first appears. Screen changes are checked through the intent each action
 * starts, and login state through the local profile that BD reads, so the header must follow
 * whatever profile is stored when the screen resumes.
 */
package bm.com.simulado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.ApostilasActivity;
import bm.com.simulado.Telas.CampanhaActivity;
import bm.com.simulado.Telas.MateriasAvulsasActivity;
import bm.com.simulado.Telas.ParceirosActivity;
import bm.com.simulado.Telas.PerfilActivity;
import bm.com.simulado.Telas.RankingActivity;
import bm.com.simulado.Telas.RedacaoActivity;

public class HomeTest extends AppTest {

    @Test
    public void inicioMostraQuemEstaConectadoEAbreOMenu() {
        // Built with a controller rather than abre so the same screen can later be paused, stopped
        // and resumed around a login.
        ActivityController<MainActivity> controle = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity tela = controle.get();
        assertTrue(visivel(tela, R.id.LayDeslogado));
        assertFalse(visivel(tela, R.id.LayLogado));
        assertEquals("", texto(tela, R.id.ConectadoComo));

        // The drawer toggle has no id, so it is found by its content description on the toolbar.
        ArrayList<View> botao = new ArrayList<>();
        ((Toolbar) tela.findViewById(R.id.toolbar)).findViewsWithText(botao, "Abrir menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        botao.get(0).performClick();
        // The drawer slides open over the next frames the screen draws.
        DrawerLayout gaveta = tela.findViewById(R.id.drawer_layout);
        Canvas quadro = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms, about one second, with a draw after each so the opening animation
        // can run to its end.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            tela.getWindow().getDecorView().draw(quadro);
        }
        assertTrue(gaveta.isDrawerOpen(GravityCompat.START));

        // A login on another screen stores the profile; coming back refreshes the header.
        controle.pause().stop();
        // The profile is stored while the screen is stopped, so only the resume that follows can
        // pick it up.
        loga("7", "Maria");
        controle.restart().start().resume();
        assertEquals("Conectado como Maria", texto(tela, R.id.ConectadoComo));
        assertTrue(visivel(tela, R.id.LayLogado));
        assertFalse(visivel(tela, R.id.LayDeslogado));
    }

    @Test
    public void desconectarVoltaAoPerfilAnonimo() {
        loga("7", "Maria");
        MainActivity tela = abre(MainActivity.class);
        // Logout writes the anonymous profile back: id "0" and name "Anônimo", the same values a
        // new database starts with.
        clica(tela, R.id.BtnDesconectar);

        String[] perfil = new BD(app()).PegaDadosPerfil();
        assertEquals("0", perfil[0]);
        assertEquals("Anônimo", perfil[2]);
        assertTrue(visivel(tela, R.id.LayDeslogado));
        assertEquals("", texto(tela, R.id.ConectadoComo));
    }

    @Test
    public void menuLateralAbreCadaTelaOuAcao() throws Exception {
        MainActivity tela = abre(MainActivity.class);
        Menu menu = ((NavigationView) tela.findViewById(R.id.nav_view)).getMenu();
        // Items and expected screens are paired by index, so both arrays must keep the same length
        // and order.
        int[] itens = {R.id.PerfilOpcsNav, R.id.RankingNav, R.id.parceiros, R.id.ApostilasNav, R.id.EnviaRedacao};
        Class<?>[] telas = {PerfilActivity.class, RankingActivity.class, ParceirosActivity.class, ApostilasActivity.class, RedacaoActivity.class};
        for (int i = 0; i < itens.length; i++) {
            menu.performIdentifierAction(itens[i], 0);
            idle();
            assertEquals(telas[i], abreProxima().getClass());
        }

        // Support and share leave the app, so only the action and the data or text of the intent
        // are checked.
        menu.performIdentifierAction(R.id.suporteNav, 0);
        Intent suporte = proxima();
        assertEquals(Intent.ACTION_VIEW, suporte.getAction());
        assertTrue(suporte.getDataString().startsWith("https://api.whatsapp.com/send?phone="));

        menu.performIdentifierAction(R.id.compartilharNav, 0);
        Intent compartilha = proxima();
        assertEquals(Intent.ACTION_SEND, compartilha.getAction());
        assertTrue(compartilha.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=bm.com.simulando"));

        // This item shows a toast asking the user to watch the whole video.
        menu.performIdentifierAction(R.id.RemoverBannersNav, 0);
        idle();
        assertTrue(ShadowToast.showedToast("Assista o video INTEIRO sem fechar."));
    }

    @Test
    public void menuDasProvasAbreCadaTelaOuVideo() throws Exception {
        // Both test modes share the same options menu; MudaModo switches to the other mode and
        // closes the current screen.
        for (Class<? extends Activity> modo : new Class[]{MateriasAvulsasActivity.class, CampanhaActivity.class}) {
            Activity tela = abre(modo);
            shadowOf(tela).clickMenuItem(R.id.PerfilOpcs);
            assertEquals(PerfilActivity.class, abreProxima().getClass());
            shadowOf(tela).clickMenuItem(R.id.Ranking);
            assertEquals(RankingActivity.class, abreProxima().getClass());

            // Reset on each pass so the second mode's toast cannot be satisfied by the first
            // mode's.
            ShadowToast.reset();
            shadowOf(tela).clickMenuItem(R.id.RemoverBanners);
            idle();
            assertTrue(ShadowToast.showedToast("Assista o video INTEIRO sem fechar."));

            shadowOf(tela).clickMenuItem(R.id.MudaModo);
            assertEquals(modo == CampanhaActivity.class ? MateriasAvulsasActivity.class : CampanhaActivity.class, abreProxima().getClass());
            assertTrue(tela.isFinishing());
        }
    }

    @Test
    public void avaliacaoApareceQuandoAsCondicoesSaoAtendidas() throws Exception {
        // AppRate keeps singletons that outlive each test's app; a new process starts without them.
        for (String classe : new String[]{"AppRate", "DefaultDialogManager"}) {
            // The fields are cleared by reflection; if the library renames them, Class.forName or
            // getDeclaredField throws and the test fails.
            Field singleton = Class.forName("com.vorlonsoft.android.rate." + classe).getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        // At least 3 launches, and then every second launch: the 4th is the first to ask.
        for (int abertura = 1; abertura <= 3; abertura++) {
            abre(MainActivity.class);
            // No dialog at all may exist on these launches, not merely a hidden one.
            assertNull(ShadowDialog.getLatestDialog());
        }
        abre(MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
