package bm.com.simulado.Model;

/**
 * One row of the ranking (name, points, photo and position). The partner list reuses it with the
 * link as nome and the partner's name as posicao.
 */
public class Pessoas {
    private String nome;
    private String pontos;
    private String urlImg;
    private String posicao;

    public Pessoas(String nome, String pontos, String urlImg, String posicao) {
        this.nome = nome;
        this.pontos = pontos;
        this.urlImg = urlImg;
        this.posicao = posicao;
    }

    public String getNome() {
        return nome;
    }

    public String getPontos() {
        return pontos;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getPosicao() {
        return posicao;
    }
}
