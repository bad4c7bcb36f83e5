/*
 * Stand-in for the exception of the same name in the network client library, which no registry
 * serves. See Proxy.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoJogandoException extends Exception {

    public NaoJogandoException(String mensagem) {
        super(mensagem);
    }
}
