/*
 * Base for network messages, each running its own controller action when received.
 */
package rede;

import controller.JogoController;

public abstract class Mensagem implements br.ufsc.inf.leobr.cliente.Jogada{
    public abstract void executaMensagem(JogoController controller);
}
