package model;

import java.io.Serializable;

/**
 * An artwork with its picture and value card. Copies of one work on the two boards share the id.
 */
public class Obra implements Serializable {

    int id;
    String nome;
    String imagem;
    String autor;
    Valor cartaValor;

    public Obra(int id, String nome, String imagem, String autor, Valor cartaValor) {
        this.id = id;
        this.nome = nome;
        this.imagem = imagem;
        this.autor = autor;
        this.cartaValor = cartaValor;
    }

    public int getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getImagem() {
        return imagem;
    }

    public Valor getCartaValor() {
        return cartaValor;
    }
}
