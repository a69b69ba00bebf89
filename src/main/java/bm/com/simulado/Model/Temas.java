package bm.com.simulado.Model;

/**
 * One essay theme as listed by BuscaTemas. The title of the user's essay is not kept: no screen
 * reads it from here.
 */
public class Temas {
    private String id;
    private String tema;
    private String url;
    private String instituicao;
    private String urlTextoApoio;

    public Temas(String id, String tema, String url, String instituicao, String urlTextoApoio, String TituMinhaRedacao) {
        this.id = id;
        this.tema = tema;
        this.url = url;
        this.instituicao = instituicao;
        this.urlTextoApoio = urlTextoApoio;
    }

    public String getId() {
        return id;
    }

    public String getTema() {
        return tema;
    }

    public String getUrl() {
        return url;
    }

    public String getInstituicao() {
        return instituicao;
    }

    public String getUrlTextoApoio() {
        return urlTextoApoio;
    }
}
