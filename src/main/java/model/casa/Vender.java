/*
 * Square where the player to move sells one of their works back to the bank for a fixed price;
 * locally the player picks the work, and on replay the given work is used.
 */
package model.casa;

import controller.JogoController;

import model.Obra;
import model.Participante;
import model.Tabuleiro;

public class Vender extends Casa {
    
    /**
     * Credited price, displayed in thousands: valor 80 shows as R$80.000,00.
     */
    int valor;

    public Vender (int indice, int valor) {
        this.indice = indice;
        this.valor = valor;
    }
    
    @Override
    public Obra executaJogada(Tabuleiro tab) {
        // An empty collection ends the turn with null before the picker opens.
        if (tab.getDaVez().getObras().isEmpty()) {
            JogoController.getInstance().showMessageDialog("Você não tem obras para vender.");
            return null;
        }
        Obra obra = JogoController.getInstance().minhasObras("Vender por "+valor+".000,00",false);
        JogoController.getInstance().showMessageDialog("Você vendeu a obra "+obra.getNome()+" por R$"+valor+".000,00");
        tab.getDaVez().adicionaFundos(valor);
        tab.transfereProBanco(obra);
        return obra;
    }

    @Override
    public void executaJogada(Tabuleiro tab, Obra obra) {
        Participante participante = tab.getDaVez();
        if (participante.getObras().isEmpty()) {
            JogoController.getInstance().showMessageDialog("O adversário não tem obras para vender.");
            return;
        }
        JogoController.getInstance().showMessageDialog("O adversário "
                + "vendeu a obra "+obra.getNome()+" por R$"+valor+".000,00");
        // Credit comes before the transfer, matching the local variant.
        participante.adicionaFundos(valor);
        tab.transfereProBanco(obra);
    }
    
    
}
