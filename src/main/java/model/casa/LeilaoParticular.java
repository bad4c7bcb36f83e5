/*
 * Square where the player to move sells one of their works to the other player for 100. The
 * controller picks the work, 100 moves from the other player's funds to the mover's, and the work
 * changes hands through the board.
 */
package model.casa;

import controller.JogoController;

import model.Obra;
import model.Tabuleiro;

public class LeilaoParticular extends Casa {
    
    public LeilaoParticular(int indice) {
        this.indice = indice;
    }

    @Override
    public Obra executaJogada(Tabuleiro tab) {
        // A mover with no works skips the sale and returns null.
        if (tab.getDaVez().getObras().isEmpty()) {
            JogoController.getInstance().showMessageDialog("Você não tem obras para vender");
            return null;
        }
        // A null result from the controller means no sale; funds and works stay as they were and
        // null is returned.
        Obra obra = JogoController.getInstance().leilaoParticular();
        if (obra != null) {
            tab.getDaVez().adicionaFundos(100);
            tab.getNotDaVez().removeFundos(100);
            tab.transfereDeJogador(obra);
            JogoController.getInstance().showMessageDialog("Você vendeu a obra "+obra.getNome());
        }
        else
            JogoController.getInstance().showMessageDialog("Mensagem que não comprou obra");
        
        return obra;
    }

    @Override
    public void executaJogada(Tabuleiro tab, Obra obra) {
        if (tab.getDaVez().getObras().isEmpty()) {
            JogoController.getInstance().showMessageDialog("O oponente não tem obras para vender");
            return;
        }
        // Same transfer as the local variant, using the given work.
        if (obra != null) {
            tab.getDaVez().adicionaFundos(100);
            tab.getNotDaVez().removeFundos(100);
            tab.transfereDeJogador(obra);
            JogoController.getInstance().showMessageDialog("Você comprou a obra "+obra.getNome());
        }
        else
            JogoController.getInstance().showMessageDialog("Mensagem que não comprou obra");
    }

    
}
