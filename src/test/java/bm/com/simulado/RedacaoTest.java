/*
 * Robolectric tests that drive the essay screens against a simulated server and check what each
 * screen shows, which screen it starts next and what the server holds afterwards. Each test first
 * creates and logs in an account with a chosen coin balance through conta. It then opens a screen,
 * taps its views and follows the intents the screen starts. Server state such as the balance, the
 * stored essays and their grades is changed between steps so that the same screen is driven down
 * both of its branches. The screens covered are the home screen, payment, the theme list, typed
 * and photo sending, the list of sent essays, the details screen and the file download.
 */
package bm.com.simulado;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import bm.com.simulado.Async.FileDownloader;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.LogarActivity;
import bm.com.simulado.Telas.RedacaoActivity;
import bm.com.simulado.Telas.RedacaoEnviarActivity;
import bm.com.simulado.Telas.RedacaoFazerActivity;
import bm.com.simulado.Telas.RedacaoVerMaisMinha;
import bm.com.simulado.Telas.RedacoesMinhasActivity;
import bm.com.simulado.Telas.TextoProvasActivity;

public class RedacaoTest extends ComServidorTest {

    /**
     * Registers the same user every time, sets the balance, then logs in as that user, so every
     * screen opened afterwards is in its logged-in state; returns the server id used to check the
     * balance later.
     */
    private String conta(int moedas) {
        String id = servidor.cadastra("Ana", "ana@mail.com", "segredo1");
        servidor.daMoedas(id, moedas);
        loga(id, "Ana");
        return id;
    }

    /**
     * Use only with explicit intents: an implicit one, such as a view-a-URL intent, has no
     * component, and getComponent() returns null.
     */
    private static String classe(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The extras a row of the themes list hands to the send screen. */
    private Intent enviarTema1() {
        // These are the values of the first row of the theme list (theme 1, ENEM), so opening the
        // send screen with them matches a real tap on that row.
        return new Intent(app(), RedacaoEnviarActivity.class).putExtra("idTema", "1")
                .putExtra("temaTemasRedacao", "Os desafios da mobilidade urbana no Brasil")
                .putExtra("instituicaoTema", "ENEM").putExtra("ImgTemaRedacao", servidor.base() + "arquivos/tema1.png");
    }

    /**
     * Logged out, the screen shows a notice and hides the logged-in layouts; logged in, it shows
     * the server balance and its buttons lead to the theme list and to the user's own essays.
     */
    @Test
    public void inicioDasRedacoesMostraAsMoedasOuOAviso() {
        RedacaoActivity fora = abre(RedacaoActivity.class);
        assertEquals("Você não está Logado.", texto(fora, R.id.TextMensaPossui));
        assertFalse(visivel(fora, R.id.LayLogadoRedacao));
        assertFalse(visivel(fora, R.id.SuperiorMain));
        // With the "planos" extra and no login, the screen starts the login screen and shows a
        // toast instead of showing the plans.
        abre(RedacaoActivity.class, new Intent(app(), RedacaoActivity.class).putExtra("tela", "planos"));
        assertEquals(LogarActivity.class.getName(), classe(proxima()));
        assertEquals("Você precisa se Logar primeiro!", toast());

        conta(3);
        RedacaoActivity tela = abre(RedacaoActivity.class);
        // The balance arrives from the server after the screen opens, hence the wait; the label
        // holds the number followed by a space, "3 " for 3 coins.
        ate(() -> texto(tela, R.id.qntCoins).equals("3 "));
        assertEquals("Você possui:", texto(tela, R.id.TextMensaPossui));
        assertTrue(visivel(tela, R.id.LayLogadoRedacao));
        clica(tela, R.id.BtnFazerRedacao);
        Intent fazer = proxima();
        assertEquals(RedacaoFazerActivity.class.getName(), classe(fazer));
        // The balance is handed on as the string "3", not as an int extra.
        assertEquals("3", fazer.getStringExtra("coins"));
        clica(tela, R.id.BtnRedacoesFeitas);
        assertEquals(RedacoesMinhasActivity.class.getName(), classe(proxima()));
    }

    /**
     * The status message from the payment page is acted on only after the plans page itself has
     * finished loading; an approval then extends the stored end date by about 30 days.
     */
    @Test
    public void pagamentoAprovadoPeloHostDePagamentosGuarda30DiasSemAnuncios() throws Exception {
        String id = conta(0);
        RedacaoActivity tela = abre(RedacaoActivity.class);
        clica(tela, R.id.BtnVerPlanos);
        WebView pagina = tela.findViewById(R.id.webViewPagar);
        String planos = shadowOf(pagina).getLastLoadedUrl();
        // The plans address is the server base with "/Mobile/" replaced by "/pagamento/", followed
        // by planos.php and the user id, e.g. ".../pagamento/planos.php?id=" plus that id.
        assertEquals(servidor.base().replace("/Mobile/", "/pagamento/") + "planos.php?id=" + id, planos);
        // a window that the page's script opens, with no tapped link, brings no address
        shadowOf(pagina).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        // onCreateWindow returns false, so no new window is opened for a request without a tapped
        // link.
        assertFalse(shadowOf(pagina).getWebChromeClient().onCreateWindow(pagina, false, false, null));

        String aprovado = "{\"param_status\":\"aprovado\"}";
        // A finished load of any other address leaves the status messages with no effect: the
        // approval sent just after does not close the screen.
        shadowOf(pagina).getWebViewClient().onPageFinished(pagina, "https://outro.example/planos.php");
        tela.metodoActivity(aprovado);
        idle();
        assertFalse(tela.isFinishing());

        // Once the plans address has finished loading, "recusado" only shows the error toast,
        // while "aprovado" shows its toast, closes the screen and restarts RedacaoActivity.
        shadowOf(pagina).getWebViewClient().onPageFinished(pagina, planos);
        tela.metodoActivity("{\"param_status\":\"recusado\"}");
        assertEquals("Ocorreu algum erro, Contate o Suporte.", toast());
        tela.metodoActivity(aprovado);
        assertEquals("Pagamento APROVADO!", toast());
        assertTrue(tela.isFinishing());
        assertEquals(RedacaoActivity.class.getName(), classe(proxima()));
        // Field 5 of the stored profile starts with "2016" until the approval is saved, so the
        // test waits for it to change before parsing it.
        ate(() -> !new BD(app()).PegaDadosPerfil()[5].startsWith("2016"));
        // The day count is truncated by integer division, so an end date exactly 30 days ahead,
        // read a few milliseconds later, gives 29 (29.99 days); both 29 and 30 are accepted.
        long dias = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new BD(app()).PegaDadosPerfil()[5]).getTime()
                - System.currentTimeMillis()) / (24 * 60 * 60 * 1000L);
        assertTrue(dias >= 29 && dias <= 30);
    }

    /**
     * The theme list loads without a login; the support-text button works without a login too, but
     * choosing a theme asks for one first.
     */
    @Test
    public void temasListadosPedemLoginOuAbremOEnvio() {
        RedacaoFazerActivity fora = abre(RedacaoFazerActivity.class);
        ListView lista = fora.findViewById(R.id.lvTemas);
        ate(() -> lista.getAdapter() != null);
        assertEquals(2, lista.getAdapter().getCount());
        View linha = lista.getAdapter().getView(0, null, lista);
        assertEquals("Os desafios da mobilidade urbana no Brasil", ((TextView) linha.findViewById(R.id.temaTemasRedacao)).getText().toString());
        linha.findViewById(R.id.VerTextoApoioTema).performClick();
        // The support text opens as a view intent for the PDF address on the server, not inside
        // the app.
        assertEquals(servidor.base() + "arquivos/apoio1.pdf", proxima().getDataString());
        linha.findViewById(R.id.FazerRedacaoTema).performClick();
        assertEquals(LogarActivity.class.getName(), classe(proxima()));
        // The wording of this toast differs from the home screen's login toast in case ("logar
        // Primeiro").
        assertEquals("Você precisa se logar Primeiro!", toast());

        conta(3);
        RedacaoFazerActivity tela = abre(RedacaoFazerActivity.class);
        ate(() -> texto(tela, R.id.qntCoins).equals("3 "));
        ListView temas = tela.findViewById(R.id.lvTemas);
        ate(() -> temas.getAdapter() != null);
        // The second row hands its own id and institution to the send screen, not the first row's.
        temas.getAdapter().getView(1, null, temas).findViewById(R.id.FazerRedacaoTema).performClick();
        Intent enviar = proxima();
        assertEquals(RedacaoEnviarActivity.class.getName(), classe(enviar));
        assertEquals("2", enviar.getStringExtra("idTema"));
        assertEquals("FUVEST", enviar.getStringExtra("instituicaoTema"));
    }

    /**
     * A typed essay costs one coin and is stored with its title; while the server balance is zero
     * the same send fails, and the screen stays open so it can be retried.
     */
    @Test
    public void redacaoDigitadaGastaUmaMoedaEFicaEmCorrecao() throws Exception {
        String id = conta(2);
        RedacaoEnviarActivity tela = abre(RedacaoEnviarActivity.class, enviarTema1());
        assertEquals("ENEM", texto(tela, R.id.instituicaoTema));
        // The send button stays hidden until a way of sending (typing or a photo) is chosen.
        assertFalse(visivel(tela, R.id.btnEnviarRedacao));
        // The screen asks the server for the balance and logs the reply under "Tag4"; waiting for
        // "coins":"2" makes sure that reply has arrived before the balance is changed underneath
        // it.
        ate(() -> ShadowLog.getLogsForTag("Tag4").stream().anyMatch(l -> l.msg.contains("\"coins\":\"2\"")));

        clica(tela, R.id.BtnEnviaTypeText);
        assertTrue(visivel(tela, R.id.LayoutEnviaTexto));
        ((EditText) tela.findViewById(R.id.tituloRedacao)).setText("Cidades para pessoas");
        ((EditText) tela.findViewById(R.id.textRedacao)).setText("O transporte coletivo precisa de prioridade.");
        String sucesso = "Redação Enviada Com Sucesso, Sua redação será Corrigida EM BREVE!";
        // The screen has already read a balance of 2, so it still sends; the server now holds 0
        // and the send ends with the connection-error toast and no success toast.
        servidor.daMoedas(id, 0);
        clica(tela, R.id.btnEnviarRedacao);
        ateToast("Erro na conexão!, tente novamente mais tarde");
        assertFalse(ShadowToast.showedToast(sucesso));
        assertFalse(tela.isFinishing());

        // With the balance restored, the same button succeeds: 2 coins become 1 and the essay is
        // stored under id "1".
        servidor.daMoedas(id, 2);
        clica(tela, R.id.btnEnviarRedacao);
        ateToast(sucesso);
        ate(tela::isFinishing);
        assertEquals("1", servidor.usuario(id).get("coins"));
        assertEquals("Cidades para pessoas", servidor.redacao("1").get("TituMinhaRedacao"));

        // After sending, the details screen of the new essay opens; since it is not graded yet, it
        // shows the in-analysis notice and no grades.
        Activity detalhes = abreProxima();
        ate(() -> visivel(detalhes, R.id.LinearCarregadoRedacoes));
        assertTrue(visivel(detalhes, R.id.AvisoProcessoAnaliseRedacao));
        assertFalse(visivel(detalhes, R.id.LayNotasRedacao));
        clica(detalhes, R.id.BtnVerMinhaRedacao);
        // For a typed essay, "see my essay" shows the typed text in TextoProvasActivity.
        Activity propria = abreProxima();
        assertEquals(TextoProvasActivity.class, propria.getClass());
        assertEquals("O transporte coletivo precisa de prioridade.", texto(propria, R.id.TvTexto));
    }

    /**
     * With a "coins" extra of "0", sending shows a toast and opens RedacaoActivity with the
     * payment page already visible.
     */
    @Test
    public void semMoedasOEnvioLevaAosPlanos() throws Exception {
        conta(0);
        RedacaoEnviarActivity tela = abre(RedacaoEnviarActivity.class, enviarTema1().putExtra("coins", "0"));
        clica(tela, R.id.BtnEnviaTypeText);
        clica(tela, R.id.btnEnviarRedacao);
        assertEquals("Você precisa de CRÉDITOS para poder enviar redações.", toast());
        Activity planos = abreProxima();
        assertEquals(RedacaoActivity.class, planos.getClass());
        assertTrue(visivel(planos, R.id.webViewPagar));
    }

    /**
     * A photo picked in the file picker is uploaded byte for byte as the essay, costs the last
     * coin and leads to the details screen; a refused permission stops the picker from opening.
     */
    @Test
    public void fotoEscolhidaNoSeletorSobeComoRedacao() throws Exception {
        String id = conta(1);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File fotos = new File(Environment.getExternalStorageDirectory(), "DCIM");
        fotos.mkdirs();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // A real 40×60 JPEG is written, so the uploaded file can be compared byte for byte with
        // what the server later serves.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] foto = jpeg.toByteArray();
        Files.write(new File(fotos, "redacao.jpg").toPath(), foto);
        // An empty file sits next to the photo, so the picker lists two entries and the photo is
        // the second one.
        new File(fotos, "vazia.jpg").createNewFile();

        RedacaoEnviarActivity tela = abre(RedacaoEnviarActivity.class, enviarTema1().putExtra("coins", "1"));
        // With the write permission refused, tapping the button asks for permissions instead of
        // opening the picker.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clica(tela, R.id.BtnCarregarImg);
        ShadowActivity.PermissionsRequest permissoes = shadowOf(tela).getLastRequestedPermission();
        // One of the three answers is a denial: the screen only shows a toast and does not ask
        // again, so the last request is still the same object.
        tela.onRequestPermissionsResult(0, permissoes.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Você precisa Permitir para anexar Imagens.", toast());
        assertSame(permissoes, shadowOf(tela).getLastRequestedPermission());

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clica(tela, R.id.BtnCarregarImg);
        Intent pedido = proxima();
        Activity seletor = abre(FilePickerActivity.class, pedido);
        ListView arquivos = (ListView) ((ViewGroup) seletor.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, arquivos.getAdapter().getCount());
        assertEquals("redacao.jpg", arquivos.getAdapter().getItem(1));
        // Tapping the photo's row closes the picker with a result; handing that result back to the
        // send screen makes the send button visible.
        arquivos.performItemClick(null, 1, 1);
        assertTrue(seletor.isFinishing());
        shadowOf(tela).receiveResult(pedido, shadowOf(seletor).getResultCode(), shadowOf(seletor).getResultIntent());
        assertTrue(visivel(tela, R.id.btnEnviarRedacao));

        // Typing instead shows the fields the photo hid; the photo is then picked again.
        clica(tela, R.id.BtnEnviaTypeText);
        assertTrue(visivel(tela, R.id.tituloRedacao) && visivel(tela, R.id.textRedacao));
        clica(tela, R.id.BtnCarregarImg);
        // The result of the first pick is fed back again for the new picker request, so the same
        // photo is chosen.
        shadowOf(tela).receiveResult(proxima(), shadowOf(seletor).getResultCode(), shadowOf(seletor).getResultIntent());

        clica(tela, R.id.btnEnviarRedacao);
        ateToast("Imagem Enviada Com Sucesso, Sua redação será Corrigida EM BREVE!");
        assertTrue(tela.isFinishing());
        assertEquals(RedacaoVerMaisMinha.class.getName(), classe(proxima()));
        assertEquals("0", servidor.usuario(id).get("coins"));
        String url = servidor.redacao("1").get("urlMinhaRedacao");
        // The upload is stored under a name built from the essay id, redacao1.jpg for essay 1.
        assertTrue(url.endsWith("arquivos/redacao1.jpg"));
        try (java.io.InputStream enviada = new java.net.URL(url).openStream()) {
            assertArrayEquals(foto, enviada.readAllBytes());
        }
    }

    /**
     * The list shows a notice when there are no essays; otherwise each row shows its status, in
     * orange while waiting and in green with the score once graded, and tapping a row opens its
     * details.
     */
    @Test
    public void minhasRedacoesComCorPorSituacao() throws Exception {
        String id = conta(2);
        RedacoesMinhasActivity vazia = abre(RedacoesMinhasActivity.class);
        ate(() -> visivel(vazia, R.id.AvisoRedacao));

        servidor.envia(id, "1", "Cidades", "Texto um.");
        servidor.envia(id, "2", "Água", "Texto dois.");
        // The five competence grades 160 + 180 + 200 + 160 + 180 add up to the total of 880.
        servidor.corrige("2", "880", "Bom texto.", "160", "180", "200", "160", "180");
        RedacoesMinhasActivity tela = abre(RedacoesMinhasActivity.class);
        ListView lista = tela.findViewById(R.id.lvRedacoes);
        ate(() -> lista.getAdapter() != null && !visivel(tela, R.id.ProgressBarRedacoes));
        assertFalse(visivel(tela, R.id.AvisoRedacao));
        assertEquals(2, lista.getAdapter().getCount());

        // Rows follow the order in which the essays were sent: row 0 is essay 1 (not graded), row
        // 1 is essay 2 (graded).
        View emCorrecao = lista.getAdapter().getView(0, null, lista);
        TextView situacao = emCorrecao.findViewById(R.id.statusRedacao);
        assertEquals("Em processo de correção", situacao.getText().toString());
        assertEquals(app().getColor(R.color.laranja), situacao.getCurrentTextColor());
        // A row that is not graded hides its score view entirely (GONE), not only its text.
        assertEquals(View.GONE, emCorrecao.findViewById(R.id.pontosRedacao).getVisibility());
        View corrigida = lista.getAdapter().getView(1, null, lista);
        assertEquals(app().getColor(R.color.verde), ((TextView) corrigida.findViewById(R.id.statusRedacao)).getCurrentTextColor());
        assertEquals("880", ((TextView) corrigida.findViewById(R.id.pontosRedacao)).getText().toString());

        corrigida.findViewById(R.id.LayOutGeralRedacoes).performClick();
        Intent detalhes = proxima();
        assertEquals(RedacaoVerMaisMinha.class.getName(), classe(detalhes));
        assertEquals("2", detalhes.getStringExtra("idRedacao"));
    }

    /**
     * Opens the details screen for one essay id, as the list rows do.
     */
    private static Activity detalhes(String idRedacao) {
        return abre(RedacaoVerMaisMinha.class, new Intent(app(), RedacaoVerMaisMinha.class).putExtra("idRedacao", idRedacao));
    }

    /**
     * Graded essays show their total, each competence and the comment; for a photo essay the
     * button opens the photo's address; an essay with neither text nor photo only shows a toast;
     * an unknown id shows the connection error.
     */
    @Test
    public void detalhesMostramNotasEAbremOTextoDeApoioOuAFoto() {
        String id = conta(3);
        servidor.envia(id, "1", "Cidades", "Texto um.");
        servidor.corrige("1", "880", "Bom texto.", "160", "180", "200", "160", "180");
        Activity corrigida = detalhes("1");
        ate(() -> visivel(corrigida, R.id.LinearCarregadoRedacoes));
        assertFalse(visivel(corrigida, R.id.AvisoProcessoAnaliseRedacao));
        assertEquals("880", texto(corrigida, R.id.notaRedacao));
        // Competence 3 shows the third of the five grades given to corrige, with a "Nota: "
        // prefix.
        assertEquals("Nota: 200", texto(corrigida, R.id.competencia3));
        assertEquals("Bom texto.", texto(corrigida, R.id.comentarioEnem));
        assertEquals("Os desafios da mobilidade urbana no Brasil", texto(corrigida, R.id.temaRedacao));
        clica(corrigida, R.id.BtnVerTextoApoio);
        assertEquals(servidor.base() + "arquivos/apoio1.pdf", proxima().getDataString());

        // This second essay of the same user gets id "2"; its stored record is then given a photo
        // address, which makes it a photo essay.
        servidor.envia(id, "1", "", "");
        servidor.redacao("2").put("urlMinhaRedacao", servidor.base() + "arquivos/redacao2.jpg");
        Activity foto = detalhes("2");
        ate(() -> visivel(foto, R.id.LinearCarregadoRedacoes));
        clica(foto, R.id.BtnVerMinhaRedacao);
        assertEquals(servidor.base() + "arquivos/redacao2.jpg", proxima().getDataString());

        // Essay 3 has an empty title, empty text and no photo address, so there is nothing to show
        // yet.
        servidor.envia(id, "1", "", "");
        Activity semTexto = detalhes("3");
        ate(() -> visivel(semTexto, R.id.LinearCarregadoRedacoes));
        clica(semTexto, R.id.BtnVerMinhaRedacao);
        assertEquals("Sua Redação Ainda NÃO Entrou Na Fila De Analise!", toast());

        // Id 99 does not exist on the server, which ends in the connection-error toast.
        detalhes("99");
        ateToast("Erro na conexão, Tente novamente mais tarde!");
    }

    /**
     * A download writes the file to the given path and opens it with a PDF viewer; a failed
     * download shows a toast and falls back to opening the remote address.
     */
    @Test
    public void downloadGuardaOArquivoEPedeUmLeitorDePdf() throws Exception {
        // The details screen is opened without extras only to serve as the context for the
        // download.
        Activity tela = abre(RedacaoVerMaisMinha.class);
        File pasta = new File(Environment.getExternalStorageDirectory(), "Pdfs");
        pasta.mkdirs();
        File pdf = new File(pasta, "apoio1.pdf");
        String url = servidor.base() + "arquivos/apoio1.pdf";
        FileDownloader.downloadFile(url, pdf, tela, "apoio1");
        // The saved file starts with the PDF header, so the real file contents were written and
        // not an error page.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "UTF-8").startsWith("%PDF-1.4"));
        Intent leitor = proxima();
        assertEquals(Intent.ACTION_VIEW, leitor.getAction());
        assertEquals("application/pdf", leitor.getType());
        assertEquals(pdf.getAbsolutePath(), leitor.getData().getPath());

        FileDownloader.downloadFile(servidor.base() + "arquivos/nenhum.pdf", new File(pasta, "nenhum.pdf"), tela, "nenhum");
        assertEquals("Erro ao baixar arquivo.", toast());
        // The fallback is a view intent whose data is the remote address itself, not a local file.
        assertEquals(servidor.base() + "arquivos/nenhum.pdf", proxima().getDataString());
    }
}
