package rede;

import controller.JogoController;

import model.Tabuleiro;

/**
 * Carries the board that position 1 built, so the other player starts from the same one.
 */
public class ConfiguracaoJogo extends Mensagem {

    Tabuleiro tabuleiro;

    public ConfiguracaoJogo(Tabuleiro tabuleiro) {
        this.tabuleiro = tabuleiro;
    }

    @Override
    public void executaMensagem(JogoController controller) {
        controller.configuraJogo(tabuleiro);
    }

}
