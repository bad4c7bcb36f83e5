package model;

import java.io.Serializable;

/**
 * A value card, in thousands of reais; each Obra carries one.
 */
public class Valor implements Serializable {

    int valor;

    public Valor(int valor) {
        this.valor = valor;
    }

    public int getValor() {
        return valor;
    }
}
