/*
 * Network message carrying one boolean; when it runs on the receiving side it hands that answer to
 * the controller's respostaReiniciar.
 */
package rede;

import controller.JogoController;

/**
 * Carries the answer to a restart request.
 */
public class RespostaReiniciar extends Mensagem {

    boolean resposta;

    public RespostaReiniciar(boolean resposta) {
        this.resposta = resposta;
    }

    @Override
    public void executaMensagem(JogoController controller) {
        controller.respostaReiniciar(resposta);
    }

}
