package bm.com.simulado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.TextoProvasActivity;

public class AnunciosTest extends ComServidorTest {

    @Test
    public void videoAssistidoEscondeOsBannersPorUmaHoraEmOutrasTelas() {
        TextoProvasActivity antes = abre(TextoProvasActivity.class);
        ViewGroup banner = antes.findViewById(R.id.adView);
        assertEquals("Anúncio", ((TextView) banner.getChildAt(0)).getText().toString());

        MainActivity inicio = abre(MainActivity.class);
        clica(inicio, R.id.BtnRemoveAds);
        ateToast("Os BANNERS serão removidas por 1 HORA!");
        String ate = new BD(app()).PegaDadosPerfil()[5];
        assertTrue(ate.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        TextoProvasActivity depois = abre(TextoProvasActivity.class);
        ate(() -> depois.findViewById(R.id.adView).getVisibility() == View.GONE);

        // Once the hour is over the banner stays.
        new BD(app()).AlterarDados("perfil", "ignoraAds", "2020-01-01 00:00:00", 1);
        long respostas = menor();
        TextoProvasActivity vencido = abre(TextoProvasActivity.class);
        ate(() -> menor() > respostas);
        assertEquals(View.VISIBLE, vencido.findViewById(R.id.adView).getVisibility());
    }

    /** How many banner checks the server has answered with "menor" (date already past). */
    private static long menor() {
        return ShadowLog.getLogsForTag("Tag4").stream().filter(l -> l.msg.equals("if(Menor)")).count();
    }
}
