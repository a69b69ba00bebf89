package bm.com.simulado.Model;

/**
 * One of the user's essays as listed by BuscaRedacoesMinha.
 */
public class Redacoes {
    private String id;
    private String tema;
    private String nota;
    private String status;

    public Redacoes(String id, String tema, String nota, String status) {
        this.id = id;
        this.tema = tema;
        this.nota = nota;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getTema() {
        return tema;
    }

    public String getNota() {
        return nota;
    }

    public String getStatus() {
        return status;
    }
}
