/*
 * Checks, without a server, the screen that shows a text: loaded by id, passed in as title and
 * text, or missing. Also checks that a booklet opens in a web viewer over the list and that the
 * Home button closes the viewer before it closes the screen.
 */
package bm.com.simulado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import bm.com.simulado.Telas.ApostilasActivity;
import bm.com.simulado.Telas.TextoProvasActivity;

public class TextoEApostilasTest extends AppTest {

    @Test
    public void textoPorIdOuPeloTituloETextoDados() {
        // By id, the title carries the institution in brackets, and with the "Preview" extra the
        // button reads "Voltar Aos Resultados" and closes the screen.
        Intent porId = new Intent(app(), TextoProvasActivity.class).putExtra("Id", "9").putExtra("Preview", "s");
        TextoProvasActivity tela = abre(TextoProvasActivity.class, porId);
        assertEquals("(FUVEST) Confidência do Itabirano", texto(tela, R.id.TvTitulo));
        assertTrue(texto(tela, R.id.TvTexto).startsWith("Alguns anos vivi em Itabira."));
        assertEquals("Voltar Aos Resultados", texto(tela, R.id.ResponderQuestao));
        clica(tela, R.id.ResponderQuestao);
        assertTrue(tela.isFinishing());

        // A title and text passed as extras are shown as given, and the button keeps its default
        // label.
        Intent dados = new Intent(app(), TextoProvasActivity.class).putExtra("Titulo", "Minha redação").putExtra("Texto", "Era uma vez.");
        TextoProvasActivity propria = abre(TextoProvasActivity.class, dados);
        assertEquals("Minha redação", texto(propria, R.id.TvTitulo));
        assertEquals("Era uma vez.", texto(propria, R.id.TvTexto));
        assertEquals("Responder questão", texto(propria, R.id.ResponderQuestao));

        // With neither an id nor a text, a fixed notice takes the text's place.
        TextoProvasActivity semId = abre(TextoProvasActivity.class);
        assertEquals("Essa questão não possui texto!", texto(semId, R.id.TvTexto));
    }

    @Test
    public void apostilaAbreNoLeitorEVoltaParaALista() {
        ApostilasActivity tela = abre(ApostilasActivity.class);
        ArrayList<View> botao = new ArrayList<>();
        // The subject's button is found by its visible label inside the scroll view.
        tela.findViewById(R.id.ScrolApostila).findViewsWithText(botao, "Matemática e suas tecnologias", View.FIND_VIEWS_WITH_TEXT);
        botao.get(0).performClick();
        idle();

        WebView leitor = tela.findViewById(R.id.webviewApostila);
        assertTrue(visivel(tela, R.id.webviewApostila));
        assertFalse(visivel(tela, R.id.ScrolApostila));
        // The PDF is shown through the Google Docs viewer, with the booklet's address appended as
        // its url parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://apostilas.example/simulado/img/caderno_matematica-compactado.pdf",
                shadowOf(leitor).getLastLoadedUrl());
        // Opening a booklet also logs onAdOpened() under the tag "Tag6.1".
        assertTrue(ShadowLog.getLogsForTag("Tag6.1").stream().anyMatch(l -> l.msg.equals("onAdOpened()")));

        // The first Home tap only goes back to the list and loads about:blank into the viewer; the
        // screen stays open.
        shadowOf(tela).clickMenuItem(android.R.id.home);
        assertTrue(visivel(tela, R.id.ScrolApostila));
        assertFalse(visivel(tela, R.id.webviewApostila));
        assertEquals("about:blank", shadowOf(leitor).getLastLoadedUrl());
        assertFalse(tela.isFinishing());

        // With the list showing, Home closes the screen.
        shadowOf(tela).clickMenuItem(android.R.id.home);
        assertTrue(tela.isFinishing());
    }
}
