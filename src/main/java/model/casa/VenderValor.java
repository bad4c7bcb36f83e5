/*
 * Square where the player to move sells one of their works for the amount on its value card rather
 * than a fixed price. The sold work is removed from the player's collection directly instead of
 * being passed to the bank.
 */
package model.casa;

import controller.JogoController;

import model.Obra;
import model.Participante;
import model.Tabuleiro;

public class VenderValor extends Casa {

    public VenderValor(int indice) {
        this.indice = indice;
    }

    @Override
    public Obra executaJogada(Tabuleiro tab) {
        
        if (tab.getDaVez().getObras().isEmpty()) {
            JogoController.getInstance().showMessageDialog("Você não tem obras para vender.");
            return null;
        }
        // The picker may return null, in which case nothing is sold and null is returned.
        Obra obra = JogoController.getInstance().minhasObras("Vender pelo valor da carta",false);
        
        if (obra != null) {
            JogoController.getInstance().showMessageDialog("Você vendeu a obra "+obra.getNome()+" por R$"+obra.getCartaValor().getValor()+".000,00");
            Participante daVez = tab.getDaVez();
            // Example: a work whose value card reads 120 adds 120 to funds and shows R$120.000,00.
            daVez.adicionaFundos(obra.getCartaValor().getValor());
            daVez.removeObra(obra);
        }
        
        return obra;
    }

    @Override
    public void executaJogada(Tabuleiro tab, Obra obra) {
        Participante participante = tab.getDaVez();
        if (participante.getObras().isEmpty()) {
            JogoController.getInstance().showMessageDialog("O adversário não tem obras para vender.");
            return;
        }
        if (obra != null) {
            JogoController.getInstance().showMessageDialog("O adversário vendeu a obra "+obra.getNome());
            participante.adicionaFundos(obra.getCartaValor().getValor());
            participante.removeObra(obra);
        }
    }
    
    
    
}
