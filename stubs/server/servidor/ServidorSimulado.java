/*
 * Stand-in for the app's server (the Mobile/ scripts and the payments host), which can't be had
 * here. It keeps the contract that the app's callers use (../shared/GUIDE.md) over
 * com.sun.net.httpserver on 127.0.0.1 with a free port, with all state in memory. Compiled for the
 * tests and the start example only; aponta() points the app's Conect setting at it.
 */
package servidor;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class ServidorSimulado {

    // The stand-in's own data: the current version, the notifications, the partners and the themes.
    private String versaoCod = "17";
    private String versaoNome = "2.2.2";
    private final List<Map<String, String>> notificacoes = new ArrayList<>(List.of(
            linha("id", "1", "texto", "Bem-vindo ao 99Simulando!"),
            linha("id", "2", "texto", "Novas questões de Matemática na campanha.")));
    private final List<Map<String, String>> parceiros = List.of(
            linha("nome", "Cursinho Aprova", "link", "https://parceiros.example/aprova", "localFoto", "arquivos/parceiro1.png"),
            linha("nome", "Livraria Saber", "link", "https://parceiros.example/saber", "localFoto", "arquivos/parceiro2.png"));
    private final List<Map<String, String>> temas = List.of(
            linha("id", "1", "tema", "Os desafios da mobilidade urbana no Brasil", "url", "arquivos/tema1.png",
                    "instituicao", "ENEM", "urlTextoApoio", "arquivos/apoio1.pdf", "TituMinhaRedacao", "apoio1"),
            linha("id", "2", "tema", "O uso consciente da água", "url", "arquivos/tema2.png",
                    "instituicao", "FUVEST", "urlTextoApoio", "arquivos/apoio2.pdf", "TituMinhaRedacao", "apoio2"));

    private final HttpServer http;
    private final String chave;
    private final Gson gson = new Gson();
    private final Random sorteio = new Random();
    private final Map<String, Map<String, String>> usuarios = new LinkedHashMap<>();
    private final Map<String, String> codigos = new HashMap<>();
    private final Map<String, byte[]> arquivos = new HashMap<>();
    private final List<Map<String, String>> redacoes = new ArrayList<>();

    /** Starts serving; chave is the app's key (Conect.Senha()) that the scripts check. */
    public ServidorSimulado(String chave) throws IOException {
        this.chave = chave;
        arquivos.put("parceiro1.png", imagem(new Color(0x1E88E5)));
        arquivos.put("parceiro2.png", imagem(new Color(0xEF6C00)));
        for (Map<String, String> tema : temas) {
            arquivos.put("tema" + tema.get("id") + ".png", imagem(new Color(0x43A047)));
            arquivos.put("apoio" + tema.get("id") + ".pdf", ("%PDF-1.4\n% Texto de apoio: " + tema.get("tema") + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::atende);
        http.start();
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/Mobile/";
    }

    /** Points the app (Conect) at this server and its payments page. */
    public void aponta() {
        System.setProperty("simulado.servidor", base());
        System.setProperty("simulado.pagamento", "http://127.0.0.1:" + http.getAddress().getPort() + "/pagamento/");
    }

    public void para() {
        http.stop(0);
    }

    public synchronized void versao(String cod, String nome) {
        versaoCod = cod;
        versaoNome = nome;
    }

    /** An account as cadastrar.php creates it; returns its id. */
    public synchronized String cadastra(String nome, String email, String senha) {
        Map<String, String> u = linha("nome", nome, "email", email, "cidade", "Recife", "idade", "18", "senha", senha,
                "acertos", "0", "erros", "0", "coins", "0", "ignoraAds", "", "localFoto", "");
        for (int i = 1; i <= 9; i++) {
            u.put("xp" + i, "0");
            u.put("fase" + i, "0");
        }
        String id = String.valueOf(usuarios.size() + 1);
        u.put("id", id);
        usuarios.put(id, u);
        return id;
    }

    public synchronized Map<String, String> usuario(String id) {
        return usuarios.get(id);
    }

    /** Credits bought outside the app: only a test's own call gives them; billing never does. */
    public synchronized void daMoedas(String id, int moedas) {
        usuarios.get(id).put("coins", String.valueOf(moedas));
    }

    /** An essay as EnviaRedacao.php stores it; returns its id. */
    public synchronized String envia(String idUser, String idTema, String titulo, String texto) {
        return novaRedacao(idUser, idTema, chave, titulo, texto);
    }

    public synchronized Map<String, String> redacao(String id) {
        return redacoes.get(Integer.parseInt(id) - 1);
    }

    /** The corrector's grades: the essay becomes "Corrigida". */
    public synchronized void corrige(String id, String nota, String comentario, String... competencias) {
        Map<String, String> r = redacao(id);
        r.put("statusRedacao", "Corrigida");
        r.put("notaRedacao", nota);
        r.put("comentarioEnem", comentario);
        for (int i = 0; i < competencias.length; i++) {
            r.put("competencia" + (i + 1), competencias[i]);
        }
    }

    /** The code EnviaEmail.php "mailed" to this address. */
    public synchronized String codigoEnviado(String email) {
        return codigos.get(email);
    }

    private synchronized void atende(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath();
        String script = caminho.substring(caminho.lastIndexOf('/') + 1);
        byte[] corpo = troca.getRequestBody().readAllBytes();
        Map<String, String> p = formulario(troca.getRequestURI().getRawQuery());
        String tipo = troca.getRequestHeaders().getFirst("Content-Type");
        byte[] arquivo = null;
        if (tipo != null && tipo.startsWith("multipart/form-data")) {
            Map<String, byte[]> partes = partes(corpo, tipo.substring(tipo.indexOf("boundary=") + 9));
            for (Map.Entry<String, byte[]> parte : partes.entrySet()) {
                p.put(parte.getKey(), new String(parte.getValue(), StandardCharsets.UTF_8));
            }
            arquivo = partes.get("file");
        } else {
            p.putAll(formulario(new String(corpo, StandardCharsets.UTF_8)));
        }

        byte[] resposta;
        int status = 200;
        if (caminho.contains("/arquivos/") && arquivos.containsKey(script)) {
            resposta = arquivos.get(script);
        } else if (script.equals("server_upload_img.php")) {
            String id = arquivo == null ? null : novaRedacao(p.get("idUser"), p.get("idTema"), p.get("senha"), "", "");
            if (id == null) {
                status = 400;
                id = "erro";
            } else {
                arquivos.put("redacao" + id + ".jpg", arquivo);
                redacao(id).put("urlMinhaRedacao", base() + "arquivos/redacao" + id + ".jpg");
            }
            resposta = gson.toJson(Map.of("message", id)).getBytes(StandardCharsets.UTF_8);
        } else {
            String texto = responde(script, p);
            if (texto == null) {
                troca.sendResponseHeaders(404, -1);
                troca.close();
                return;
            }
            resposta = texto.getBytes(StandardCharsets.UTF_8);
        }
        troca.sendResponseHeaders(status, resposta.length);
        troca.getResponseBody().write(resposta);
        troca.close();
    }

    private String responde(String script, Map<String, String> p) {
        boolean chaveCerta = chave.equals(p.get("senha"));
        Map<String, String> u;
        switch (script) {
            case "cadastrar.php":
                if (!chave.equals(p.get("senhaDispo")) || porEmail(p.get("email")) != null) {
                    return "erro";
                }
                String id = cadastra(p.get("nome"), p.get("email"), p.get("senha"));
                usuarios.get(id).put("cidade", p.get("cidade"));
                usuarios.get(id).put("idade", p.get("idade"));
                return dados(linha("id", id));
            case "logar.php":
                u = porEmail(p.get("email"));
                if (u == null || !u.get("senha").equals(p.get("senha"))) {
                    return "senha";
                }
                Map<String, String> conta = linha("id", u.get("id"), "nome", u.get("nome"), "pontos", pontos(u),
                        "acertos", u.get("acertos"), "erros", u.get("erros"));
                for (int i = 1; i <= 9; i++) {
                    conta.put("xp" + i, u.get("xp" + i));
                    conta.put("fase" + i, u.get("fase" + i));
                }
                return dados(conta);
            case "sicronizar.php":
                u = usuarios.get(p.get("id"));
                if (!chaveCerta || u == null) {
                    return "erro";
                }
                for (String campo : u.keySet().toArray(new String[0])) {
                    if (campo.matches("acertos|erros|xp\\d|fase\\d") && p.containsKey(campo)) {
                        u.put(campo, p.get(campo));
                    }
                }
                return "ok";
            case "EnviaEmail.php":
                u = porEmail(p.get("email"));
                if (u == null) {
                    return "email";
                }
                String codigo = String.valueOf(100000 + sorteio.nextInt(900000));
                codigos.put(u.get("email"), codigo);
                System.out.println("[servidor] código de recuperação enviado para " + u.get("email") + ": " + codigo);
                return u.get("id");
            case "MudaDados.php":
                u = usuarios.get(p.get("Id"));
                String campo = p.get("Campo");
                if (!chaveCerta || u == null || campo == null || campo.equals("id") || !u.containsKey(campo)) {
                    return "erro";
                }
                if (!p.getOrDefault("codigo", "").equals(codigos.get(u.get("email")))) {
                    return "codigo";
                }
                codigos.remove(u.get("email"));
                u.put(campo, p.get("Dados"));
                return "ok";
            case "versaoAtual.php":
                return dados(linha("versaoCod", versaoCod, "versaoName", versaoNome));
            case "pegaNotificacao.php":
                if (!chaveCerta || !p.getOrDefault("idPost", "").matches("\\d+")) {
                    return "erro";
                }
                List<Map<String, String>> novas = new ArrayList<>();
                for (Map<String, String> n : notificacoes) {
                    if (Integer.parseInt(n.get("id")) > Integer.parseInt(p.get("idPost"))) {
                        novas.add(n);
                    }
                }
                if (!novas.isEmpty()) {
                    novas.add(linha("id", "0", "texto", ""));
                }
                return gson.toJson(Map.of("dados", novas));
            case "ranking.php":
                if (!chaveCerta) {
                    return "erro";
                }
                List<Map<String, String>> ordem = new ArrayList<>(usuarios.values());
                ordem.sort((a, b) -> Integer.parseInt(pontos(b)) - Integer.parseInt(pontos(a)));
                Map<String, Object> ranking = new LinkedHashMap<>();
                List<Map<String, String>> linhas = new ArrayList<>();
                for (Map<String, String> r : ordem) {
                    linhas.add(linha("id", r.get("id"), "nome", r.get("nome"), "localFoto", r.get("localFoto"), "pontos", pontos(r)));
                }
                ranking.put("ranking", linhas);
                u = usuarios.get(p.get("id"));
                if (u != null) {
                    ranking.put("dados", List.of(linha("posicao", String.valueOf(ordem.indexOf(u) + 1), "localFoto", u.get("localFoto"))));
                }
                return gson.toJson(ranking);
            case "parceiros.php":
                return chaveCerta ? comEndereco(parceiros, "localFoto") : "erro";
            case "pegaDadosRedacao.php":
                u = usuarios.get(p.get("idNet"));
                if (!chaveCerta || u == null) {
                    return "erro";
                }
                return dados(linha("coins", u.get("coins"), "email", u.get("email"), "ignoraAds", u.get("ignoraAds")));
            case "buscaTemas.php":
                return chaveCerta ? comEndereco(temas, "url", "urlTextoApoio") : "erro";
            case "EnviaRedacao.php":
                String nova = novaRedacao(p.get("idNet"), p.get("idTema"), p.get("senha"), p.get("titulo"), p.get("texto"));
                return nova == null ? "erro" : dados(linha("idRedacao", nova));
            case "buscaRedacaoMinha.php":
                if (!chaveCerta) {
                    return "erro";
                }
                List<Map<String, String>> minhas = new ArrayList<>();
                for (Map<String, String> r : redacoes) {
                    if (r.get("idUser").equals(p.get("id"))) {
                        minhas.add(linha("id", r.get("id"), "tema", r.get("temaRedacao"), "status", r.get("statusRedacao"), "nota", r.get("notaRedacao")));
                    }
                }
                if (!minhas.isEmpty()) {
                    minhas.add(linha("id", "0", "tema", "", "status", "", "nota", ""));
                }
                return gson.toJson(Map.of("dados", minhas));
            case "buscaRedacaoMaisInfosMinha.php":
                String idRedacao = p.getOrDefault("idRedacao", "");
                if (!chaveCerta || !idRedacao.matches("[1-9]\\d*") || Integer.parseInt(idRedacao) > redacoes.size()) {
                    return "erro";
                }
                Map<String, String> detalhes = new LinkedHashMap<>(redacao(idRedacao));
                detalhes.remove("id");
                detalhes.remove("idUser");
                return dados(detalhes);
            case "planos.php":
                // Billing stand-in: no payment can be made here, so the page only ever answers unpaid.
                return "<html><body><h3>Créditos para redação</h3><p>Pagamentos indisponíveis: nenhuma compra é aprovada.</p>"
                        + "<button onclick=\"pocwebview.metodoActivity('{&quot;param_status&quot;:&quot;recusado&quot;}')\">Comprar</button>"
                        + "</body></html>";
            case "SolicitaData.php":
                if (p.getOrDefault("data", "").isEmpty()) {
                    return daquiA(60L * 60 * 1000);
                }
                try {
                    return formato().parse(p.get("data")).after(new Date()) ? "maior" : "menor";
                } catch (ParseException e) {
                    return "erro";
                }
            case "SolicitaData30dias.php":
                return daquiA(30L * 24 * 60 * 60 * 1000);
            default:
                return null;
        }
    }

    /** Stores an essay sent by user idUser and takes one of its coins; null when that can't be done. */
    private String novaRedacao(String idUser, String idTema, String senha, String titulo, String texto) {
        Map<String, String> u = usuarios.get(idUser);
        Map<String, String> tema = null;
        for (Map<String, String> t : temas) {
            if (t.get("id").equals(idTema)) {
                tema = t;
            }
        }
        if (!chave.equals(senha) || u == null || tema == null || Integer.parseInt(u.get("coins")) < 1) {
            return null;
        }
        u.put("coins", String.valueOf(Integer.parseInt(u.get("coins")) - 1));
        String id = String.valueOf(redacoes.size() + 1);
        redacoes.add(linha("id", id, "idUser", idUser, "urlTextoApoio", base() + tema.get("urlTextoApoio"), "urlMinhaRedacao", "",
                "TituMinhaRedacao", titulo, "TextoMinhaRedacao", texto, "temaRedacao", tema.get("tema"),
                "statusRedacao", "Em processo de correção", "dataEnviado", new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
                "instituicaoRedacao", tema.get("instituicao"), "notaRedacao", "", "competencia1", "", "competencia2", "",
                "competencia3", "", "competencia4", "", "competencia5", "", "comentarioEnem", ""));
        return id;
    }

    private Map<String, String> porEmail(String email) {
        for (Map<String, String> u : usuarios.values()) {
            if (u.get("email").equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    /** The rows as {"dados":[...]}, with the given fields turned from file names into URLs here. */
    private String comEndereco(List<Map<String, String>> linhas, String... campos) {
        List<Map<String, String>> lista = new ArrayList<>();
        for (Map<String, String> original : linhas) {
            Map<String, String> linha = new LinkedHashMap<>(original);
            for (String campo : campos) {
                linha.put(campo, base() + original.get(campo));
            }
            lista.add(linha);
        }
        return gson.toJson(Map.of("dados", lista));
    }

    private static String pontos(Map<String, String> u) {
        int soma = 0;
        for (int i = 1; i <= 9; i++) {
            soma += Integer.parseInt(u.get("xp" + i));
        }
        return String.valueOf(soma);
    }

    private String dados(Map<String, String> linha) {
        return gson.toJson(Map.of("dados", Collections.singletonList(linha)));
    }

    private static SimpleDateFormat formato() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static String daquiA(long milissegundos) {
        return formato().format(new Date(System.currentTimeMillis() + milissegundos));
    }

    private static Map<String, String> linha(String... pares) {
        Map<String, String> linha = new LinkedHashMap<>();
        for (int i = 0; i < pares.length; i += 2) {
            linha.put(pares[i], pares[i + 1]);
        }
        return linha;
    }

    private static Map<String, String> formulario(String texto) {
        Map<String, String> campos = new HashMap<>();
        if (texto != null && !texto.isEmpty()) {
            for (String par : texto.split("&")) {
                int igual = par.indexOf('=');
                if (igual > 0) {
                    campos.put(URLDecoder.decode(par.substring(0, igual), StandardCharsets.UTF_8),
                            URLDecoder.decode(par.substring(igual + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return campos;
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> partes(byte[] corpo, String limite) {
        Map<String, byte[]> partes = new HashMap<>();
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged.
        String texto = new String(corpo, StandardCharsets.ISO_8859_1);
        for (String parte : texto.split("--" + java.util.regex.Pattern.quote(limite))) {
            int cabecalho = parte.indexOf("\r\n\r\n");
            int nome = parte.indexOf("name=\"");
            if (cabecalho < 0 || nome < 0 || nome > cabecalho) {
                continue;
            }
            String chave = parte.substring(nome + 6, parte.indexOf('"', nome + 6));
            partes.put(chave, parte.substring(cabecalho + 4, parte.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return partes;
    }

    private static byte[] imagem(Color cor) throws IOException {
        BufferedImage imagem = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                imagem.setRGB(x, y, cor.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(imagem, "png", png);
        return png.toByteArray();
    }
}
