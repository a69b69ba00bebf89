/*
 * Exercises the test screens with no server. The subject tabs and the campaign decide which phase
 * buttons are open, passed or blocked from the phase stored in the local pontuacoes rows. A test
 * run turns answers into hits, misses, xp and the next phase, and the result screen shows each
 * question with the chosen and the right answer. fazProva is shared with ContaTest to answer a
 * whole test in one call, and the question bank is also checked directly for complete phase 0
 * content.
 */
package bm.com.simulado;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import bm.com.simulado.Provas.ProvasAvulsas;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.CampanhaActivity;
import bm.com.simulado.Telas.MateriasAvulsasActivity;
import bm.com.simulado.Telas.ProvaActivity;
import bm.com.simulado.Telas.ResultadosProvaActivity;
import bm.com.simulado.Telas.TextoProvasActivity;

public class ProvasTest extends AppTest {

    private static final String BLOQUEADA = "Você precisa passar pelas outras fases primeiro!";
    private static final String SEM_QUESTOES = "Desculpe-nos pelo transtorno. Esta fase estará disponível somente na próxima atualização!";

    /** Selects a subject's tab as the user does and returns its page. */
    private static View aba(MateriasAvulsasActivity tela, int posicao, String materia) {
        ((TabLayout) tela.findViewById(R.id.sliding_tabs)).getTabAt(posicao).select();
        // The page is found by a title prefix rather than by child index, since a finished
        // subject's title carries a suffix such as "(Concluido!)".
        idle();
        ViewPager paginas = tela.findViewById(R.id.container);
        for (int i = 0; i < paginas.getChildCount(); i++) {
            View pagina = paginas.getChildAt(i);
            if (((TextView) pagina.findViewById(R.id.NomeMateria)).getText().toString().startsWith(materia)) {
                return pagina;
            }
        }
        // With no page of that title, the test fails with the subject's name.
        throw new AssertionError(materia);
    }

    private static void toca(View botao, String aviso) {
        botao.performClick();
        idle();
        assertEquals(aviso, toast());
    }

    private static int fundo(View botao) {
        // Returns the drawable resource the background was made from; background5 marks a passed
        // phase and background3 the next open one.
        return shadowOf(botao.getBackground()).getCreatedFromResId();
    }

    private static void confereAbertura(String materia, String fase, String id) {
        // Fase and id are passed as text: "0" for the first phase, and the pontuacoes row number
        // for id.
        Intent prova = proxima();
        assertEquals(ProvaActivity.class.getName(), prova.getComponent().getClassName());
        assertEquals(materia, prova.getStringExtra("Materia"));
        assertEquals(fase, prova.getStringExtra("Fase"));
        assertEquals(id, prova.getStringExtra("id"));
        // the interstitial comes up before the test
        assertTrue(ShadowLog.getLogsForTag("Tag6.1").stream().anyMatch(l -> l.msg.equals("onAdOpened()")));
    }

    @Test
    public void abaDaMateriaSegueAFaseGuardada() {
        BD bd = new BD(app());
        // Row 2 gets 120 xp and stays at phase 0, row 3 has passed phase 1, and row 4 has reached
        // phase 4, which the screen shows as the whole subject done.
        bd.AlterarDados("pontuacoes", "xp", "120", 2);
        bd.AlterarDados("pontuacoes", "fase", "1", 3);
        bd.AlterarDados("pontuacoes", "fase", "4", 4);
        MateriasAvulsasActivity tela = abre(MateriasAvulsasActivity.class);

        View matematica = aba(tela, 1, "Matemática");
        assertEquals("Sua Pontuação: 120xp", ((TextView) matematica.findViewById(R.id.XpMateria)).getText().toString());
        // With phase 0 stored only phase 1 opens; phase 2 is refused.
        toca(matematica.findViewById(R.id.fase2Avuls), BLOQUEADA);
        matematica.findViewById(R.id.fase1Avuls).performClick();
        idle();
        confereAbertura("Matemática", "0", "2");

        View fisica = aba(tela, 2, "Física");
        assertEquals(R.drawable.background5, fundo(fisica.findViewById(R.id.fase1Avuls)));
        assertEquals(R.drawable.background3, fundo(fisica.findViewById(R.id.fase2Avuls)));
        toca(fisica.findViewById(R.id.fase1Avuls), "Você já passou por esta fase!");
        // Física's next phase 2 is open but has no questions yet, so only a toast appears and no
        // screen starts.
        toca(fisica.findViewById(R.id.fase2Avuls), SEM_QUESTOES);
        assertNull(proxima());

        View historia = aba(tela, 3, "História");
        assertEquals("História (Concluido!)", ((TextView) historia.findViewById(R.id.NomeMateria)).getText().toString());
        toca(historia.findViewById(R.id.fase4Avuls), "Você já concluiu esta matéria!");
    }

    @Test
    public void campanhaSegueAFaseDaLinha9() {
        // The controller is kept so the same campaign screen can be resumed after a test and shown
        // refreshing itself.
        ActivityController<CampanhaActivity> controle = Robolectric.buildActivity(CampanhaActivity.class).setup();
        CampanhaActivity tela = controle.get();
        assertEquals(R.drawable.background3, fundo(tela.findViewById(R.id.Fase1Camp)));
        toca(tela.findViewById(R.id.Fase2Camp), BLOQUEADA);
        clica(tela, R.id.Fase1Camp);
        confereAbertura("Campanha", "0", "9");

        // A passed test brings the campaign back to the front with phase 2 next.
        controle.pause().stop();
        // 10 of 10 in the campaign (row 9) passes phase 1 while the screen is stopped; proxima
        // takes the result intent off so the later assertNull only sees what the button starts.
        fazProva("Campanha", "9", 10);
        proxima();
        controle.restart().start().resume();
        assertEquals(R.drawable.background5, fundo(tela.findViewById(R.id.Fase1Camp)));
        toca(tela.findViewById(R.id.Fase1Camp), "Você ja passou por esta fase!");
        assertNull(proxima());
        toca(tela.findViewById(R.id.Fase2Camp), SEM_QUESTOES);

        // Setting row 9 to phase 2 directly shows the same rule one step later: phase 2 is passed,
        // 3 is next, 4 is blocked.
        new BD(app()).AlterarDados("pontuacoes", "fase", "2", 9);
        CampanhaActivity depois = abre(CampanhaActivity.class);
        assertEquals(R.drawable.background5, fundo(depois.findViewById(R.id.Fase2Camp)));
        assertEquals(R.drawable.background3, fundo(depois.findViewById(R.id.Fase3Camp)));
        toca(depois.findViewById(R.id.Fase1Camp), "Você ja passou por esta fase!");
        toca(depois.findViewById(R.id.Fase4Camp), BLOQUEADA);
        toca(depois.findViewById(R.id.Fase3Camp), SEM_QUESTOES);
    }

    /** Answers the open test: the first {@code acertos} questions right, the others wrong. */
    static ProvaActivity fazProva(String materia, String id, int acertos) {
        // Always opens phase "0"; materia and id must name the same subject and row for the stored
        // results to land where callers check them.
        Intent intent = new Intent(app(), ProvaActivity.class).putExtra("Materia", materia).putExtra("Fase", "0").putExtra("id", id);
        ProvaActivity prova = abre(ProvaActivity.class, intent);
        int[] alternativas = {R.id.QuestaoA, R.id.QuestaoB, R.id.QuestaoC, R.id.QuestaoD, R.id.QuestaoE};
        for (int n = 1; n <= 10; n++) {
            // Index 7 of a question array holds the text of its right answer.
            String certa = new ProvasAvulsas().ProvasAvulsasQuestoes(materia, "0", n)[7];
            for (int alternativa : alternativas) {
                TextView botao = prova.findViewById(alternativa);
                // Comparing the two booleans picks a right option while n <= acertos and a wrong
                // one after; hidden options are skipped, which matters on true-or-false questions.
                if (botao.getVisibility() == View.VISIBLE && botao.getText().toString().equals(certa) == n <= acertos) {
                    botao.performClick();
                    break;
                }
            }
        }
        return prova;
    }

    @Test
    public void provaGuardaAcertosXpEProximaFase() {
        Intent intent = new Intent(app(), ProvaActivity.class).putExtra("Materia", "Matemática").putExtra("Fase", "0").putExtra("id", "2");
        ProvaActivity inicio = abre(ProvaActivity.class, intent);
        assertEquals(new ProvasAvulsas().ProvasAvulsasQuestoes("Matemática", "0", 1)[0], texto(inicio, R.id.EnunciadoProva));
        clica(inicio, R.id.QuestaoA);
        // One answer moves the title to question 2 of 10.
        assertEquals("Prova (2/10)", inicio.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle().toString());

        ProvaActivity prova = fazProva("Matemática", "2", 7);
        // question 10 is true or false: C, D and E are hidden
        assertEquals(View.GONE, prova.findViewById(R.id.QuestaoC).getVisibility());
        assertTrue(prova.isFinishing());

        Intent resultado = proxima();
        assertEquals(ResultadosProvaActivity.class.getName(), resultado.getComponent().getClassName());
        assertEquals("7", resultado.getStringExtra("Acertos"));
        // (acertos * (fase + 1) + fase.fase0 + 1) * 10 for phase 0
        assertEquals("80", resultado.getStringExtra("Pontuacao"));
        BD bd = new BD(app());
        String[] perfil = bd.PegaDadosPerfil();
        // Hits and misses add to profile indexes 3 and 4: 7 and 3 starting from a new profile.
        assertEquals("7", perfil[3]);
        assertEquals("3", perfil[4]);
        // Row 2 ends with 80 xp and phase 1, so phase 2 is the next to open.
        assertArrayEquals(new String[]{"80", "1", "2"}, bd.pegaDados(2));
    }

    @Test
    public void resultadoMostraRespostasTextoEParabens() throws Exception {
        fazProva("Matemática", "2", 7);
        Activity resultado = abreProxima();
        String[] q8 = new ProvasAvulsas().ProvasAvulsasQuestoes("Matemática", "0", 8);
        // Each question is shown with its number and "-) " before the statement.
        assertEquals("8-) " + q8[0], texto(resultado, R.id.Questao8));
        assertEquals(q8[7], texto(resultado, R.id.Resposta8Certa));
        // With 7 hits, question 8 was answered wrong, so the chosen answer differs from the right
        // one and is not empty; question 1 was right, so its answer line is hidden.
        assertFalse(texto(resultado, R.id.Resposta8).equals(q8[7]) || texto(resultado, R.id.Resposta8).isEmpty());
        assertFalse(visivel(resultado, R.id.Resposta1));
        assertEquals("7", texto(resultado, R.id.Acertos));
        assertEquals("Você ganhou mais 80Xp com essa prova!", texto(resultado, R.id.TvPontuacao));
        // No congratulations dialog after 7 of 10.
        assertNull(ShadowDialog.getLatestDialog());

        clica(resultado, R.id.BtnVerTexto1);
        Activity passagem = abreProxima();
        assertEquals(TextoProvasActivity.class, passagem.getClass());
        assertTrue(texto(passagem, R.id.TvTexto).startsWith("Boliche é um jogo"));

        // A perfect 10 in Biologia brings up the dialog on its result screen.
        fazProva("Biologia", "7", 10);
        abreProxima();
        Dialog parabens = ShadowDialog.getLatestDialog();
        assertTrue(parabens.isShowing());
    }

    @Test
    public void cadaMateriaTemAFase0CompletaEAsOutrasAvisam() {
        String[] materias = {"Português", "Matemática", "Física", "História", "Química", "Geografia", "Biologia", "Inglês", "Campanha"};
        for (String materia : materias) {
            for (int n = 1; n <= 10; n++) {
                String[] questao = new ProvasAvulsas().ProvasAvulsasQuestoes(materia, "0", n);
                // Options sit at indexes 1 to 5 and must include the non-empty answer at 7; index
                // 6 is a text key, where "0" means none and any other key must find a real
                // passage.
                assertTrue(materia + n, java.util.Arrays.asList(questao).subList(1, 6).contains(questao[7]) && !questao[7].isEmpty());
                assertTrue(materia + n, questao[6].equals("0") || !new bm.com.simulado.Provas.TextosProvas().Textos(questao[6]).equals("Essa questão não possui texto!"));
            }
            // In every subject, the first statement of phase "1" is only "enunciado".
            assertEquals("enunciado", new ProvasAvulsas().ProvasAvulsasQuestoes(materia, "1", 1)[0]);
        }
    }
}
