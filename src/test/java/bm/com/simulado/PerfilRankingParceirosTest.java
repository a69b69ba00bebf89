/*
 * Tests the profile, ranking and partner screens with three accounts on the server. The profile
 * shows the phone's score and the account's place in the server ranking and pushes the phone's hit
 * count up. The ranking lists accounts by server points and adds the phone's own line with the
 * local score. The partner list opens each partner's link.
 */
package bm.com.simulado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.LogarActivity;
import bm.com.simulado.Telas.ParceirosActivity;
import bm.com.simulado.Telas.PerfilActivity;
import bm.com.simulado.Telas.RankingActivity;

public class PerfilRankingParceirosTest extends ComServidorTest {

    /** Ana 300, Bia 200 (logged in on this phone), Caio 100 points on the server. */
    private String contas() {
        servidor.usuario(servidor.cadastra("Ana", "ana@mail.com", "segredo1")).put("xp1", "300");
        String bia = servidor.cadastra("Bia", "bia@mail.com", "segredo1");
        servidor.usuario(bia).put("xp2", "200");
        servidor.usuario(servidor.cadastra("Caio", "caio@mail.com", "segredo1")).put("xp3", "100");
        // Only Bia's id goes into the phone profile, so she is the account every screen treats as
        // the current user.
        loga(bia, "Bia");
        return bia;
    }

    private static String linha(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void perfilMostraPontosPosicaoGraficoESincroniza() {
        String bia = contas();
        BD bd = new BD(app());
        // 200 local xp in row 2 matches Bia's 200 on the server, placing her second between 300
        // and 100.
        bd.AlterarDados("pontuacoes", "xp", "200", 2);
        bd.AlterarDados("perfil", "acertos", "6", 1);
        bd.AlterarDados("perfil", "erros", "2", 1);

        PerfilActivity tela = abre(PerfilActivity.class);
        assertEquals("Pontuação:200xp", texto(tela, R.id.XpTotal));
        assertEquals("Bia", texto(tela, R.id.NomePef));
        assertFalse(visivel(tela, R.id.AvisoLogarLayout));
        ate(() -> texto(tela, R.id.PosicaoRanking).equals("#2"));
        Map<String, String> conta = servidor.usuario(bia);
        // The phone's 6 hits reach the account only after the screen opens, so they are waited
        // for.
        ate(() -> "6".equals(conta.get("acertos")));

        // 6 hits and 2 misses: three quarters green from the top clockwise, the last quarter red.
        View grafico = tela.findViewById(R.id.chart);
        // The chart is drawn into a bitmap of its laid-out size; native graphics mode makes the
        // pixel colours real.
        Bitmap imagem = Bitmap.createBitmap(grafico.getWidth(), grafico.getHeight(), Bitmap.Config.ARGB_8888);
        grafico.draw(new Canvas(imagem));
        // Sampling at 90% of the radius keeps the points inside the slices and off their edge.
        float raio = Math.min(grafico.getWidth(), grafico.getHeight()) / 2f * 0.9f;
        int cx = grafico.getWidth() / 2;
        int cy = grafico.getHeight() / 2;
        // Straight below the centre (90° in screen angles, where y grows downward) lies inside the
        // green three quarters.
        assertEquals(app().getColor(R.color.Verde), imagem.getPixel(cx, (int) (cy + raio)));
        // Clockwise from the top, green covers 270° to 180° and red 180° to 270°; 260° falls in
        // the red quarter.
        double erros = Math.toRadians(260);
        assertEquals(app().getColor(R.color.Vermelho), imagem.getPixel((int) (cx + Math.cos(erros) * raio), (int) (cy + Math.sin(erros) * raio)));

        clica(tela, R.id.BtnCompartilharPef);
        assertEquals(Intent.ACTION_SEND, proxima().getAction());
    }

    @Test
    public void perfilSemContaAvisaELevaAoLogin() {
        PerfilActivity tela = abre(PerfilActivity.class);
        assertEquals("Você não possui uma conta!", texto(tela, R.id.PosicaoRanking));
        assertTrue(visivel(tela, R.id.AvisoLogarLayout));
        clica(tela, R.id.BtnLogarPef);
        assertEquals(LogarActivity.class.getName(), proxima().getComponent().getClassName());
        clica(tela, R.id.BtnFecharAviso);
        assertFalse(visivel(tela, R.id.AvisoLogarLayout));
    }

    @Test
    public void rankingOrdenaPorPontosEMostraALinhaPropria() {
        contas();
        // The phone's own line uses the local 210 xp while the list keeps the server's 200, so
        // both values are shown at once.
        new BD(app()).AlterarDados("pontuacoes", "xp", "210", 2);
        RankingActivity tela = abre(RankingActivity.class);
        ate(() -> visivel(tela, R.id.RankingPessoal));

        ListView lista = tela.findViewById(R.id.ListRanking);
        ListAdapter ranking = lista.getAdapter();
        assertEquals(3, ranking.getCount());
        // Three strings per row (name, position, points); row i uses indexes 3i to 3i + 2.
        String[] esperado = {"Ana", "#1", "300xp", "Bia", "#2", "200xp", "Caio", "#3", "100xp"};
        for (int i = 0; i < 3; i++) {
            View linha = ranking.getView(i, null, lista);
            assertEquals(esperado[3 * i], linha(linha, R.id.nomeRanking));
            assertEquals(esperado[3 * i + 1], linha(linha, R.id.PosicaoDoRanking));
            assertEquals(esperado[3 * i + 2], linha(linha, R.id.pontosRanking));
        }
        assertEquals("#2", texto(tela, R.id.PosicaoDoRankingPef));
        assertEquals("Bia", texto(tela, R.id.nomeRankingPef));
        assertEquals("210xp", texto(tela, R.id.pontosRankingPef));
    }

    @Test
    public void parceirosListadosAbremSeuLink() {
        ParceirosActivity tela = abre(ParceirosActivity.class);
        ListView lista = tela.findViewById(R.id.ListParceiros);
        // The adapter is set only after the partner list has loaded.
        ate(() -> lista.getAdapter() != null);
        assertEquals(2, lista.getAdapter().getCount());

        // Tapping the first partner's image opens its link with a view intent.
        View linha = lista.getAdapter().getView(0, null, lista);
        assertEquals("Cursinho Aprova", linha(linha, R.id.NomeParceiro));
        linha.findViewById(R.id.imgParceiro).performClick();
        Intent link = proxima();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://parceiros.example/aprova", link.getDataString());
    }
}
