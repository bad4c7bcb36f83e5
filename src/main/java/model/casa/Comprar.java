/*
 * Square where the player to move pays a fixed price to take a work from the bank. The local
 * variant lets the bank pick the work and returns it, and the replay variant applies the work it
 * is given.
 */
package model.casa;

import controller.JogoController;

import model.Obra;
import model.Participante;
import model.Tabuleiro;

public class Comprar extends Casa {
    /**
     * Price deducted from funds; a player whose funds are below it buys nothing.
     */
    int valor;

    public Comprar(int indice, int valor) {
        this.indice = indice;
        this.valor = valor;
    }
    

    @Override
    public Obra executaJogada(Tabuleiro tab) {
        Participante daVez = tab.getDaVez();
        if (daVez.getFundos() < valor) {
            JogoController.getInstance().showMessageDialog("Você não tem fundos suficientes para comprar uma obra");
            return null;
        }
        tab.getDaVez().removeFundos(valor);
        // The bank chooses the work here; the caller gets it back, or null when funds fall short.
        Obra o = tab.transfereDoBanco();
        JogoController.getInstance().showMessageDialog("Você comprou a obra "+o.getNome());
        return o;
    }

    @Override
    public void executaJogada(Tabuleiro tab, Obra obra) {
        Participante participante = tab.getDaVez();
        if (participante.getFundos() < valor) {
            JogoController.getInstance().showMessageDialog("O jogador adversário não tinha fundos para comprar uma obra");
            return;
        }
        participante.removeFundos(valor);
        tab.transfereDoBanco(obra);
        JogoController.getInstance().showMessageDialog("O adversário comprou a obra "+obra.getNome());
    }
    
    
    
}
