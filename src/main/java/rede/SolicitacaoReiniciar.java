/*
 * Data-less message asking the receiving controller to handle a restart request.
 */
package rede;

import controller.JogoController;

public class SolicitacaoReiniciar extends Mensagem{

    @Override
    public void executaMensagem(JogoController controller) {
        controller.solicitacaoReiniciar();
    }
    
}
