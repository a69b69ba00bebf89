/*
 * Drives the account screens against the local server. Sign-up checks each field in turn and then
 * the passwords, and only after both pass does it create the account and push the phone's
 * progress. Login shows cloud and phone scores side by side and keeps whichever the user picks.
 * Password recovery needs the code the server emailed. Each test seeds the server with cadastra
 * and usuario and the phone through BD, then reads both back to see where the data ended up.
 */
package bm.com.simulado;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.CadastrarActivity;
import bm.com.simulado.Telas.LogarActivity;
import bm.com.simulado.Telas.RecuperaSenhaActivity;

public class ContaTest extends ComServidorTest {

    private static void digita(Activity tela, int campo, String texto) {
        ((EditText) tela.findViewById(campo)).setText(texto);
    }

    /**
     * Fills the four first-step fields and presses next; a null aviso means the step is expected
     * to pass, so no toast is checked and the screen moves on to the password fields.
     */
    private static void primeiraEtapa(Activity tela, String nome, String email, String cidade, String idade, String aviso) {
        digita(tela, R.id.TvNomecad, nome);
        digita(tela, R.id.TvEmailcad, email);
        digita(tela, R.id.TvCidadecad, cidade);
        digita(tela, R.id.TvIdadeLog, idade);
        clica(tela, R.id.BtnProximo);
        if (aviso != null) {
            assertEquals(aviso, toast());
        }
    }

    private static void senhas(Activity tela, String senha, String repetida) {
        digita(tela, R.id.TvSenhacad, senha);
        digita(tela, R.id.TvSenhaReptcad, repetida);
        clica(tela, R.id.BtnCadastrar);
    }

    @Test
    public void cadastroConfereCamposCriaAContaEEnviaOProgresso() {
        // Phone progress is seeded before signing up so the test can see it reach the new account:
        // 40 xp in row 1 should show up as xp1 on the server.
        new BD(app()).AlterarDados("pontuacoes", "xp", "40", 1);
        CadastrarActivity tela = abre(CadastrarActivity.class);
        // Each call breaks exactly one field, so the message names the check that failed: a
        // two-letter name, email or city is refused as too short, and an empty age has its own
        // message.
        primeiraEtapa(tela, "Jo", "ana@mail.com", "Recife", "18", "O campo Nome é obrigatorio (Muito curto)!");
        primeiraEtapa(tela, "Ana", "an", "Recife", "18", "O campo Email é obrigatorio (Muito curto)!");
        primeiraEtapa(tela, "Ana", "ana@mail.com", "Rc", "18", "O campo Cidade é obrigatorio (Muito curto)!");
        primeiraEtapa(tela, "Ana", "ana@mail.com", "Recife", "", "O campo Idade é obrigatorio!");
        primeiraEtapa(tela, "Ana", "ana@mail.com", "Recife", "18", null);

        senhas(tela, "segredo1", "segredo2");
        assertEquals("Senhas diferentes!", toast());
        // Five characters are refused even when both entries match, while the eight-character
        // "segredo1" passes.
        senhas(tela, "curta", "curta");
        assertEquals("Senha muito curta!", toast());
        senhas(tela, "segredo1", "segredo1");
        ateToast("Cadastrado com sucesso!");
        assertTrue(tela.isFinishing());

        // Profile index 0 holds the server id stored by the sign-up and is used to look the
        // account up; index 2 is the name.
        String[] perfil = new BD(app()).PegaDadosPerfil();
        Map<String, String> conta = servidor.usuario(perfil[0]);
        assertEquals("Ana", perfil[2]);
        assertEquals("ana@mail.com", conta.get("email"));
        assertEquals("segredo1", conta.get("senha"));
        // The progress upload can finish after the success toast, so xp1 is waited for instead of
        // checked at once.
        ate(() -> "40".equals(conta.get("xp1")));
    }

    @Test
    public void cadastroRecusadoOuSemServidorPermiteTentarDeNovo() {
        // Registering the same email first makes the server refuse this sign-up; the screen
        // reports it as a connection error and the profile id stays "0".
        servidor.cadastra("Bia", "bia@mail.com", "segredo1");
        CadastrarActivity tela = abre(CadastrarActivity.class);
        primeiraEtapa(tela, "Bia", "bia@mail.com", "Natal", "20", null);
        senhas(tela, "segredo9", "segredo9");
        ateToast("Erro na conexão!");
        assertEquals("0", new BD(app()).PegaDadosPerfil()[0]);

        // With the server stopped, the same button on the still-open screen must give the same
        // toast, so a failed attempt leaves the screen usable; ShadowToast.reset clears the
        // earlier toast so it cannot satisfy the wait.
        servidor.para();
        ShadowToast.reset();
        clica(tela, R.id.BtnCadastrar);
        ateToast("Erro na conexão!");
        assertEquals("0", new BD(app()).PegaDadosPerfil()[0]);
    }

    private static LogarActivity entra(String email, String senha) {
        LogarActivity tela = abre(LogarActivity.class);
        digita(tela, R.id.TvEmailLog, email);
        digita(tela, R.id.TvSenhaLog, senha);
        clica(tela, R.id.BtnLogar);
        return tela;
    }

    @Test
    public void loginMostraNuvemEAparelhoEUsaOsDadosDaNuvem() {
        String id = servidor.cadastra("Ana", "ana@mail.com", "segredo1");
        Map<String, String> conta = servidor.usuario(id);
        // Cloud values differ from the phone's on purpose (150 against 30 xp, 12 against 5 hits),
        // so each label shows which source it read.
        conta.put("xp3", "150");
        conta.put("fase3", "2");
        conta.put("acertos", "12");
        conta.put("erros", "4");
        BD bd = new BD(app());
        bd.AlterarDados("pontuacoes", "xp", "30", 1);
        bd.AlterarDados("perfil", "acertos", "5", 1);

        entra("ana@mail.com", "errada1");
        ateToast("Senha ou email incorretos!");
        // A wrong password must not store the account id on the phone.
        assertEquals("0", bd.PegaDadosPerfil()[0]);

        LogarActivity tela = entra("ana@mail.com", "segredo1");
        // The summary views only exist once the login reply arrives, so their presence is the
        // signal to start reading them.
        ate(() -> tela.findViewById(R.id.bemVindoLogin) != null);
        assertEquals("Bem vindo Ana", texto(tela, R.id.bemVindoLogin));
        assertEquals("150xp Score", texto(tela, R.id.ScoreNuv));
        assertEquals("12 Acertos", texto(tela, R.id.AcertosNuv));
        assertEquals("30xp Score", texto(tela, R.id.ScoreAparelho));
        assertEquals("5 Acertos", texto(tela, R.id.AcertosAparelho));
        assertEquals(id, bd.PegaDadosPerfil()[0]);

        clica(tela, R.id.BtnCarregaNuvem);
        assertTrue(tela.isFinishing());
        // Loading from the cloud copies xp3 and fase3 into row 3, giving [xp, fase, id] = [150, 2,
        // 3], sets row 1 (30 xp on the phone, none in the cloud) back to 0, and takes the cloud's
        // 12 hits into profile index 3.
        assertArrayEquals(new String[]{"150", "2", "3"}, bd.pegaDados(3));
        assertEquals("0", bd.pegaDados(1)[0]);
        assertEquals("12", bd.PegaDadosPerfil()[3]);
    }

    @Test
    public void loginUsandoOsDadosDoAparelhoEnviaParaANuvem() {
        String id = servidor.cadastra("Ana", "ana@mail.com", "segredo1");
        // Row 5 with 70 xp should appear on the server as xp5 once the phone data is chosen.
        new BD(app()).AlterarDados("pontuacoes", "xp", "70", 5);
        LogarActivity tela = entra("ana@mail.com", "segredo1");
        ate(() -> tela.findViewById(R.id.BtnCarregaAparelho) != null);
        clica(tela, R.id.BtnCarregaAparelho);
        ateToast("Dados sicronizados com sucesso!");
        assertEquals("70", servidor.usuario(id).get("xp5"));
    }

    @Test
    public void recuperaSenhaPorCodigoEnviadoPorEmail() {
        String id = servidor.cadastra("Ana", "ana@mail.com", "antiga12");
        RecuperaSenhaActivity tela = abre(RecuperaSenhaActivity.class);
        digita(tela, R.id.TvEmail, "ninguem@mail.com");
        clica(tela, R.id.BtnEnviaEmail);
        ateToast("Email não existe!");

        digita(tela, R.id.TvEmail, "ana@mail.com");
        clica(tela, R.id.BtnEnviaEmail);
        ateToast("Email enviado com SUCESSO!!");
        // "000" only lets the screen advance to the new-password fields, so the local length and
        // match checks can be tried before the server judges the code.
        digita(tela, R.id.TvCodigo, "000");
        clica(tela, R.id.BtnConfirmaCodigo);

        digita(tela, R.id.TvSenha, "nova");
        digita(tela, R.id.TvConfirmSenha, "nova");
        clica(tela, R.id.BtnCriaNovaSenha);
        assertEquals("Senha muito pequena!", toast());
        digita(tela, R.id.TvSenha, "novasenha");
        digita(tela, R.id.TvConfirmSenha, "outrasenha");
        clica(tela, R.id.BtnCriaNovaSenha);
        assertEquals("Senha diferentes!", toast());
        // A mismatch clears only the confirmation field; the first password stays typed.
        assertEquals("", texto(tela, R.id.TvConfirmSenha));

        digita(tela, R.id.TvConfirmSenha, "novasenha");
        clica(tela, R.id.BtnCriaNovaSenha);
        // the server checks the code that only the email carried, and asks for it again
        ateToast("Codigo Inserido não confere!");
        // The rejected code leaves the old password on the server.
        assertEquals("antiga12", servidor.usuario(id).get("senha"));
        // codigoEnviado gives the code the server produced for that email, so typing it and the
        // password again completes the change.
        digita(tela, R.id.TvCodigo, servidor.codigoEnviado("ana@mail.com"));
        clica(tela, R.id.BtnConfirmaCodigo);
        digita(tela, R.id.TvSenha, "novasenha");
        digita(tela, R.id.TvConfirmSenha, "novasenha");
        clica(tela, R.id.BtnCriaNovaSenha);
        ateToast("Senha Alterada com SUCESSO");
        assertTrue(tela.isFinishing());
        assertEquals("novasenha", servidor.usuario(id).get("senha"));
    }

    @Test
    public void resultadoDeProvaComContaEnviaOProgresso() throws Exception {
        String id = servidor.cadastra("Ana", "ana@mail.com", "segredo1");
        loga(id, "Ana");
        // 9 of 10 right in Física (row 3) at phase 0 gives (9 + 1) * 10 = 100 xp and 1 miss; the
        // upload is checked only after the result screen has opened.
        ProvasTest.fazProva("Física", "3", 9);
        abreProxima();
        Map<String, String> conta = servidor.usuario(id);
        ate(() -> "9".equals(conta.get("acertos")) && "100".equals(conta.get("xp3")));
        assertEquals("1", conta.get("erros"));
    }
}
