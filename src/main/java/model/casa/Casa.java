/*
 * Abstract board square with a position index; each subclass resolves a landing locally, returning
 * any work involved, or replays it from a given work.
 */
package model.casa;

import java.io.Serializable;

import model.Obra;
import model.Tabuleiro;

public abstract class Casa implements Serializable { 
    protected int indice;
    
    public abstract Obra executaJogada(Tabuleiro tab);
    public abstract void executaJogada(Tabuleiro tab, Obra obra);
    
    public int getIndice() {
        return indice;
    }

    public void setIndice(int indice) {
        this.indice = indice;
    }
}
