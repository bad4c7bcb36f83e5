/*
 * Square offering the player to move a bank work for a fixed 100, after a funds check and,
 * locally, a yes/no prompt; the replay variant applies the given work without asking.
 */
package model.casa;

import controller.JogoController;

import model.Obra;
import model.Participante;
import model.Tabuleiro;

public class LeilaoBancario extends Casa {

    public LeilaoBancario(int indice) {
        this.indice = indice;
    }

    @Override
    public Obra executaJogada(Tabuleiro tab) {
        Participante daVez = tab.getDaVez();
        // Funds below 100 end the turn before the prompt appears, returning null.
        if (daVez.getFundos() < 100) {
            JogoController.getInstance().showMessageDialog("Você não tem fundos suficientes para comprar uma obra");
            return null;
        }
        boolean resposta = JogoController.getInstance().showConfirmDialog("Deseja comprar uma obra por R$100.000?");
        // Stays null when the player declines, so a refusal and a lack of funds return the same
        // value.
        Obra o = null;
        if(resposta) {
            tab.getDaVez().removeFundos(100);
            o = tab.transfereDoBanco();
            JogoController.getInstance().showMessageDialog("Você comprou a obra "+o.getNome());
        }
        return o;
    }

    @Override
    public void executaJogada(Tabuleiro tab, Obra obra) {
        Participante participante = tab.getDaVez();
        if (participante.getFundos() < 100) {
            JogoController.getInstance().showMessageDialog("O adversário não tem fundos suficientes para comprar uma obra");
            return;
        }
        // A null work leaves funds and the bank unchanged.
        if (obra != null) {
            participante.removeFundos(100);
            tab.transfereDoBanco(obra);
            JogoController.getInstance().showMessageDialog("O adversário comprou a obra "+obra.getNome());
        }
    }

    
}
