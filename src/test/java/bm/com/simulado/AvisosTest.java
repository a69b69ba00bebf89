package bm.com.simulado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import bm.com.simulado.Service.TestService;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.AtualizacaoActivity;

public class AvisosTest extends ComServidorTest {

    @Test
    public void versaoNovaNoServidorAbreATelaDeAtualizacao() throws Exception {
        MainActivity atual = abre(MainActivity.class);
        ate(() -> ShadowLog.getLogsForTag("Tag4").stream().anyMatch(l -> l.msg.equals("Versão instalada maior")));
        assertFalse(atual.isFinishing());

        servidor.versao("18", "2.3.0");
        MainActivity antiga = abre(MainActivity.class);
        ate(antiga::isFinishing);
        Activity atualizacao = abreProxima();
        assertEquals(AtualizacaoActivity.class, atualizacao.getClass());
        assertEquals("Sua versão 2.2.2", texto(atualizacao, R.id.TextVersaoAtl));
        assertEquals("Atualizar para 2.3.0", texto(atualizacao, R.id.BtnAtzVersao));
        clica(atualizacao, R.id.BtnAtzVersao);
        Intent loja = proxima();
        assertEquals(Intent.ACTION_VIEW, loja.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=bm.com.simulando", loja.getDataString());
    }

    private static void appEm(int importancia) {
        ActivityManager.RunningAppProcessInfo processo = new ActivityManager.RunningAppProcessInfo();
        processo.processName = app().getPackageName();
        processo.pkgList = new String[]{app().getPackageName()};
        processo.importance = importancia;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(processo));
    }

    @Test
    public void servicoMostraANotificacaoMaisNovaUmaVezComOAppFechado() {
        NotificationManager notificacoes = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        appEm(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        ServiceController<TestService> servico = Robolectric.buildService(TestService.class).create();
        assertNotEquals(0, shadowOf(servico.get()).getLastForegroundNotificationId());
        idle();
        assertTrue(ShadowLog.getLogsForTag("TAG3").stream().anyMatch(l -> l.msg.equals("nao foi (Else)")));
        assertEquals("0", new BD(app()).PegaDadosPerfil()[6]);

        appEm(ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ate(() -> shadowOf(notificacoes).size() == 1);
        Notification nova = shadowOf(notificacoes).getAllNotifications().get(0);
        assertEquals("Novas questões de Matemática na campanha.", nova.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("2", new BD(app()).PegaDadosPerfil()[6]);

        // The next polls find nothing newer than the one shown.
        long buscas = ShadowLog.getLogsForTag("TAG3").stream().filter(l -> l.msg.equals("s: {\"dados\":[]}")).count();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ate(() -> ShadowLog.getLogsForTag("TAG3").stream().filter(l -> l.msg.equals("s: {\"dados\":[]}")).count() > buscas);
        assertEquals(1, shadowOf(notificacoes).size());

        // A stopped service polls no more.
        servico.destroy();
        int registros = ShadowLog.getLogsForTag("TAG3").size();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(registros, ShadowLog.getLogsForTag("TAG3").size());
    }
}
