/*
 * Message with no data that triggers the controller's auction-request handling.
 */
package rede;

import controller.JogoController;

public class SolicitacaoLeilao extends Mensagem {

    @Override
    public void executaMensagem(JogoController controller) {
        controller.solicitacaoLeilao();
    }
    
}
