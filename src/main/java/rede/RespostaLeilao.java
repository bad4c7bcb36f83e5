/*
 * Message that delivers a work to the controller's auction-response handler on arrival.
 */
package rede;

import controller.JogoController;

import model.Obra;

public class RespostaLeilao extends Mensagem {

    Obra obra;
    
    public RespostaLeilao(Obra obra) {
        this.obra = obra;
    }
    
    @Override
    public void executaMensagem(JogoController controller) {
        controller.respostaLeilao(obra);
    }
    
}
