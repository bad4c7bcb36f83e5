/*
 * Square that credits the player to move with a fixed amount; both variants do the same, and the
 * local one returns null since no work is involved.
 */
package model.casa;

import controller.JogoController;

import model.Obra;
import model.Tabuleiro;

public class Receber extends Casa {

    int valor;
    
    public Receber(int indice, int valor) {
        this.indice = indice;
        this.valor = valor;
    }

    @Override
    public Obra executaJogada(Tabuleiro tab) {
        // The amount is shown in thousands, so valor 50 reads as R$50.000,00.
        JogoController.getInstance().showMessageDialog("Você ganhou R$"+valor+".000,00");
        tab.getDaVez().adicionaFundos(valor);
        return null;
    }

    @Override
    public void executaJogada(Tabuleiro tab, Obra obra) {
        JogoController.getInstance().showMessageDialog("O adversário ganhou R$"+valor+".000,00");
        tab.getDaVez().adicionaFundos(valor);
    }
    
}
