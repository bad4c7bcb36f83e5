/*
 * Square that gives the player to move a work from the bank at no cost, either drawn here or, on
 * replay, the given one.
 */
package model.casa;

import controller.JogoController;

import model.Obra;
import model.Tabuleiro;

public class Ganhar extends Casa {

    public Ganhar(int indice) {
        this.indice = indice;
    }

    @Override
    public Obra executaJogada(Tabuleiro tab) {
        // No funds check: the work is free.
        Obra o = tab.transfereDoBanco();
        JogoController.getInstance().showMessageDialog("Você ganhou a obra "+o.getNome());
        return o;
    }

    @Override
    public void executaJogada(Tabuleiro tab, Obra obra) {
        tab.transfereDoBanco(obra);
        JogoController.getInstance().showMessageDialog("O adversário ganhou a obra "+obra.getNome());
    }
}
